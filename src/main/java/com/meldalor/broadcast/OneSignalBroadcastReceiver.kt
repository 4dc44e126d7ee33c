/*
 * Forwards each non-null broadcast intent to a listener and drops null ones. The companion defines
 * an action name and dialog title and message extra keys, which this class itself never reads.
 */
package com.meldalor.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class OneSignalBroadcastReceiver(private val callback: OnReceiveListener) : BroadcastReceiver() {

    companion object {
        const val KEY_RECEIVER = "one_signal_receiver"

        const val EXTRA_DIALOG_TITLE = "dialog_title"
        const val EXTRA_DIALOG_MESSAGE = "dialog_message"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.run { callback.onReceive(this) }
    }

    interface OnReceiveListener {
        fun onReceive(intent: Intent)
    }
}
