/*
 * Runtime that turns events into transports. initialize builds a component once from the
 * application context, and getInstance returns the runtime that component provides.
 * createTransport packs an event into a scheduler job. getInstance throws IllegalStateException
 * until initialize has run.
 */
package unnamed;

import android.content.Context;


import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

public final class TransportRuntime {

  /**
   * Volatile so the double-checked lock in initialize hands a fully built component to other
   * threads.
   */
  public static volatile TransportComponent instance;

  public final Clock eventClock;
  public final Clock uptimeClock;
  public final SchedulerConfig config;
  public final AlertTripBinding c2DMMessageStore;

  /**
   * Stores the clocks, scheduler config and store, then hands a TaskRunnable built with 20 and
   * channelPair to that pair's executor, so constructing a runtime also submits that task.
   */
  public TransportRuntime(
      Clock eventClock,
      Clock uptimeClock,
      SchedulerConfig schedulerConfig,
      AlertTripBinding eventStore,
      ChannelPair channelPair) {
    this.eventClock = eventClock;
    this.uptimeClock = uptimeClock;
    this.config = schedulerConfig;
    this.c2DMMessageStore = eventStore;
    ((Executor) channelPair.executor).execute(new TaskRunnable(20, channelPair));
  }

  public static TransportRuntime getInstance() {
    TransportComponent component = instance;
    if (component == null) {
      throw new IllegalStateException("Not initialized!");
    } else {
      return (TransportRuntime) component.runtimeProvider.get();
    }
  }

  public static void initialize(Context applicationContext) {
    // The unlocked check skips synchronization once a component exists, and the locked re-check
    // stops two racing threads from both building one. Any later call, even with another context,
    // does nothing.
    if (instance == null) {
      synchronized (TransportRuntime.class) {
        if (instance == null) {
          TransportComponentBuilder builder = new TransportComponentBuilder();
          Objects.requireNonNull(applicationContext);
          builder.applicationContext = applicationContext;
          instance = builder.build();
        }
      }
    }
  }

  /**
   * The event must be an EventImpl: null fails requireNonNull, and any other Event type fails the
   * cast below.
   */
  public final TransportFactory createTransport(Event event) {
    Set encodings =
        event != null
            ? Collections.unmodifiableSet(EventImpl.ENCODINGS)
            : Collections.singleton(new Encoding("proto"));
    SchedulerJobBuilder builder = SchedulerJob.builder();
    Objects.requireNonNull(event);
    builder.backendName = "cct";
    EventImpl eventImpl = (EventImpl) event;
    String primary = eventImpl.primary;
    String secondary = eventImpl.secondary;
    // Extras are "1$<primary>\<secondary>" in UTF-8, or null when both parts are missing
    builder.extras =
        secondary == null && primary == null
            ? null
            : ("1$" + primary + "\\" + (secondary == null ? "" : secondary)).getBytes(Charset.forName("UTF-8"));
    // With primary k and secondary null, the extras hold the UTF-8 bytes of 1$k followed by one
    // backslash; the backend name is always cct.
    SchedulerJob job = builder.build();
    // The factory receives the chosen encodings, the built job and this runtime.
    return new TransportFactory(encodings, job, this);
  }

}
