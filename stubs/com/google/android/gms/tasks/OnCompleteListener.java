// Stand-in for Google Play services' OnCompleteListener, which no registry here serves: called
// with the Task once it has finished.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {

    void onComplete(Task<TResult> task);
}
