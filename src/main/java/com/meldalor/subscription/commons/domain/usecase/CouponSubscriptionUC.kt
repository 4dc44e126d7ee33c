/*
 * Subscribes or unsubscribes a coupon marker through the remote data source, then mirrors a
 * successful result into the coupon repository. The outcome is returned as a Single of Resource: a
 * reported failure becomes Resource.Error with the result's error fields, and a thrown error
 * becomes Resource.Failure. If requested, non-error outcomes are also pushed to a relay.
 */
package com.meldalor.subscription.commons.domain.usecase

import com.meldalor.core.api.data.Resource
import com.meldalor.core.commons.ext.wrapIntoResource
import com.meldalor.subscription.api.domain.data.ResultSubscription
import com.meldalor.subscription.api.domain.repository.ICouponSubscriptionRepository
import com.meldalor.subscription.api.domain.usecase.ICouponSubscriptionUC
import com.meldalor.subscription.api.network.ISubscriptionDataSource
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class CouponSubscriptionUC @Inject constructor(
    private val subscriptionDataSource: ISubscriptionDataSource,
    private val couponSubscriptionRepository: ICouponSubscriptionRepository
) : ICouponSubscriptionUC {
    /**
     * Exposes the repository's stream directly rather than keeping a separate copy here.
     */
    override val rxCouponMarkerItems: Observable<Set<String>> = couponSubscriptionRepository.rxCouponMarkerItems

    /**
     * PublishRelay replays nothing and never terminates, so only observers already subscribed when
     * a call finishes receive its notification.
     */
    override val rxResultSubscribeNotification: PublishRelay<ResultSubscription> = PublishRelay.create()

    override fun subscribe(marker: String, isSubscribed: Boolean, shouldShowNotification: Boolean): Single<Resource<Unit>> {
        // In both branches the repository is changed only after the remote result reports success,
        // so a rejected request leaves stored markers unchanged.
        val single = if (isSubscribed) {
            subscriptionDataSource.subscribeToCoupon(marker)
                .flatMap { resultSubscribeCoupon ->
                    if (resultSubscribeCoupon.isSuccess()) {
                        couponSubscriptionRepository.addOrUpdateCouponMarker(marker)
                            .toSingle { Unit.wrapIntoResource() }
                    } else {
                        // A reported failure becomes a value, not an exception, so the chain
                        // completes normally.
                        Single.just(
                            Resource.Error<Unit>(
                                resultSubscribeCoupon.errorCode,
                                resultSubscribeCoupon.errorValue,
                                resultSubscribeCoupon.errorMessage
                            )
                        )
                    }
                }
        } else {
            subscriptionDataSource.unsubscribeFromCoupon(marker)
                .flatMap { resultUnsubscribeCoupon ->
                    if (resultUnsubscribeCoupon.isSuccess()) {
                        couponSubscriptionRepository.removeCouponMarker(marker)
                            .toSingle { Unit.wrapIntoResource() }
                    } else {
                        Single.just(
                            Resource.Error<Unit>(
                                resultUnsubscribeCoupon.errorCode,
                                resultUnsubscribeCoupon.errorValue,
                                resultUnsubscribeCoupon.errorMessage
                            )
                        )
                    }
                }
        }

        return single
            .doOnSuccess { if (shouldShowNotification && it !is Resource.Error<*>) rxResultSubscribeNotification.accept(ResultSubscription(marker, isSubscribed)) }
            .onErrorReturn { Resource.Failure(it) }
    }
}
