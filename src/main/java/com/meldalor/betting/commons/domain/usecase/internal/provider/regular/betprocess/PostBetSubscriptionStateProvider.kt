/*
 * Exposes, for each bet placement status, the subscription options to offer after a bet. Each new
 * status from IBetProcessProvider cancels the previous inner stream through switchMap. Only a
 * Success status switches to the subscription data stream, and each of its updates becomes a
 * PostBetSubscriptionState. Any other status, including no status, emits a single None.
 */
package com.meldalor.betting.commons.domain.usecase.internal.provider.regular.betprocess

import com.meldalor.betting.api.domain.data.BetPlaceStatus
import com.meldalor.betting.api.domain.data.PostBetSubscriptionState
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.betprocess.IBetProcessProvider
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.betprocess.IPostBetSubscriptionStateProvider
import com.meldalor.betting.api.domain.usecase.internal.provider.subscription.ISubscriptionProvider
import com.meldalor.core.api.data.EventSubscriptionType
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional

import io.reactivex.Observable

internal class PostBetSubscriptionStateProvider(
    betProcessProvider: IBetProcessProvider,
    subscriptionProvider: ISubscriptionProvider
) : IPostBetSubscriptionStateProvider {

    override val rxPostBetSubscriptionState: Observable<Optional<PostBetSubscriptionState>> =
        betProcessProvider.rxBetPlaceStatus.switchMap { betPlaceStatus ->
            when (betPlaceStatus.toNullable()) {
                is BetPlaceStatus.Success -> {
                    // The second constructor argument is true only when the current event
                    // subscription type is EVENT_PROCESS. Event availability and the coupon
                    // subscription flag are passed through unchanged.
                    subscriptionProvider.getRxSubscriptionData().map { subscriptionData ->
                        PostBetSubscriptionState(
                            subscriptionData.isSubscriptionToEventAvailable,
                            subscriptionData.currentEventSubscriptionType == EventSubscriptionType.EVENT_PROCESS,
                            subscriptionData.isSubscribedToCoupon
                        ).toOptional()
                    }
                }
                else -> {
                    Observable.just(None)
                }
            }
        }

}
