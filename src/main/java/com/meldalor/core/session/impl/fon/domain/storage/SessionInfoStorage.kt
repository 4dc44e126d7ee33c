/*
 * Persists the client ID, fsid and last sign-in time in the private "session_info_storage"
 * preferences file and mirrors the session info in a BehaviorRelay. The init block seeds the relay
 * from disk, so subscribers get a value at once. saveBasicSessionInfo writes or removes the pair,
 * stamps the sign-in time from the clock only on non-null saves, then emits only when the value
 * changed.
 */
package com.meldalor.core.session.impl.fon.domain.storage

import android.content.Context
import androidx.core.content.edit
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.session.impl.fon.domain.data.BasicSessionInfo
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import javax.inject.Inject

class SessionInfoStorage @Inject constructor(
    context: Context,
    private val clock: IClock,
) : ISessionInfoStorage {

    companion object {
        private const val KEY_CLIENT_ID        = "client_id"
        private const val KEY_FSID             = "fsid"
        private const val KEY_LAST_SIGN_IN_MILLIS = "last_sign_in_time_millis"
        private const val KEY_AUTH_PROCESS_ID      = "auth_process_id"
    }

    private val prefs = context.getSharedPreferences(
        "session_info_storage",
        Context.MODE_PRIVATE
    )

    /**
     * Read from disk once at construction, with -1 meaning absent; after that it changes only in
     * memory, through saveBasicSessionInfo.
     */
    private var _lastSignInMillis: Long? = prefs.getLong(KEY_LAST_SIGN_IN_MILLIS, -1L)
        .takeUnless { it == -1L }
    override val lastSignInMillis: Long?
        get() = _lastSignInMillis

    override val rxBasicSessionInfo: BehaviorRelay<Optional<BasicSessionInfo>> =
        BehaviorRelay.create()

    /**
     * Comes from the relay's latest value, not from preferences.
     */
    override val basicSessionInfo: BasicSessionInfo?
        get() = rxBasicSessionInfo.value?.toNullable()

    override val authProcessID: String?
        get() =  prefs.getString(KEY_AUTH_PROCESS_ID, null)

    /**
     * Not part of the interface; it writes synchronously, and null removes the key.
     */
    fun setAuthProcessID(value: String?) = prefs.edit(commit = true) { putString(KEY_AUTH_PROCESS_ID, value) }

    override fun saveBasicSessionInfo(sessionInfo: BasicSessionInfo?) {
        val time = clock.currentTimeMillis
        if (sessionInfo != null) {
            // Saving null leaves both this value and the stored time untouched, so the last
            // sign-in survives a sign-out.
            _lastSignInMillis = time
        }

        // This edit block uses apply by default, so the disk write is asynchronous.
        prefs.edit {
            // putString returns the editor, so let is never null here, and the elvis branch runs
            // only when sessionInfo is null.
            sessionInfo?.let {
                putLong(KEY_CLIENT_ID, sessionInfo.clientId)
                    .putString(KEY_FSID, sessionInfo.fsid)
            } ?: apply {
                remove(KEY_CLIENT_ID)
                    .remove(KEY_FSID)
            }
            // Written only on non-null saves, using the same time as the in-memory field.
            sessionInfo?.let { putLong(KEY_LAST_SIGN_IN_MILLIS, time) }
        }

        notifyOnBasicSessionInfoChanged(sessionInfo)
    }

    private fun notifyOnBasicSessionInfoChanged(sessionInfo: BasicSessionInfo?) {
        val newValue = sessionInfo.toOptional()
        // The check relies on equals, so saving an equal session twice emits only once.
        if (rxBasicSessionInfo.value != newValue) {
            rxBasicSessionInfo.accept(newValue)
        }
    }

    /**
     * Kotlin runs initializers in textual order; this block must stay below rxBasicSessionInfo, or
     * it would use the relay before it exists.
     */
    init {
        val clientId = prefs.getLong(KEY_CLIENT_ID, -1L)
            .takeUnless { it == -1L }
        val fsid = prefs.getString(KEY_FSID, null)
        // Both parts are required: a stored client ID without an fsid seeds None.
        if (clientId != null && fsid != null) {
            notifyOnBasicSessionInfoChanged(
                BasicSessionInfo(
                    clientId = clientId,
                    fsid = fsid
                )
            )
        } else {
            notifyOnBasicSessionInfoChanged(null)
        }
    }

}
