package com.solrerix.ui.core.common.ext

import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

private val defaultExecutor: ExecutorService by lazy { Executors.newCachedThreadPool() }

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/**
 * Runs task on a background executor with a weak reference to the receiver; exceptions are
 * passed to exceptionHandler when given, else rethrown on the executor thread.
 */
fun <T : Any> T.doAsync(
    exceptionHandler: ((Throwable) -> Unit)? = null,
    executor: ExecutorService = defaultExecutor,
    task: AsyncContext<T>.() -> Unit
): Future<Unit> {
    val context = AsyncContext(WeakReference(this))
    return executor.submit<Unit> {
        try {
            context.task()
        } catch (thr: Throwable) {
            exceptionHandler?.invoke(thr) ?: throw thr
        }
    }
}

/**
 * Runs f on the main thread with the receiver, unless it has been collected (then false).
 */
fun <T : Any> AsyncContext<T>.uiThread(f: (T) -> Unit): Boolean {
    val ref = weakRef.get() ?: return false
    if (Looper.getMainLooper() == Looper.myLooper()) f(ref) else mainHandler.post { f(ref) }
    return true
}
