package ru.zalvovik.mobile.paymentsdk.internal

import android.content.Context

internal class LoggerSettings(context: Context) {

    /**
     * Private mode keeps these logger settings readable only by the host app.
     */
    val preferences = context.getSharedPreferences("zalvovik_logger_settings", Context.MODE_PRIVATE)

}
