/*
 * Turns a "session_expired" broadcast into a SignOutEvent for the callback, taking the constant's
 * name from the "event" extra and defaulting to NORMAL when the intent or extra is absent.
 */
package com.meldalor.responsiblegaming.api.ui.contract

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.meldalor.core.session.api.domain.data.SignOutEvent

import timber.log.Timber

internal class SessionExpiredReceiver(
    private val onSessionExpired: (SignOutEvent) -> Unit
) : BroadcastReceiver() {
    override fun onReceive(
        context: Context?,
        intent: Intent?
    ) {
        try {
            val event = intent?.getStringExtra("event") ?: SignOutEvent.NORMAL.toString()
            // valueOf throws on an unknown name; the catch logs it and the callback is skipped.
            onSessionExpired.invoke(SignOutEvent.valueOf(event))
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
