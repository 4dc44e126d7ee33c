/*
 * Maps each EventSubscriptionType to one fixed notification singleton whose title is a string
 * resource. Every case is clickable except NoFavorite. Callers get a value through
 * fromSubscriptionType instead of naming the objects directly.
 */
package com.meldalor.subscription.domain.notification

import com.meldalor.R
import com.meldalor.core.vo.StringVO
import com.meldalor.subscription.domain.model.EventSubscriptionType

/**
 * Sealed, so the set of event notifications is closed. Subclasses pass only a resource id, which
 * the constructor wraps in StringVO.Resource for the base title.
 */
sealed class EventSubscriptionNotification(
    titleId: Int,
    isClickable: Boolean = true
) : SubscriptionNotification(
    title = StringVO.Resource(titleId),
    isClickable = isClickable
) {
    object Process : EventSubscriptionNotification(R.string.subscription_notification_type_event_all)
    object Start : EventSubscriptionNotification(R.string.subscription_notification_type_event_start)
    object Result : EventSubscriptionNotification(R.string.subscription_notification_type_event_result)

    object Favorite : EventSubscriptionNotification(R.string.subscription_notification_type_add_to_favourites)
    /**
     * The false argument makes this the only event notification that is not clickable.
     */
    object NoFavorite : EventSubscriptionNotification(R.string.subscription_notification_type_no_favourites, false)

    companion object {

        fun fromSubscriptionType(subscriptionType: EventSubscriptionType): EventSubscriptionNotification {
            // This when has no else branch, so adding a constant to EventSubscriptionType stops
            // compilation until it is mapped here. For example, FAVORITE returns the shared
            // Favorite object.
            return when (subscriptionType) {
                EventSubscriptionType.EVENT_PROCESS -> Process
                EventSubscriptionType.EVENT_START -> Start
                EventSubscriptionType.EVENT_RESULT -> Result
                EventSubscriptionType.FAVORITE -> Favorite
                EventSubscriptionType.NO_FAVORITE -> NoFavorite
            }
        }
    }
}
