/*
 * Queues in-app notifications so that at most one is current and one waits as next, each
 * identified by its Callback. show() either re-times the current one, or stores the request as
 * next and asks the current one to dismiss. The view reports back through onShown, which starts
 * the timeout, and onDismissed, which promotes the waiting one. Timeouts are delayed messages on a
 * main-looper handler, keyed by the record object. Every change to the two slots happens under one
 * lock.
 */
package com.welmedor.inappnotification.internal

import android.os.Handler
import android.os.Looper
import android.os.Message

internal object InAppNotificationManager {


    interface Callback {
        fun show()
        fun dismiss()
    }


    private val lock: Any = Any()
    private var currentNotification: NotificationRecord? = null
    private var nextNotification: NotificationRecord? = null

    private const val MSG_TIMEOUT: Int = 0

    /**
     * Runs on the main thread; a MSG_TIMEOUT message carries its NotificationRecord as obj, which
     * is also the token that removeCallbacksAndMessages(record) matches when cancelling it.
     */
    private val handler: Handler = Handler(Looper.getMainLooper(), Handler.Callback {
        when (it.what) {
            MSG_TIMEOUT -> {
                handleTimeout(it.obj as NotificationRecord)
                return@Callback true
            }
            else -> return@Callback false
        }
    })

    fun show(durationMillis: Long?, callback: Callback) {
        synchronized(lock) {
            // Showing the current notification again only replaces its duration and restarts its
            // timeout; show() is not called again.
            if (isCurrentNotification(callback)) {
                currentNotification!!.durationMillis = durationMillis
                handler.apply {
                    removeCallbacksAndMessages(currentNotification)
                    scheduleTimeoutLocked(currentNotification)
                }
                return
            } else if (isNextNotification(callback)) {
                nextNotification!!.durationMillis = durationMillis
            } else {
                nextNotification = NotificationRecord(durationMillis, callback)
            }
            // If the current callback is still alive, it is asked to dismiss and the queued one is
            // shown later from onDismissed; if it was collected, the next is shown right away.
            if (currentNotification != null) {
                if (cancelNotificationLocked(currentNotification)) {
                    return
                }
            }
            currentNotification = null
            showNextNotificationLocked()
        }
    }

    /**
     * Only asks the matching callback to dismiss itself; neither slot changes here.
     */
    fun dismiss(callback: Callback) {
        synchronized(lock) {
            if (isCurrentNotification(callback)) {
                cancelNotificationLocked(currentNotification)
            } else if (isNextNotification(callback)) {
                cancelNotificationLocked(nextNotification)
            }
        }
    }

    /**
     * Calls from a callback that is not current are ignored.
     */
    fun onDismissed(callback: Callback) {
        synchronized(lock) {
            if (isCurrentNotification(callback)) {
                currentNotification = null
                if (nextNotification != null) {
                    showNextNotificationLocked()
                }
            }
        }
    }

    /**
     * The timeout clock starts here, once the callback reports it is visible, not when show() is
     * called.
     */
    fun onShown(callback: Callback) {
        synchronized(lock) {
            if (isCurrentNotification(callback)) {
                scheduleTimeoutLocked(currentNotification)
            }
        }
    }


    /**
     * A record that has already left both slots is ignored, so a stale timeout does nothing.
     */
    internal fun handleTimeout(record: NotificationRecord) {
        synchronized(lock) {
            if (currentNotification == record || nextNotification == record) {
                cancelNotificationLocked(record)
            }
        }
    }

    /**
     * If the promoted callback was garbage-collected, the current slot is left empty instead of
     * showing anything.
     */
    private fun showNextNotificationLocked() {
        nextNotification?.let {
            currentNotification = it
            nextNotification = null
            val callback = currentNotification?.callback?.get()
            if (callback != null) {
                callback.show()
            } else {
                currentNotification = null
            }
        }
    }


    /**
     * Returns true only when the callback was still reachable and was asked to dismiss; a null
     * record throws.
     */
    private fun cancelNotificationLocked(record: NotificationRecord?): Boolean {
        val callback = record!!.callback.get()
        if (callback != null) {
            callback.dismiss()
            return true
        }
        return false
    }

    private fun isCurrentNotification(callback: Callback): Boolean =
        currentNotification?.isNotification(callback) == true


    private fun isNextNotification(callback: Callback): Boolean =
        nextNotification?.isNotification(callback) == true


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
     * Replaces any pending timeout for the record; a null duration leaves no timeout, so the
     * notification stays until dismissed. Example: durationMillis 3000 posts MSG_TIMEOUT 3 s
     * later.
     */
    private fun scheduleTimeoutLocked(record: NotificationRecord?) {
        if (record == null) return
        handler.removeCallbacksAndMessages(record)
        record.durationMillis?.let {
            val message = Message.obtain(handler, MSG_TIMEOUT, record)
            handler.sendMessageDelayed(message, it)
        }
    }

    /**
     * Restarts the full duration from now for the current notification; any other callback is
     * ignored.
     */
    fun restoreTimeout(callback: Callback) {
        synchronized(lock) {
            if (isCurrentNotification(callback)) {
                scheduleTimeoutLocked(currentNotification)
            }
        }

    }

}
