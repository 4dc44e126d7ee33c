/*
 * Shows in-app messages on top of an anchor view, one at a time, and queues those that arrive
 * while one is visible. enqueue starts a display only when nothing is showing. Each dismissal
 * removes the message, reports its id through markAsRead and then moves on to the next message.
 * Messages without a lock timer appear as a notification, and those with one appear as a dialog.
 * isShowingMessage and pendingMessages together hold the queue state that both display paths
 * update.
 */
package com.meldalor.inappmessaging.ui.factory

import android.view.View
import com.welmedor.inappnotification.InAppNotification
import com.meldalor.R
import com.meldalor.core.ui.dialog.IDialog
import com.meldalor.inappmessaging.ui.data.InAppMessagesPayload
import com.meldalor.inappmessaging.ui.dialogcreator.InAppMessagePopupDialogCreator
import com.meldalor.inappmessaging.ui.vo.InAppMessagePopupVO
import com.meldalor.inappmessaging.ui.widget.InAppMessageNotificationWidget
import com.meldalor.navigation.android.IRouter

internal class InAppMessagePopupFactory(
    private val anchorView: View,
    private val router: IRouter,
    private val markAsRead: (Set<String>) -> Unit,
    private val onUrlClicked: (String) -> Unit
) {

    /**
     * True from the moment a message is handed to display until the queue empties or is dropped;
     * it keeps enqueue from starting a second display.
     */
    private var isShowingMessage = false
    /**
     * Insertion-ordered map keyed by id: enqueuing an id that is already present replaces its
     * content but keeps its place. The visible message stays in the map until its dismissal
     * removes it.
     */
    private val pendingMessages = mutableMapOf<String, InAppMessagePopupVO>()

    fun enqueue(messages: List<InAppMessagePopupVO>) {
        messages.forEach { message ->
            pendingMessages[message.id] = message
        }
        if (!isShowingMessage) {
            tryToShowNext()
        }
    }

    private fun tryToShowNext() {
        // Takes the oldest entry without removing it; removal happens only in
        // notifyOnMessageDismissed.
        val message = pendingMessages.values.firstOrNull()
        if (message == null) {
            isShowingMessage = false
            return
        }
        isShowingMessage = true
        handleMessage(message)
    }

    private fun notifyOnMessageDismissed(
        message: InAppMessagePopupVO,
        shouldTryToShowNext: Boolean = true
    ) {
        pendingMessages.remove(message.id)
        // Only the dismissed message is marked read, even when the rest of the queue is dropped
        // below.
        markAsRead(setOf(message.id))
        if (shouldTryToShowNext) {
            tryToShowNext()
        } else {
            // Dropping the queue also clears isShowingMessage, so later enqueue calls show again.
            pendingMessages.clear()
            isShowingMessage = false
        }
    }

    private fun handleMessage(message: InAppMessagePopupVO) {
        // Messages with a lock timer go to the dialog, whose close button respects the timer; all
        // others become notifications.
        if (message.content.lockTimerMillis == null) {
            showInAppNotification(message)
        } else {
            showInAppDialog(message)
        }
    }

    private fun showInAppNotification(message: InAppMessagePopupVO) {
        // Set once shown, so the widget listeners can dismiss it
        var notification: InAppNotification? = null
        val widget = InAppMessageNotificationWidget(anchorView.context).also { widget ->
            widget.acceptState(message)
            widget.setOnUrlClickedListener { url ->
                notification?.dismiss()
                onUrlClicked(url)
            }
            widget.setOnCloseListener { notification?.dismiss() }
        }
        notification =
            InAppNotification.make(anchorView, widget, message.autoDismissTimerMillis)
                .setCallback(
                    object : InAppNotification.Callback {
                        // Stays true unless a click opens the messages screen; in that case the
                        // dismissal drops the remaining queue instead of showing the next message.
                        private var shouldTryToShowNext = true

                        override fun onNotificationClicked(notification: InAppNotification) {
                            // Without a URL, a tap opens the full messages screen; with one, the
                            // URL is passed on and the queue goes on after dismissal.
                            if (message.content.buttonUrl == null) {
                                shouldTryToShowNext = false
                                router.openScreen(InAppMessagesPayload())
                            } else {
                                onUrlClicked(message.content.buttonUrl)
                            }
                            notification.dismiss()
                        }

                        override fun onDismissed(notification: InAppNotification) {
                            // The flag is read at dismissal time, so a click made before it
                            // decides whether the queue continues or is cleared.
                            notifyOnMessageDismissed(message, shouldTryToShowNext)
                        }
                    }
                )
                .setInAnimation(R.anim.inapp_popup_in)
                .setOutAnimation(R.anim.inapp_popup_out)
                .also { it.show() }
    }

    private fun showInAppDialog(message: InAppMessagePopupVO) {
        // Set once shown, so the url click can dismiss it
        var dialog: IDialog? = null
        // The dialog path always uses the default shouldTryToShowNext, so closing a dialog never
        // drops the queue.
        router.obtainDialog(
            InAppMessagePopupDialogCreator(message) { url ->
                dialog?.dismiss()
                this@InAppMessagePopupFactory.onUrlClicked(url)
            }
        ).also {
            it.setOnDismissListener {
                notifyOnMessageDismissed(message)
            }
            // Not cancelable, so the lock on the close button cannot be bypassed by cancelling the
            // dialog.
            it.setCancelable(false)
            it.show()
            dialog = it
        }
    }
}
