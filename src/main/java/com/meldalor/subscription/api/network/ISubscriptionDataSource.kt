package com.meldalor.subscription.api.network

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.session.api.network.response.BaseResponse
import com.meldalor.subscription.api.network.data.EventSubscriptionTypeModel
import com.meldalor.subscription.api.network.data.PushStatus
import io.reactivex.Single

/**
 * Provides remote requests for push subscriptions
 */
interface ISubscriptionDataSource {
    /**
     * Provides rx [List] of [Int] ids of subscribed teams
     * from request in format list of [Int] ids.
     */
    fun subscribeToTeamIds(ids: List<Int>): Single<FallibleInstance<List<Int>>>

    /**
     * Provides rx [BaseResponse] subscribing to coupon push notifications.
     */
    fun subscribeToCoupon(marker: String): Single<BaseResponse>

    /**
     * Provides rx [BaseResponse] unsubscribing from coupon push notifications.
     */
    fun unsubscribeFromCoupon(marker: String): Single<BaseResponse>

    /**
     * Provides rx [BaseResponse] subscribing to event push notifications.
     */
    fun subscribeToEvent(
        eventId: Int,
        subscriptionType: EventSubscriptionTypeModel
    ): Single<BaseResponse>

    /**
     * Provides rx [BaseResponse] unsubscribing from event push notifications.
     */
    fun unsubscribeFromEvent(eventId: Int): Single<BaseResponse>

    /**
     * Registers subscriber for push notifications on device.
     */
    fun register(clientId: Long?): Single<BaseResponse>

    /**
     * Removes subscriber for push notifications on device
     */
    fun unregister(clientId: Long?): Single<BaseResponse>

    /**
     * Publishes custom id providing rx [BaseResponse] to know its status
     */
    fun publishCustomId(type: String, id: String): Single<BaseResponse>

    /**
     * Sends delivery status rx [BaseResponse] back to backend
     */
    fun sendReport(pushId: String, buttonId: String?, status: PushStatus): Single<BaseResponse>
}
