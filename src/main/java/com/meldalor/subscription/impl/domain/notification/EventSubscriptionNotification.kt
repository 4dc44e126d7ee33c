/*
 * Maps each EventSubscriptionType to a fixed notification singleton that carries a string-resource
 * title and a clickable flag. The sealed class wraps the resource id in IStringVO.Resource before
 * passing it to SubscriptionNotification, and the companion factory is the one conversion point
 * from the core type.
 */
package com.meldalor.subscription.impl.domain.notification

import androidx.annotation.StringRes
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.data.EventSubscriptionType
import com.meldalor.subscription.api.domain.data.SubscriptionNotification
import com.meldalor.subscription.impl.R

sealed class EventSubscriptionNotification(
    @StringRes titleId: Int,
    isClickable: Boolean = true
) : SubscriptionNotification(title = IStringVO.Resource(titleId), isClickable = isClickable) {

    object Favorite : EventSubscriptionNotification(R.string.subscription_notification_type_add_to_favourites)

    object Process : EventSubscriptionNotification(R.string.subscription_notification_type_event_all)

    object Result : EventSubscriptionNotification(R.string.subscription_notification_type_event_result)

    object Start : EventSubscriptionNotification(R.string.subscription_notification_type_event_start)

    /**
     * The only case passed false, so it is the only one that is not clickable; every other object
     * keeps the default true.
     */
    object NoFavorite : EventSubscriptionNotification(R.string.subscription_notification_type_no_favourites, false)

    companion object {

        /**
         * The when has no else branch and covers all five values, so a new type will not compile
         * until a branch is added; its result type is inferred as EventSubscriptionNotification.
         */
        fun fromSubscriptionType(subscriptionType: EventSubscriptionType) = when (subscriptionType) {
            EventSubscriptionType.FAVORITE -> Favorite
            EventSubscriptionType.EVENT_PROCESS -> Process
            EventSubscriptionType.EVENT_RESULT -> Result
            EventSubscriptionType.EVENT_START -> Start
            EventSubscriptionType.NO_FAVORITE -> NoFavorite
        }
    }

}
