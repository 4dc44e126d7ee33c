/*
 * Turns a ResultSubscription into a notification whose title and clickability depend only on
 * whether the user is subscribed.
 */
package com.meldalor.subscription.domain.notification

import com.meldalor.R
import com.meldalor.core.vo.StringVO
import com.meldalor.subscription.domain.model.ResultSubscription

class ResultSubscriptionNotification(
    titleId: Int,
    isClickable: Boolean = true
) : SubscriptionNotification(
    title = StringVO.Resource(titleId),
    isClickable = isClickable
) {
    companion object {

        /**
         * Builds a new instance on each call. Subscribed gives a clickable notification;
         * unsubscribed gives a non-clickable one with the unsubscribed title.
         */
        fun fromResultSubscription(subscription: ResultSubscription): ResultSubscriptionNotification {
            return if (subscription.isSubscribed)
                ResultSubscriptionNotification(R.string.subscription_notification_result_subscribed)
            else
                ResultSubscriptionNotification(R.string.subscription_notification_result_unsubscribed, false)
        }
    }
}
