/*
 * Handles a reaction notification. A tap opens its payload screen and dismisses it, and every
 * dismissal is reported to the agent.
 */
package com.meldalor.feature.inappmessaging.impl.ui.factory

import com.meldalor.core.uikit.widgets.inapp.commons.InAppNotificationDismissalReason
import com.meldalor.core.uikit.widgets.inapp.defaultnotification.InAppDefaultNotification
import com.meldalor.inappmessaging.api.ui.vo.InAppMessagePopupVO

internal class SuccessNotificationCallback(
    private val message: InAppMessagePopupVO.ReactionNotification,
    private val agent: InAppMessagePopupAgent,
) : InAppDefaultNotification.Callback {

    override fun onNotificationClicked(notification: InAppDefaultNotification) {
        // Without a payload, a tap does nothing and the notification stays up.
        message.payload?.let {
            agent.router.openScreen(it)
            notification?.dismiss()
        }
    }

    override fun onDismissed(
        notification: InAppDefaultNotification,
        reason: InAppNotificationDismissalReason,
    ) {
        // Only explicit and swipe-away dismissals count as manual, and every other reason is
        // reported as not manual.
        agent.notifyOnMessageDismissed(
            message = message,
            isDismissedManually = reason == InAppNotificationDismissalReason.EXPLICITLY
                    || reason == InAppNotificationDismissalReason.SWIPED_AWAY
        )
    }
}
