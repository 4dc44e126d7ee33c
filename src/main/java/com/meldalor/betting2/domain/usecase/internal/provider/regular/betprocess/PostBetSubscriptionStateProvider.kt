/*
 * Turns the bet placement status stream into an optional post-bet subscription state. While the
 * latest status is not a successful placement it emits None. Once it is, it follows the
 * subscription data stream and maps each item into the visibility and checked flags of the
 * subscription options. switchMap drops the previous inner stream whenever a new status arrives,
 * and distinctUntilChanged suppresses repeated equal states.
 */
package com.meldalor.betting2.domain.usecase.internal.provider.regular.betprocess

import com.meldalor.betting.domain.controller.BetPlaceStatus
import com.meldalor.betting2.domain.data.PostBetSubscriptionState
import com.meldalor.betting2.domain.usecase.internal.provider.subscription.ISubscriptionProvider
import com.meldalor.subscription.domain.model.EventSubscriptionType
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional

import io.reactivex.Observable

internal class PostBetSubscriptionStateProvider(
    betProcessProvider: IBetProcessProvider,
    subscriptionProvider: ISubscriptionProvider
) : IPostBetSubscriptionStateProvider {

    override val rxPostBetSubscriptionState: Observable<Optional<PostBetSubscriptionState>> =
        betProcessProvider.rxBetPlaceStatus.switchMap { betPlaceStatusOpt ->
            if (betPlaceStatusOpt.toNullable() !is BetPlaceStatus.Success) {
                Observable.just(None)
            } else {
                subscriptionProvider.rxSubscriptionData.map {
                    PostBetSubscriptionState(
                        isSubscriptionToEventVisible = it.isSubscriptionToEventAvailable,
                        isSubscribedToEventChecked = it.currentEventSubscriptionType == EventSubscriptionType.EVENT_PROCESS,
                        isSubscribedToCouponChecked = it.isSubscribedToCoupon
                    ).toOptional()
                }

            }
        }.distinctUntilChanged()
}
