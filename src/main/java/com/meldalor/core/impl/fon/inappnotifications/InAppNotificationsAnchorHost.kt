/*
 * Declares a single getter through which an implementer supplies a View.
 */
package com.meldalor.core.impl.fon.inappnotifications

import android.view.View

interface InAppNotificationsAnchorHost {
    fun getInAppNotificationsAnchor(): View
}
