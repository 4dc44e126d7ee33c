package ru.eltebex.common_sdk

import android.util.Log

/**
 * Logging of the Eltebex SDKs; silent until enable() is called (the app enables it in debug builds).
 */
object EltebexLog {

    private const val TAG = "Eltebex"

    @Volatile
    private var enabled = false

    @JvmStatic
    fun enable() {
        enabled = true
    }

    @JvmStatic
    fun disable() {
        enabled = false
    }

    @JvmStatic
    fun d(message: String) {
        if (enabled) Log.d(TAG, message)
    }

    @JvmStatic
    fun e(message: String, throwable: Throwable? = null) {
        if (enabled) Log.e(TAG, message, throwable)
    }
}
