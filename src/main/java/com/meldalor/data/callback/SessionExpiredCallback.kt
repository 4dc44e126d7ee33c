/*
 * Reacts to session expiry by sending a broadcast with the action "session_expired" through the
 * given context.
 */
package com.meldalor.data.callback

import android.content.Context
import android.content.Intent
import com.meldalor.sdk.ISessionExpiredCallback

/**
 * Обработчик "Сессия истекла"
 *
 */
class SessionExpiredCallback(private val context: Context) : ISessionExpiredCallback {

    override fun onSessionExpired() {
        context.sendBroadcast(Intent("session_expired"))
    }

}
