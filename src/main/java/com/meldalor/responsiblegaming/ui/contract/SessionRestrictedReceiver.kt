/*
 * Calls the restriction callback for each broadcast it receives and ignores the intent's contents.
 * Any exception the callback throws is logged and not rethrown.
 */
package com.meldalor.responsiblegaming.ui.contract

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import timber.log.Timber

internal class SessionRestrictedReceiver(
    private val onSessionRestricted: () -> Unit
) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        try {
            onSessionRestricted()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
