package com.meldalor.subscription.api.domain.usecase

import com.meldalor.core.api.data.Resource
import com.meldalor.subscription.api.domain.data.ResultSubscription
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Interface of providing operations
 * and delegating of managing with coupon subscriptions data
 */
interface ICouponSubscriptionUC {
    /**
     * Provides rx set of [String] coupon markers
     */
    val rxCouponMarkerItems: Observable<Set<String>>

    /**
     * Provides rx [ResultSubscription]
     */
    val rxResultSubscribeNotification: Observable<ResultSubscription>

    /**
     * Provides rx [Resource] of [Unit] subscribing
     * to the push notifications about the state of the coupon marker.
     */
    fun subscribe(
        marker: String,
        isSubscribed: Boolean,
        shouldShowNotification: Boolean = false
    ): Single<Resource<Unit>>
}
