/*
 * Holds a notification's mutable duration and a weak reference to its callback; isNotification
 * matches by identity and fails once the callback is collected or when given null.
 */
package com.welmedor.inappnotification.internal

import java.lang.ref.WeakReference

internal class NotificationRecord(var durationMillis: Long?, callback: InAppNotificationManager.Callback) {

    val callback: WeakReference<InAppNotificationManager.Callback> = WeakReference(callback)

    fun isNotification(callback: InAppNotificationManager.Callback?): Boolean {
        return callback != null && this.callback.get() === callback
    }
}
