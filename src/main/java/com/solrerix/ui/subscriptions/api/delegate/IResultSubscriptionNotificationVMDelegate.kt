/*
 * Contract for the view-model side: a stream of subscription notifications plus a handler for taps
 * on them.
 */
package com.solrerix.ui.subscriptions.api.delegate

import com.meldalor.subscription.api.domain.data.SubscriptionNotification

import kotlinx.coroutines.flow.Flow

interface IResultSubscriptionNotificationVMDelegate {
    val resultSubscribeNotification: Flow<SubscriptionNotification>

    fun onNotificationClicked(notification: SubscriptionNotification)
}
