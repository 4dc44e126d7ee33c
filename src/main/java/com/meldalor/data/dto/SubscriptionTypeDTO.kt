/*
 * Four cases with no data that mark how an item is followed: favorited, not subscribed, subscribed
 * to events, or subscribed to results.
 */
package com.meldalor.data.dto

import java.io.Serializable

sealed class SubscriptionTypeDTO {

    class AddedToFavorites : SubscriptionTypeDTO(), Serializable

    class HasNoSubscription : SubscriptionTypeDTO(), Serializable

    class SubscribedToEvents : SubscriptionTypeDTO(), Serializable

    class SubscribedToResults : SubscriptionTypeDTO(), Serializable

}
