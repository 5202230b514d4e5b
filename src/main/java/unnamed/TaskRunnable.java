/*
 * Wraps a deferred action and its one argument in a single Runnable, so it can be passed wherever
 * a Runnable is taken. The kind set at construction picks the branch in run(), and that branch
 * casts target and argument to the types it needs. A mismatched triple therefore fails with
 * ClassCastException only when run, not when built. Kinds 0 to 16 each have their own branch, and
 * any other kind hands a Typeface to a font callback. The second constructor fixes kind 6, which
 * records a throwable as a non-fatal crash event.
 */
package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.StrictMode;
import android.util.Log;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.material.datepicker.SingleDateSelector;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.text.DateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicMarkableReference;

// Runs one of several captured actions on two captured values, selected by kind
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run(); it is fixed at construction.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Nothing here checks that target and argument match what the branch for kind casts them to.
     */
    public TaskRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Always sets kind 6, the branch that records argument as a non-fatal event through the
     * target's controller.
     */
    public TaskRunnable(CrashCore target, Throwable argument) {
        this.kind = 6;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                // Any kind outside 0 to 16 lands here.
                ResourcesCompat.FontCallback callback = (ResourcesCompat.FontCallback)this.target;
                final Typeface typeface = (Typeface)this.argument;
                callback.onFontRetrieved(typeface);
                return;
            }
            case 16: {
                ReportQueue uploader = (ReportQueue)this.target;
                CountDownLatch latch = (CountDownLatch)this.argument;
                try {
                    TransportContextHolder holder = uploader.transportHolder;
                    TransportPriority priority = TransportPriority.HIGHEST;
                    // The upload uses the holder's transport context with its priority set to
                    // HIGHEST.
                    TransportContext prioritized = holder.transportContext.withPriority(priority);
                    UploadRuntime.getInstance().uploader.upload(prioritized, 1);
                }
                catch (Exception exception) {
                    // failures are ignored; the latch is released either way
                }
                latch.countDown();
                return;
            }
            case 15: {
                JobService jobService = (JobInfoSchedulerService)this.target;
                JobParameters jobParameters = (JobParameters)this.argument;
                // false tells the job scheduler that the job does not need to be rescheduled.
                jobService.jobFinished(jobParameters, false);
                return;
            }
            case 14: {
                BlockingCall tokenTask = (BlockingCall)this.target;
                TaskCompletionSource taskCompletion = (TaskCompletionSource)this.argument;
                try {
                    // Either the call's return value or its exception completes the task, so
                    // anything waiting on the task gets an outcome. A TaskCompletionSource can be
                    // completed only once.
                    taskCompletion.setResult(tokenTask.call());
                    return;
                }
                catch (Exception exception) {
                    taskCompletion.setException(exception);
                    return;
                }
            }
            case 13: {
                MessageHandler serviceRegistry = (MessageHandler)this.target;
                final ServiceMessage serviceMessage = (ServiceMessage)this.argument;
                serviceRegistry.handleMessage(serviceMessage);
                return;
            }
            case 12: {
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging)this.target;
                TaskCompletionSource taskCompletion = (TaskCompletionSource)this.argument;
                try {
                    // Follows the same pattern as kind 14, with the value fetched by
                    // blockingGetToken on the thread that runs this.
                    taskCompletion.setResult(firebaseMessaging.blockingGetToken());
                    return;
                }
                catch (Exception exception) {
                    taskCompletion.setException(exception);
                    return;
                }
            }
            case 11: {
                FirebaseMessagingService intentHandler = (FirebaseMessagingService)this.target;
                final Intent intent = (Intent)this.argument;
                // The intent is passed to the messaging service's handleIntent on whatever thread
                // runs this.
                intentHandler.handleIntent(intent);
                return;
            }
            case 10: {
                SequentialRunner runnableQueue = (SequentialRunner)this.target;
                Runnable runnable = (Runnable)this.argument;
                // offer returns false when the queue refuses the item, and that becomes an
                // IllegalStateException. drain runs only after a successful enqueue.
                boolean offered = runnableQueue.queue.offer(runnable);
                if (offered) {
                    runnableQueue.drain();
                    return;
                }
                throw new IllegalStateException("cannot enqueue any more runnables");
            }
            case 9: {
                Callable callable = (Callable)this.target;
                // argument is a TaskHolder, and its task field is the completion source that
                // receives the result.
                TaskCompletionSource taskResult = (TaskCompletionSource)((TaskHolder)this.argument).task;
                try {
                    taskResult.setResult(callable.call());
                    return;
                }
                catch (Exception exception) {
                    taskResult.setException(exception);
                    return;
                }
            }
            case 8: {
                DateTextWatcher dateErrorHandler = (DateTextWatcher)this.target;
                String string = (String)this.argument;
                TextInputLayout textInputLayout = dateErrorHandler.textInputLayout;
                DateFormat dateFormat = dateErrorHandler.dateFormat;
                Context context = textInputLayout.getContext();
                // The error has three lines built from string resources: a heading, the rejected
                // input, and today's date in dateFormat. Spaces in both values become non-breaking
                // spaces so each value wraps as one unit; for example, input "12 3" is shown with
                // a non-breaking space between 12 and 3.
                String errorText = context.getString(2131951972) + "\n" + String.format(context.getString(2131951974), string.replace(' ', '\u00a0')) + "\n" + String.format(context.getString(2131951973), dateFormat.format(new Date(UtcDates.today().getTimeInMillis())).replace(' ', '\u00a0'));
                textInputLayout.setError(errorText);
                SingleDateSelector errorAnnouncer = dateErrorHandler.selector;
                dateErrorHandler.errorLayout.getError();
                errorAnnouncer.getClass();
                // After the error is set, the listener is told that the selection is incomplete.
                dateErrorHandler.listener.onIncompleteSelectionChanged();
                return;
            }
            case 7: {
                ThreadSettings threadPolicyRunnable = (ThreadSettings)this.target;
                Runnable runnable = (Runnable)this.argument;
                // The priority and the optional StrictMode policy are applied to the current
                // thread before runnable runs, so they govern its code. A null policy leaves the
                // thread's existing policy in place.
                android.os.Process.setThreadPriority(threadPolicyRunnable.priority);
                StrictMode.ThreadPolicy threadPolicy = threadPolicyRunnable.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                return;
            }
            case 6: {
                CrashCore core = (CrashCore)this.target;
                Throwable throwable = (Throwable)this.argument;
                Map map = Collections.EMPTY_MAP;
                CrashController controller = core.controller;
                Thread thread = Thread.currentThread();
                controller.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                UncaughtState handler = controller.uncaughtState;
                // nothing is written while the handler's flag is set
                if (handler != null && handler.handling.get()) {
                    return;
                }
                // The timestamp is in whole seconds, e.g. 12,345 ms gives 12.
                long n = currentTimeMillis / 1000L;
                String currentSessionId = controller.currentSessionId();
                // Without an open session the throwable is dropped after a warning.
                if (currentSessionId == null) {
                    Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", null);
                    return;
                }
                EventMetadata nonFatalEvent = new EventMetadata(currentSessionId, n, map);
                NonFatalEventStore reportManager = controller.eventStore;
                reportManager.getClass();
                String message = "Persisting non-fatal event for session ".concat(currentSessionId);
                // The message is built every time but logged only when the tag allows level 2,
                // which is Log.VERBOSE.
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", message, null);
                }
                // The event is written with type "error", the current thread and an empty metadata
                // map.
                reportManager.writeNonFatal(throwable, thread, "error", nonFatalEvent, false);
                return;
            }
            case 5: {
                CrashCore core = (CrashCore)this.target;
                String userId = (String)this.argument;
                UserMetadata metadata = core.controller.userMetadata;
                boolean changed = false;
                metadata.getClass();
                // The value passed through CrashStrings.truncate with limit 1024 is what gets
                // compared and stored, not the raw argument.
                String truncated = CrashStrings.truncate(1024, userId);
                AtomicMarkableReference atomicMarkableReference = metadata.userId;
                // Comparing and setting under the reference's lock stops two concurrent calls from
                // both acting on the same old value. Two nulls count as unchanged, so nothing is
                // written.
                synchronized (atomicMarkableReference) {
                    String current = metadata.userId.getReference();
                    boolean unchanged = truncated == null ? current == null : truncated.equals(current);
                    if (unchanged) {
                        return;
                    }
                    metadata.userId.set(truncated, true);
                    changed = true;
                }
                if (changed) {
                    // The metadata task is submitted after the lock is released, and only when the
                    // id changed.
                    metadata.workers.metadataWorker.submit(new MetadataTask(16, metadata));
                    return;
                }
                return;
            }
            case 4: {
                CrashController controller = (CrashController)this.target;
                String string = (String)this.argument;
                controller.openSession(string, Boolean.FALSE);
                return;
            }
            case 3: {
                LazySet lazySet = (LazySet)this.target;
                ComponentProvider task = (ComponentProvider)this.argument;
                // Until items exists the task is only recorded in pending; once it exists the
                // task's value is added right away.
                synchronized (lazySet) {
                    if (lazySet.items == null) {
                        lazySet.pending.add(task);
                    } else {
                        lazySet.items.add(task.get());
                    }
                    return;
                }
            }
            case 2: {
                DeferredProvider valueHolder = (DeferredProvider)this.target;
                ComponentProvider task = (ComponentProvider)this.argument;
                // The check runs before the lock, so a second call throws. The handler is swapped
                // out and the provider set together under the lock. The old handler is then called
                // with the new provider after the lock is released.
                if (valueHolder.provider != DeferredProvider.EMPTY) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                ProviderHandler consumer;
                synchronized (valueHolder) {
                    consumer = valueHolder.handler;
                    valueHolder.handler = null;
                    valueHolder.provider = task;
                }
                consumer.onProvider(task);
                return;
            }
            case 1: {
                ServiceTask serviceTask = (ServiceTask)this.target;
                ServiceTaskCallback taskCallback = (ServiceTaskCallback)this.argument;
                // The callback is not run here; a ServiceCallbackRunnable of kind 0 is submitted
                // to the task's worker instead.
                serviceTask.worker.submit(new ServiceCallbackRunnable(0, taskCallback, serviceTask));
                return;
            }
            case 0: 
        }
        // Only kind 0 falls through to here; scheduleNext() runs even when the runnable throws.
        SerialExecutor priorityTask = (SerialExecutor)this.target;
        Runnable runnable = (Runnable)this.argument;
        // getClass() throws NullPointerException when target is null, before runnable runs.
        priorityTask.getClass();
        try {
            runnable.run();
            return;
        }
        finally {
            priorityTask.scheduleNext();
        }
    }
}
