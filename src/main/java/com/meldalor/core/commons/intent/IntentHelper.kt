/*
 * Delivers an intent as an ordered broadcast within the app. When no receiver reports RESULT_OK,
 * it opens the app's launch activity with the intent's extras and data instead, and the
 * broadcast's final receiver makes that choice.
 */
package com.meldalor.core.commons.intent

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

object IntentHelper {

    const val INTENT_RECEIVER = "intent_receiver"

    /**
     * The action and flags are overwritten, so receivers must filter on INTENT_RECEIVER. The
     * initial result code 0 leads to the fallback unless a receiver changes it.
     */
    fun sendOrLaunch(context: Context, intent: Intent) {
        intent.action = INTENT_RECEIVER
        intent.flags = 0
        intent.setPackage(context.packageName)

        context.sendOrderedBroadcast(
            intent,
            null,
            object : BroadcastReceiver() {
                override fun onReceive(c: Context, intent: Intent) {
                    if (resultCode == Activity.RESULT_OK) return
                    startActivity(context, intent)
                }
            },
            null,
            0,
            null,
            null,
        )
    }

    private fun startActivity(context: Context, intent: Intent) {
        val launchIntent = context.packageManager
            .getLaunchIntentForPackage(context.applicationContext.packageName)

        if (launchIntent != null) {
            launchIntent.putExtras(intent)
            launchIntent.data = intent.data
            // Only an activity context may start an activity without NEW_TASK.
            launchIntent.flags = if (context is Activity) {
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
            } else {
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }

            context.startActivity(launchIntent)
        }
    }
}
