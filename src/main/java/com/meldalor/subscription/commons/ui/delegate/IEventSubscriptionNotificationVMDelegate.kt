package com.meldalor.subscription.commons.ui.delegate

import androidx.lifecycle.LiveData

import com.meldalor.subscription.api.domain.data.SubscriptionNotification

/**
 *  Interface, that provides new event subscription notifications.
 *
 *  in Fragment:
 *      - add using [IEventSubscriptionNotificationViewDelegate]
 */
interface IEventSubscriptionNotificationVMDelegate {
    /**
     * Read-only for consumers; implementations own posting, and fragments subscribe through the
     * paired view delegate.
     */
    val eventSubscribeNotification: LiveData<SubscriptionNotification>
}
