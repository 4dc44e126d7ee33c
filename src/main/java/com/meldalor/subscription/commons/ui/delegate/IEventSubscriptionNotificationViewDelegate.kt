/*
 * Accepts any LiveData<SubscriptionNotification>, such as eventSubscribeNotification or
 * resultSubscribeNotification from the view-model delegates.
 */
package com.meldalor.subscription.commons.ui.delegate

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData

import com.meldalor.subscription.api.domain.data.SubscriptionNotification

/**
 *  Interface, that observes new subscription notifications.
 */
interface IEventSubscriptionNotificationViewDelegate {
    /**
     * The fragment is passed together with the LiveData, and the implementation decides how it is
     * used.
     */
    fun observe(
        fragment: Fragment,
        subscriptionNotificationLD: LiveData<SubscriptionNotification>
    )
}
