/*
 * Turns a "session_expired" broadcast into a SignOutEvent for the callback. If the intent or its
 * "event" extra is missing, it uses SignOutEvent.Normal.
 */
package com.meldalor.responsiblegaming.ui.contract

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.meldalor.core.domain.event.SignOutEvent
import timber.log.Timber

internal class SessionExpiredReceiver(
    private val onSessionExpired: (event: SignOutEvent) -> Unit
) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        try {
            val event =
                intent?.getParcelableExtra<SignOutEvent>("event")
                    ?: SignOutEvent.Normal
            onSessionExpired(event)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
