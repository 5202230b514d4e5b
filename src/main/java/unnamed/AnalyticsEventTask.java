/*
 * Runs one Analytics call against the host's measurement service, using the event name, origin and
 * params fixed at construction. Kind 0 clears a conditional user property, and any other kind logs
 * an event stamped with the task's timestamp. The constructor stores the same values for every
 * kind, but kind 1 first requires a non-null host.
 */
package unnamed;

import android.os.Bundle;

import java.util.Objects;

public final class AnalyticsEventTask extends BaseAnalyticsTask {

  public final int kind;
  public final String eventName;
  public final String origin;
  public final Bundle params;
  public final AnalyticsHost analytics;

  public AnalyticsEventTask(AnalyticsHost host, String str, String str2, Bundle bundle, int kind) {
    super(host, true);
    this.kind = kind;
    switch (kind) {
      case 1:
        this.eventName = str;
        this.origin = str2;
        this.params = bundle;
        Objects.requireNonNull(host);
        this.analytics = host;
        break;
      default:
        this.eventName = str;
        this.origin = str2;
        this.params = bundle;
        this.analytics = host;
        break;
    }
  }

  @Override
  public final void execute() {
    switch (kind) {
      case 0: {
        MeasurementService measurementService = analytics.measurementService;
        // Both branches throw here, before any call, if the host has no measurement service.
        Guards.requireNotNull(measurementService);
        measurementService.clearConditionalUserProperty(eventName, origin, params);
        break;
      }
      default: {
        // timestamp is inherited from the base task, so every run of the same task logs under the
        // same time.
        long timestamp = this.timestamp;
        MeasurementService measurementService = analytics.measurementService;
        Guards.requireNotNull(measurementService);
        measurementService.logEvent(eventName, origin, params, true, true, timestamp);
        break;
      }
    }
  }
}
