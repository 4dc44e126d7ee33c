/*
 * Rebroadcasts an intent to this app's own receivers in order, and if none leaves RESULT_OK,
 * starts the app's launch activity with the intent's extras and data.
 */
package com.meldalor.navigation.util

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

object IntentHelper {

    const val INTENT_RECEIVER: String = "intent_receiver"

    fun sendOrLaunch(context: Context, intent: Intent) {
        // Overwriting action, flags and package limits delivery to receivers in this package that
        // match INTENT_RECEIVER.
        intent.action = INTENT_RECEIVER
        intent.flags = 0
        intent.setPackage(context.packageName)
        // The initial result code is 0, so the final receiver launches the app unless some
        // receiver sets RESULT_OK.
        context.sendOrderedBroadcast(
            intent,
            null,
            object : BroadcastReceiver() {
                override fun onReceive(c: Context, intent: Intent) {
                    if (resultCode != Activity.RESULT_OK) {
                        startActivity(context, intent)
                    }
                }
            },
            null,
            0,
            null,
            null
        )
    }

    private fun startActivity(context: Context, intent: Intent) {
        val packageManager = context.packageManager
        val intentMain =
            packageManager.getLaunchIntentForPackage(context.applicationContext.packageName)
        intentMain?.apply {
            putExtras(intent)
            data = intent.data
            // Contexts other than an Activity need FLAG_ACTIVITY_NEW_TASK to start an activity.
            flags = if (context is Activity) {
                Intent.FLAG_ACTIVITY_NO_ANIMATION
            } else {
                Intent.FLAG_ACTIVITY_NEW_TASK
            }
        }
        intentMain?.let { context.startActivity(it) }
    }
}
