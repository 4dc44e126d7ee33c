/*
 * Subscribes or unsubscribes a coupon marker through the SDK handle, then mirrors the outcome in
 * the local repository, returning a Single of Resource. The remote call always runs first, and the
 * repository is changed only when its response passes isOk; otherwise that response is wrapped in
 * Resource.Error. Successful results can also publish a ResultSubscription on a shared relay. Any
 * thrown error becomes Resource.Failure rather than an onError signal.
 */
package com.meldalor.subscription.domain.usecase

import com.meldalor.data.resource.Resource
import com.meldalor.sdk.SubscriptionHandle
import com.meldalor.subscription.domain.model.ResultSubscription
import com.meldalor.subscription.domain.repository.ICouponSubscriptionRepository
import com.meldalor.utils.isOk
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Single

class CouponSubscriptionUC(
    private val subscriptionHandle: SubscriptionHandle,
    private val couponSubscriptionRepository: ICouponSubscriptionRepository
) : ICouponSubscriptionUC {


    override val rxCouponMarkerItems: Observable<Set<String>> =
        couponSubscriptionRepository.rxCouponMarkerItems

    /**
     * PublishRelay holds no value and never terminates, so observers receive only notifications
     * accepted after they subscribe.
     */
    override val rxResultSubscribeNotification: PublishRelay<ResultSubscription> =
        PublishRelay.create<ResultSubscription>()

    override fun subscribe(
        marker: String,
        isSubscribed: Boolean,
        shouldShowNotification: Boolean
    ): Single<Resource<Unit>> = when (isSubscribed) {
        true -> {
            subscriptionHandle.subscribeToCoupon(marker)
                .flatMap {
                    if (it.isOk) {
                        couponSubscriptionRepository.addOrUpdateCouponMarker(marker)
                            .toSingle { Resource.Success(Unit, Resource.Source.ACTIVE) }
                    } else {
                        Single.just(Resource.Error(it))
                    }
                }
        }
        false -> subscriptionHandle.unsubscribeFromCoupon(marker)
            .flatMap {
                if (it.isOk) {
                    couponSubscriptionRepository.removeCouponMarker(marker)
                        .toSingle { Resource.Success(Unit, Resource.Source.ACTIVE) }
                } else {
                    Single.just(Resource.Error(it))
                }
            }
    }.doOnSuccess {
        // This runs before onErrorReturn, so neither Error nor Failure results ever reach the
        // relay.
        if (shouldShowNotification && it is Resource.Success) {
            rxResultSubscribeNotification.accept(
                ResultSubscription(
                    marker = marker,
                    isSubscribed = isSubscribed
                )
            )
        }
    }.onErrorReturn { Resource.Failure(it) }
}
