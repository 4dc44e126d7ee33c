// Stand-in for Play services' RuntimeExecutionException (com.google.android.gms:play-services-tasks):
// thrown by Task.getResult() of a failed task.
package com.google.android.gms.tasks;

public class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
