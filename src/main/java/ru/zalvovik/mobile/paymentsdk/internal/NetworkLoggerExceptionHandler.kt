package ru.zalvovik.mobile.paymentsdk.internal

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * [CoroutineExceptionHandler], which logs fatal errors of the network logger in case of unexpected exceptions.
 */
internal class NetworkLoggerExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    /**
     * Only writes to Logcat, so a failing network log never rethrows into the app.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("NetworkLogger", "Fatal exception.", exception)
    }
}
