/*
 * Gives access to the private "sbp_settings" SharedPreferences, opened on first read.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.content.Context

internal class SbpSettingsHolder(private val context: Context) {
    val settings by lazy { context.getSharedPreferences("sbp_settings", Context.MODE_PRIVATE) }
}
