package unnamed;

import java.util.concurrent.ExecutionException;

/** A CompletionListener which keeps track of when all its sub-listeners have completed. */
public final class WhenAllListener
    implements SuccessListener, FailureListener, CancelListener {

  /** The number of tasks that must complete before the target is completed. */
  public final int totalTasks;
  /** The number of tasks which completed successfully. */
  public int successCount;
  /** The number of tasks which failed. */
  public int failureCount;
  /** The number of tasks which were cancelled. */
  public int cancelledCount;
  /** The exception from the last task to fail, if any. */
  public Exception failure;
  /** True if any task has been cancelled. */
  public boolean cancelled;

  /**
   * The target completed once all tasks have finished. Always operate on this from within {@link
   * #lock}!
   */
  public final ConfigRequest taskCompletionSource;

  /** Lock used to protect this instance's internal state. */
  public final Object lock = new Object();

  /**
   * totalTasks must equal the number of tasks reporting here. The target completes only when the
   * count hits it exactly, so extra callbacks never complete it again, and a total of zero never
   * completes it at all.
   */
  public WhenAllListener(int totalTasks, ConfigRequest taskCompletionSource) {
    this.totalTasks = totalTasks;
    this.taskCompletionSource = taskCompletionSource;
  }

  @Override
  public final void onSuccess(Object result) {
    synchronized (lock) {
      ++successCount;
      checkCompletion();
    }
  }

  @Override
  public final void onFailure(Exception e) {
    synchronized (lock) {
      ++failureCount;
      failure = e;
      checkCompletion();
    }
  }

  @Override
  public final void onCanceled() {
    synchronized (lock) {
      ++cancelledCount;
      cancelled = true;
      checkCompletion();
    }
  }

  /** Checks to see if all tasks have completed and updates the task completion source. */
  public final void checkCompletion() {
    // Callers already hold the lock, which keeps the three counters consistent.
    int finished = successCount + failureCount + cancelledCount;
    if (finished == totalTasks) {
      // If any task failed, fail the target.
      if (failure != null) {
        // Create an exception with the last failure exception as its cause.
        Exception e =
            new ExecutionException(
                failureCount
                    + " out of "
                    + totalTasks
                    + " underlying tasks failed",
                failure);

        taskCompletionSource.setException(e);

      } else if (cancelled) {
        taskCompletionSource.setCanceled();
      } else {
        taskCompletionSource.setResult(null);
      }
    }
  }
}
