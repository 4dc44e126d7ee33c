// Stand-in for io.fotoapparat (not on Maven Central): loggers of camera events.
package io.fotoapparat.log

import android.util.Log

interface Logger {
    fun log(message: String)
}

fun logcat(): Logger = object : Logger {
    override fun log(message: String) {
        Log.d("Fotoapparat", message)
    }
}

fun none(): Logger = object : Logger {
    override fun log(message: String) = Unit
}

fun loggers(vararg loggers: Logger): Logger = object : Logger {
    override fun log(message: String) = loggers.forEach { it.log(message) }
}
