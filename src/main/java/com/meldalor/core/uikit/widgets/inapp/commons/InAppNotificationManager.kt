package com.meldalor.core.uikit.widgets.inapp.commons

import android.os.Handler
import android.os.Looper
import android.os.Message

/**
 * Shows in-app notifications one by one.
 *
 * If multiple notifications are added at the same time, it stores it and gives them alternately
 * when the current notification is removed.
 */
object InAppNotificationManager {

    /**
     * Timeout messages carry their record as obj, so they can be removed per record.
     */
    private const val MSG_TIMEOUT = 0

    private var currentNotification: InAppNotificationRecord? = null
    private var nextNotification: InAppNotificationRecord? = null
    private val lock = Any()

    /**
     * Runs on the main looper, so timeouts fire on the UI thread regardless of which thread called
     * show.
     */
    private val handler = Handler(
        Looper.getMainLooper(),
        Handler.Callback { message ->
            if (message.what == MSG_TIMEOUT) {
                handleTimeout(message.obj as InAppNotificationRecord)
                return@Callback true
            }
            false
        },
    )

    /**
     * Requesting display of an in-app notification.
     *
     * @param durationMillis Display duration. Pass `null` for infinity duration.
     * @param callback The subject to display.
     */
    fun show(durationMillis: Long?, callback: Callback) {
        synchronized(lock) {
            if (isCurrentNotification(callback)) {
                // Showing the same callback again only updates the duration and restarts its
                // timer; it never re-enters the queue.
                currentNotification!!.durationMillis = durationMillis
                // Start timeout again for the current record
                handler.removeCallbacksAndMessages(currentNotification)
                scheduleTimeoutLocked(currentNotification)
                return
            }
            if (isNextNotification(callback)) {
                nextNotification!!.durationMillis = durationMillis
            } else {
                // Only one pending slot exists: a new request replaces any earlier queued one,
                // which is then never shown.
                nextNotification = InAppNotificationRecord(durationMillis, callback)
            }
            // Close current notification if it exists.
            if (currentNotification == null ||
                !cancelNotificationLocked(
                    currentNotification!!,
                    InAppNotificationDismissalReason.REPLACED_BY_ANOTHER_NOTIFICATION,
                )
            ) {
                // The current notification is not displayed, show next one now.
                currentNotification = null
                // Reached when no current record exists or its callback was collected, so the
                // queued one takes over immediately.
                showNextNotificationLocked()
            }
        }
    }

    /**
     * Explicit requesting of dismissal of the in-app notification with save timeout. It can be restored later.
     */
    fun dismiss(callback: Callback) {
        synchronized(lock) {
            if (isCurrentNotification(callback)) {
                // Only asks the callback to dismiss; the record stays current until onDismissed is
                // reported.
                cancelNotificationLocked(currentNotification!!, InAppNotificationDismissalReason.EXPLICITLY)
            } else if (isNextNotification(callback)) {
                cancelNotificationLocked(nextNotification!!, InAppNotificationDismissalReason.EXPLICITLY)
            }
        }
    }

    /**
     * Indicates that the in-app notification was completely dismissed.
     */
    fun onDismissed(callback: Callback) {
        synchronized(lock) {
            // Calls from a callback that is no longer current are ignored, so a late dismissal
            // cannot clear a newer notification.
            if (isCurrentNotification(callback)) {
                // The current notification is really dismissed, show next one now.
                currentNotification = null
                if (nextNotification != null) {
                    showNextNotificationLocked()
                }
            }
        }
    }

    /**
     * Indicates that the in-app notification was displayed on the screen and can be interacted with it.
     */
    fun onShown(callback: Callback) {
        synchronized(lock) {
            if (isCurrentNotification(callback)) {
                // Start timeout for the current record
                scheduleTimeoutLocked(currentNotification)
            }
        }
    }

    /**
     * Indicates that the in-app notification need to restore timeout. It should be called if dismissal was interrupted.
     */
    fun restoreTimeout(callback: Callback) {
        synchronized(lock) {
            if (isCurrentNotification(callback)) {
                // Rescheduling removes any pending timeout first, so repeated calls never stack
                // timers.
                scheduleTimeoutLocked(currentNotification)
            }
        }
    }

    fun isCurrent(callback: Callback): Boolean {
        synchronized(lock) {
            return isCurrentNotification(callback)
        }
    }

    fun isCurrentOrNext(callback: Callback): Boolean {
        synchronized(lock) {
            return isCurrentNotification(callback) || isNextNotification(callback)
        }
    }

    /**
     * The record becomes current before show() is called, so a callback checking isCurrent during
     * show sees true.
     */
    private fun showNextNotificationLocked() {
        nextNotification?.let { next ->
            currentNotification = next
            nextNotification = null
            next.callback.get()
                ?.show()
                ?: run { currentNotification = null }
        }
    }

    /**
     * Tries to cancel the specified in-app notification.
     *
     * If callback didn't exist when it had to call dismissal, we have to do it manually.
     */
    private fun cancelNotificationLocked(
        record: InAppNotificationRecord,
        reason: InAppNotificationDismissalReason,
    ) = record.callback.get()
        ?.also { it.dismiss(reason) } != null

    private fun isCurrentNotification(callback: Callback): Boolean {
        return currentNotification != null && currentNotification!!.isNotification(callback)
    }

    private fun isNextNotification(callback: Callback): Boolean {
        return nextNotification != null && nextNotification!!.isNotification(callback)
    }

    private fun scheduleTimeoutLocked(r: InAppNotificationRecord?) {
        if (r == null) return
        handler.removeCallbacksAndMessages(r)
        // A null duration schedules nothing, leaving the notification until dismissed another way.
        r.durationMillis?.let { delay ->
            val message = Message.obtain(handler, MSG_TIMEOUT, r)
            handler.sendMessageDelayed(message, delay)
        }
    }

    private fun handleTimeout(record: InAppNotificationRecord) {
        synchronized(lock) {
            // Stale messages for records already dropped from both slots are ignored.
            if (currentNotification == record || nextNotification == record) {
                cancelNotificationLocked(record, InAppNotificationDismissalReason.TIMEOUT)
            }
        }
    }

    interface Callback {

        /**
         * Shows in-app notification on the screen.
         */
        fun show()

        /**
         * Explicit requesting of dismissal of the in-app notification.
         */
        fun dismiss(reason: InAppNotificationDismissalReason)

    }
}
