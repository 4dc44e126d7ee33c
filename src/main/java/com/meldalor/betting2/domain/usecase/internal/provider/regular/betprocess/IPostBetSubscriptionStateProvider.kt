/*
 * Exposes the post-bet subscription state as a stream of optional values, where None means no
 * state.
 */
package com.meldalor.betting2.domain.usecase.internal.provider.regular.betprocess

import com.meldalor.betting2.domain.data.PostBetSubscriptionState
import com.gojuno.koptional.Optional

import io.reactivex.Observable

interface IPostBetSubscriptionStateProvider {

    val rxPostBetSubscriptionState: Observable<Optional<PostBetSubscriptionState>>

}
