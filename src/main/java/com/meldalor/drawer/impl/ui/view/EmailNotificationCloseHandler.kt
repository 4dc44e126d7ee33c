/*
 * Handles closing an email notification: the view model is told first, then one event name, chosen
 * by type, goes to both click-stream and product analytics.
 */
package com.meldalor.drawer.impl.ui.view

import com.meldalor.analytics.api.domain.ProductAnalyticEvent
import com.meldalor.drawer.impl.ui.holder.DrawerEmailNotificationType

internal class EmailNotificationCloseHandler(private val fragment: DrawerFragment) : (DrawerEmailNotificationType) -> Unit {

    override fun invoke(type: DrawerEmailNotificationType) {
        fragment.viewModel.onEmailNotificationCloseClick(type)
        fragment.analyticsController.sendClickStreamEvent(
            when (type) {
                DrawerEmailNotificationType.ADDING -> "email_add_notification_close_click"
                DrawerEmailNotificationType.CONFIRMING -> "email_confirm_notification_close_click"
            }
        )
        fragment.analyticsController.sendProductEvent(
            ProductAnalyticEvent(
                when (type) {
                    DrawerEmailNotificationType.ADDING -> "email_add_notification_close_click"
                    DrawerEmailNotificationType.CONFIRMING -> "email_confirm_notification_close_click"
                }
            )
        )
    }
}
