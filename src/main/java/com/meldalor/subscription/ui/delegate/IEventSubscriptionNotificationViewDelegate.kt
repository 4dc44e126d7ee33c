/*
 * Lets a fragment hook up the display of subscription notifications that arrive through the given
 * LiveData.
 */
package com.meldalor.subscription.ui.delegate

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData

import com.meldalor.subscription.domain.notification.SubscriptionNotification

interface IEventSubscriptionNotificationViewDelegate {

    fun observe(fragment: Fragment, subscriptionNotificationLD: LiveData<SubscriptionNotification>)
}
