/*
 * Signals the end of a session by broadcasting an Intent with one shared action through the
 * injected Context. A plain expiry sends it bare, while a required extra auth step adds the
 * SignOutEvent name under the event extra, letting receivers tell the two apart.
 */
package com.meldalor.core.session.impl.fon.domain.callback

import android.content.Context
import android.content.Intent

import com.meldalor.core.session.api.domain.callback.ISessionExpiredCallback
import com.meldalor.core.session.api.domain.data.SignOutEvent

import javax.inject.Inject

class SessionExpiredCallback @Inject constructor(
    private val context: Context,
) : ISessionExpiredCallback {

    override fun onSessionExpired() {
        context.sendBroadcast(Intent(ACTION_SESSION_EXPIRED))
    }

    override fun onExtraAuthStepRequired() {
        context.sendBroadcast(
            Intent(ACTION_SESSION_EXPIRED).putExtra(
                EVENT_EXTRA_KEY,
                SignOutEvent.EXTRA_AUTH_STEP_REQUIRED.name
            )
        )
    }

    private companion object {
        const val ACTION_SESSION_EXPIRED = "session_expired"
        const val EVENT_EXTRA_KEY = "event"
    }
}
