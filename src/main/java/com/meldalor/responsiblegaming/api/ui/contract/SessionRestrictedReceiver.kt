/*
 * Broadcast receiver that ignores the intent's contents and just runs the callback, logging any
 * exception it throws instead of letting it leave onReceive.
 */
package com.meldalor.responsiblegaming.api.ui.contract

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import timber.log.Timber

internal class SessionRestrictedReceiver(private val onSessionRestricted: () -> Unit) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        try {
            onSessionRestricted.invoke()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
