/*
 * Builds a notification for a result subscription whose title depends on whether it is subscribed
 * and on the useBettingTermsV2 feature flag.
 */
package com.meldalor.subscription.impl.domain.notification

import androidx.annotation.StringRes
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.subscription.api.domain.data.ResultSubscription
import com.meldalor.subscription.api.domain.data.SubscriptionNotification
import com.meldalor.subscription.impl.R

class ResultSubscriptionNotification(
    @StringRes titleId: Int,
    isClickable: Boolean = true
) : SubscriptionNotification(title = IStringVO.Resource(titleId), isClickable = isClickable) {

    companion object {

        /**
         * Picks one of four titles: subscribed with the flag on gives the _2 subscribed string and
         * with it off the plain one; unsubscribed picks the matching unsubscribed string the same
         * way.
         */
        fun fromResultSubscription(subscription: ResultSubscription, appFeatures: IAppFeatures) =
            when (subscription.isSubscribed) {
                true -> if (appFeatures.useBettingTermsV2) ResultSubscriptionNotification(R.string.subscription_notification_result_subscribed_2)
                else ResultSubscriptionNotification(R.string.subscription_notification_result_subscribed)
                // Unsubscribed notifications are built non-clickable, while subscribed ones keep
                // the default true.
                false -> if (appFeatures.useBettingTermsV2) ResultSubscriptionNotification(R.string.subscription_notification_result_unsubscribed_2, false)
                else ResultSubscriptionNotification(R.string.subscription_notification_result_unsubscribed, false)
            }

    }

}
