/*
 * Handles a win notification. A tap with a payload opens that screen and dismisses the popup, and
 * the agent is told of each dismissal.
 */
package com.meldalor.feature.inappmessaging.impl.ui.factory

import com.meldalor.core.uikit.widgets.inapp.commons.InAppNotificationDismissalReason
import com.meldalor.core.uikit.widgets.inapp.defaultnotification.InAppDefaultNotification
import com.meldalor.inappmessaging.api.ui.vo.InAppMessagePopupVO

internal class WinNotificationCallback(
    private val message: InAppMessagePopupVO.WinNotification,
    private val agent: InAppMessagePopupAgent,
) : InAppDefaultNotification.Callback {

    override fun onNotificationClicked(notification: InAppDefaultNotification) {
        // A null payload leaves the tap unhandled and the notification visible.
        message.payload?.let {
            agent.router.openScreen(it)
            notification?.dismiss()
        }
    }

    override fun onDismissed(
        notification: InAppDefaultNotification,
        reason: InAppNotificationDismissalReason,
    ) {
        // No shouldTryToShowNext is passed here, so the agent's default for that argument applies.
        agent.notifyOnMessageDismissed(
            message = message,
            isDismissedManually = reason == InAppNotificationDismissalReason.EXPLICITLY
                    || reason == InAppNotificationDismissalReason.SWIPED_AWAY
        )
    }
}
