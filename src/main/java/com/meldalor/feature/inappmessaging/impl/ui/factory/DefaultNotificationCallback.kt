/*
 * Reacts to taps and dismissals of a default in-app notification and forwards both to the popup
 * agent. A tap either opens the message's payload screen or hands the button URL to the agent. A
 * dismissal reports whether the user closed the notification and whether another message may
 * follow.
 */
package com.meldalor.feature.inappmessaging.impl.ui.factory

import com.meldalor.core.uikit.widgets.inapp.commons.InAppNotificationDismissalReason
import com.meldalor.core.uikit.widgets.inapp.defaultnotification.InAppDefaultNotification
import com.meldalor.inappmessaging.api.ui.vo.InAppMessagePopupVO

internal class DefaultNotificationCallback(
    private val message: InAppMessagePopupVO.DefaultNotification,
    private val agent: InAppMessagePopupAgent,
) : InAppDefaultNotification.Callback {

    /**
     * This is cleared only when a tap opens the payload screen, so the dismissal report that
     * follows tells the agent not to show the next message.
     */
    private var shouldTryToShowNext = true

    override fun onNotificationClicked(notification: InAppDefaultNotification) {
        val btnUrl = message.btnUrl
        if (btnUrl == null) {
            shouldTryToShowNext = false
            agent.router.openScreen(message.payload)
            notification?.dismiss()
        } else {
            agent.onUrlClicked(btnUrl)
            notification?.dismiss()
        }
    }

    override fun onDismissed(
        notification: InAppDefaultNotification,
        reason: InAppNotificationDismissalReason,
    ) {
        agent.notifyOnMessageDismissed(
            message = message,
            isDismissedManually = reason == InAppNotificationDismissalReason.EXPLICITLY
                    || reason == InAppNotificationDismissalReason.SWIPED_AWAY,
            shouldTryToShowNext = shouldTryToShowNext
        )
    }
}
