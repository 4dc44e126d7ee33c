/*
 * Keeps one auth-process ID in the private "auth_process_storage" preferences file, reading it
 * fresh on every get and writing it on every set.
 */
package com.meldalor.core.session.impl.fon.domain.storage

import android.content.Context
import androidx.core.content.edit
import javax.inject.Inject

class AuthProcessLocalDataSource @Inject constructor(context: Context) :
    IAuthProcessLocalDataSource {

    companion object {
        private const val KEY_AUTH_PROCESS_ID      = "auth_process_id"
    }

    private val prefs = context.getSharedPreferences(
        "auth_process_storage",
        Context.MODE_PRIVATE
    )

    override var authProcessID: String?
        get() = prefs.getString(KEY_AUTH_PROCESS_ID, null)
        set(value) = prefs.edit(commit = true) { putString(KEY_AUTH_PROCESS_ID, value) }

}
