/*
 * Binds to a remote service whose package and class names come from string resources, suspending
 * the caller until the bind settles. bind switches to the main thread and starts the bind. It
 * resumes with the SdkServiceConnection when onConnected fires, or with null if the system refuses
 * the bind. unbind releases a connection and logs any failure instead of throwing.
 */
package ru.jalnovio.mirpay.sdk.helper

import android.content.Context
import android.content.Intent
import android.content.ServiceConnection

import com.jaldaro.mirpaysdk.ipc.SdkServiceConnection
import com.roxiemobile.androidcommons.logging.Logger

import ru.jalnovio.mirpay.sdk.R

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SdkServiceBinder(private val _context: Context) {

    // Public methods

    suspend fun bind(): SdkServiceConnection? = withContext(Dispatchers.Main) {
        // The target component is read from resources, so changing which service is bound needs no
        // code change.
        val packageName = _context.getString(R.string.remote_service_package_name)
        val className = _context.getString(R.string.remote_service_class_name)
        return@withContext bindService(packageName, className)
    }

    suspend fun unbind(serviceConnection: ServiceConnection) {
        // Exceptions from unbinding, such as a connection that is not registered, are only logged
        // as warnings, so callers can unbind without guarding.
        try {
            _context.unbindService(serviceConnection)

        } catch (ignored: Exception) {
            Logger.w(TAG, ignored)
        }
    }

    // Private methods

    private suspend fun bindService(packageName: String, className: String): SdkServiceConnection? = suspendCoroutine { continuation ->
        val listener = ServiceConnectionListener(continuation)
        val serviceConnection = SdkServiceConnection(listener)
        val service = Intent().apply { setClassName(packageName, className) }
        // BIND_AUTO_CREATE makes the system start the service if it is not already running.
        val flags = Context.BIND_AUTO_CREATE

        val isSuccessful = _context.bindService(service, serviceConnection, flags)
        // When bindService returns false, no connection callback will follow, so resuming with
        // null here keeps the coroutine from suspending forever.
        if (!isSuccessful) {
            listener.onFailed()
        }
    }

    // Inner Types

    private class ServiceConnectionListener(private val continuation: Continuation<SdkServiceConnection?>) : SdkServiceConnection.ServiceConnectionReadyListener {

        // Implementation of the interface SdkServiceConnection.ServiceConnectionReadyListener

        override fun onConnected(serviceConnection: SdkServiceConnection) {
            // The continuation accepts only one resume; a second onConnected or onFailed for the
            // same bind would throw IllegalStateException.
            this.continuation.resume(serviceConnection)
        }

        /**
         * Disconnects are ignored and never touch the continuation.
         */
        override fun onDisconnected() {
        }

        // Public methods

        fun onFailed() {
            this.continuation.resume(null)
        }
    }

    // Static Properties

    companion object {

        // Logging

        private val TAG: String = SdkServiceBinder::class.java.simpleName
    }
}
