/*
 * Handles the action button on the email item's notification, logging analytics before passing the
 * item on to the fragment's shared click handling.
 */
package com.meldalor.drawer.impl.ui.view

import com.meldalor.analytics.api.domain.ProductAnalyticEvent
import com.meldalor.drawer.impl.ui.holder.DrawerEmailItemVO
import com.meldalor.drawer.impl.ui.holder.DrawerEmailNotificationType

internal class EmailNotificationActionHandler(private val fragment: DrawerFragment) : (DrawerEmailItemVO) -> Unit {

    override fun invoke(vo: DrawerEmailItemVO) {
        // With no notification attached, or one that is not ADDING, no event is sent, but the
        // click is still forwarded below.
        vo.notificationVO?.also {
            if (it.type == DrawerEmailNotificationType.ADDING) {
                fragment.analyticsController.sendClickStreamEvent("email_add_notification_action_click")
                fragment.analyticsController.sendProductEvent(ProductAnalyticEvent("email_add_notification_action_click"))
            }
        }
        fragment.onDrawerItemClick(vo)
    }
}
