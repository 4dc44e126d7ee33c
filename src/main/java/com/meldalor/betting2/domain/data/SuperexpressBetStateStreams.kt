/*
 * Either None, which carries nothing, or Bet, which groups five RxJava Observables for bet info,
 * outcome selection, post-bet flag, carousel and input state.
 */
package com.meldalor.betting2.domain.data

import io.reactivex.Observable

sealed class SuperexpressBetStateStreams {

    object None : SuperexpressBetStateStreams()

    class Bet(
        val rxSuperexpressBetInfoState: Observable<SuperexpressBetInfoState>,
        val rxAreOutcomesSelected: Observable<Boolean>,
        val rxPostBetState: Observable<Boolean>,
        val rxCarouselState: Observable<SuperexpressBetCarouselState>,
        val rxInputState: Observable<BetInputState>
    ) : SuperexpressBetStateStreams()
}
