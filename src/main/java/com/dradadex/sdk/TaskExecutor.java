package com.dradadex.sdk;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Shared worker pool for provider collection and log sending, off the SDK's handler thread.
 */
class TaskExecutor {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "DradadexTask");
        thread.setDaemon(true);
        return thread;
    });

    private TaskExecutor() {
    }

    static <T> Future<T> submit(Callable<T> task) {
        return EXECUTOR.submit(task);
    }

    static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
