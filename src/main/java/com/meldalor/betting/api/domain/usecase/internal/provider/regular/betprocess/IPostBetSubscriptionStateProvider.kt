/*
 * Single stream of post-bet subscription state, where an empty Optional is emitted when no state
 * is available.
 */
package com.meldalor.betting.api.domain.usecase.internal.provider.regular.betprocess

import com.meldalor.betting.api.domain.data.PostBetSubscriptionState
import com.gojuno.koptional.Optional

import io.reactivex.Observable

interface IPostBetSubscriptionStateProvider {
    val rxPostBetSubscriptionState: Observable<Optional<PostBetSubscriptionState>>
}
