/*
 * Stores the two notification flags as strings in a private SharedPreferences file. The
 * permission-requested flag is only ever written as "true", while the enabled flag takes whatever
 * string the caller passes. Reads return null until a value has been written, which lets callers
 * tell "never recorded" apart from "false".
 */
package com.meldalor.core.commons.domain.datasource

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

import javax.inject.Inject

class NotificationPermissionDataSource
@Inject constructor(context: Context) : INotificationPermissionDataSource {

    private val prefs: SharedPreferences = context.getSharedPreferences(
        PREFS_NAME,
        Context.MODE_PRIVATE
    )

    override fun isPermissionRequested(): String? {
        return prefs.getString(WAS_NOTIFICATIONS_PERMISSION_REQUESTED, null)
    }

    // The edit block uses apply by default, so the write is asynchronous; nothing here clears this
    // flag again.
    override fun setPermissionRequested() {
        prefs.edit {
            putString(WAS_NOTIFICATIONS_PERMISSION_REQUESTED, "true")
        }
    }

    override fun isNotificationsEnabled(): String? {
        return prefs.getString(ARE_NOTIFICATIONS_ENABLED, null)
    }

    // Putting null removes the key in SharedPreferences, so a later read returns null again.
    override fun setNotificationsEnabled(areEnabled: String?) {
        prefs.edit {
            putString(ARE_NOTIFICATIONS_ENABLED, areEnabled)
        }
    }

    // Preference file name and keys; changing them orphans values already saved on devices.
    private companion object {
        const val PREFS_NAME = "system_app_settings"
        const val WAS_NOTIFICATIONS_PERMISSION_REQUESTED = "WAS_NOTIFICATIONS_PERMISSION_REQUESTED"
        const val ARE_NOTIFICATIONS_ENABLED = "ARE_NOTIFICATIONS_ENABLED"
    }
}
