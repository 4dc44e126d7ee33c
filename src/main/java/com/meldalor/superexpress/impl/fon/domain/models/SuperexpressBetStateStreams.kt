/*
 * Groups the observable streams a bet sheet needs: bet info, whether any outcome is selected,
 * carousel items and input state. None stands for the case where no bet state exists.
 */
package com.meldalor.superexpress.impl.fon.domain.models

import com.meldalor.betting.api.domain.data.BetInputState
import io.reactivex.Observable

sealed class SuperexpressBetStateStreams {

    class Bet(
        val rxSuperexpressBetInfoState: Observable<SuperexpressBetInfo>,
        val rxAreOutcomesSelected: Observable<Boolean>,
        val rxCarouselItems: Observable<List<SuperexpressCarouselItem>>,
        val rxInputState: Observable<BetInputState>
    ) : SuperexpressBetStateStreams()

    object None : SuperexpressBetStateStreams()
}
