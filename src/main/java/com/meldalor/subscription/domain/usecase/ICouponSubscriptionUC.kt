/*
 * Declares the coupon subscription contract: a stream of subscribed marker sets, a stream of
 * result notifications, and a subscribe call that reports its outcome as a Single Resource.
 */
package com.meldalor.subscription.domain.usecase

import com.meldalor.data.resource.Resource
import com.meldalor.subscription.domain.model.ResultSubscription

import io.reactivex.Observable
import io.reactivex.Single

interface ICouponSubscriptionUC {

    val rxCouponMarkerItems: Observable<Set<String>>

    val rxResultSubscribeNotification: Observable<ResultSubscription>

    fun subscribe(marker: String, isSubscribed: Boolean, shouldShowNotification: Boolean = false): Single<Resource<Unit>>
}
