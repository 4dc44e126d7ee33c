/*
 * Exposes event subscription notifications to the view as a read-only LiveData.
 */
package com.meldalor.subscription.ui.delegate

import androidx.lifecycle.LiveData

import com.meldalor.subscription.domain.notification.SubscriptionNotification

interface IEventSubscriptionNotificationVMDelegate {
    val eventSubscribeNotification: LiveData<SubscriptionNotification>
}
