// Stand-in for Play services' OnCompleteListener (play-services-tasks is not served): hears of a task's completion, whatever its outcome.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
