package com.meldalor.subscription.commons.ui.delegate

import androidx.lifecycle.LiveData

import com.meldalor.subscription.api.domain.data.SubscriptionNotification

/**
 *  Interface, that provides new result subscription notifications.
 */
interface IResultSubscriptionNotificationVMDelegateRx {
    /**
     * Result subscription counterpart to eventSubscribeNotification; consumers only observe, never
     * post.
     */
    val resultSubscribeNotification: LiveData<SubscriptionNotification>
}
