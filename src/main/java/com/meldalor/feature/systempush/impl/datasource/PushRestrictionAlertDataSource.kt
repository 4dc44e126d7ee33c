/*
 * Stores the alert's dismissed flag in private SharedPreferences; it starts false and only becomes
 * true.
 */
package com.meldalor.feature.systempush.impl.datasource

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

import javax.inject.Inject

class PushRestrictionAlertDataSource @Inject constructor(
    context: Context
) : IPushRestrictionAlertDataSource {

    private val prefs: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * A missing key reads as false, meaning not dismissed.
     */
    override fun isDismissed(): Boolean =
        prefs.getBoolean(IS_PUSH_SETTING_ALERT_DISMISSED, false)


    override fun setDismissed() {
        // The core-ktx edit helper applies asynchronously by default: reads see true at once, and
        // the disk write follows.
        prefs.edit {
            putBoolean(IS_PUSH_SETTING_ALERT_DISMISSED, true)
        }
    }

    companion object {
        private const val PREFS_NAME = "push_alert_setting"
        private const val IS_PUSH_SETTING_ALERT_DISMISSED = "IS_PUSH_SETTING_ALERT_DISMISSED"
    }
}
