/*
 * Pairs a mutable display duration with a Callback that is held only weakly, so a record does not
 * keep it reachable; matching uses reference identity.
 */
package com.meldalor.core.uikit.widgets.inapp.commons

import java.lang.ref.WeakReference

/**
 * The information about in-app notification.
 */
internal class InAppNotificationRecord(
    var durationMillis: Long?,
    callback: InAppNotificationManager.Callback
) {

    val callback = WeakReference(callback)

    fun isNotification(callback: InAppNotificationManager.Callback?): Boolean {
        return callback != null && this.callback.get() === callback
    }

}
