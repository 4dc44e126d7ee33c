/*
 * Forwards a broadcast to its callback only when the intent's action is the chat timeout action.
 */
package com.meldalor.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class ChatTimeoutReceiver(private val callback: Callback) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.let {
            // A null intent or any other action is ignored.
            if ("chat.action.TIMEOUT" == it.action) {
                callback.onTimeOut()
            }
        }
    }

    interface Callback {
        fun onTimeOut()
    }

}
