// Stand-in for Play services' SuccessContinuation (play-services-tasks is not served): the next task to
// run after a task succeeds.
package com.google.android.gms.tasks;

public interface SuccessContinuation<TResult, TContinuationResult> {
    Task<TContinuationResult> then(TResult result) throws Exception;
}
