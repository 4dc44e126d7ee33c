/*
 * Routes taps on a push notification to the UI: if the app is in focus it broadcasts the title and
 * body, and otherwise it starts the navigator activity with a dialog payload for that activity to
 * show.
 */
package com.meldalor.service.onesignalnotifications

import android.content.Context
import android.content.Intent
import com.meldalor.data.dto.IntentPayloadDTO
import com.solrerix.navigator.ui.view.NavigatorActivity
import com.onesignal.OSNotificationAction
import com.onesignal.OSNotificationOpenResult
import com.onesignal.OneSignal

class OneSignalOpenedHandler(private val context: Context) : OneSignal.NotificationOpenedHandler {

    override fun notificationOpened(result: OSNotificationOpenResult?) {
        result?.apply {
            // A missing title becomes an empty string, while the body is passed on as it is.
            val title = notification.payload.title ?: ""
            val body = notification.payload.body

            // Only plain opens are handled, so taps on action buttons have no effect.
            if (action.type != OSNotificationAction.ActionType.Opened) return@apply

            if (notification.isAppInFocus) {
                sendBroadcastToActivity(title, body)
            } else {
                goToActivityAndShowDialog(title, body)
            }
        }
    }

    private fun sendBroadcastToActivity(title: String, message: String) {
        // Only a receiver registered for this action string gets the dialog, and it reads the
        // title and message from these extra keys.
        Intent("one_signal_receiver").apply {
            this.putExtra("dialog_title", title)
            this.putExtra("dialog_message", message)
            context.sendBroadcast(this)
        }
    }

    private fun goToActivityAndShowDialog(
        title: String,
        content: String,
        shouldLinkify: Boolean = true,
        isCancelable: Boolean = false
    ) {
        getIntent()
            .putExtra(
                IntentPayloadDTO.EXTRA,
                IntentPayloadDTO
                    .ShowDialog(title, content, shouldLinkify, isCancelable)
            )
            .also { context.startActivity(it) }

    }

    private fun getIntent() =
        Intent(context, NavigatorActivity::class.java).apply {
            // NEW_TASK is needed because the activity is started from a plain Context, and
            // REORDER_TO_FRONT brings an existing instance forward instead of stacking a new one.
            flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        }
}
