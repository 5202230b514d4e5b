// Stand-in for Play services' OnSuccessListener (play-services-tasks is not served): hears of a task's successful result.
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
