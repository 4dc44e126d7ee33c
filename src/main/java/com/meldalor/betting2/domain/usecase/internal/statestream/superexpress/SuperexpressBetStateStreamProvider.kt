/*
 * Assembles the reactive UI state streams for superexpress betting from the streams of one
 * ISuperexpressBetStateUC and a profile watcher. An info provider, a carousel provider and an
 * input provider each turn UC streams into widget state. The carousel and input providers share
 * one betting-disallowed stream. create() packages these streams into
 * SuperexpressBetStateStreams.Bet, adding a derived outcomes-selected flag and a constant post-bet
 * state.
 */
package com.meldalor.betting2.domain.usecase.internal.statestream.superexpress

import com.meldalor.betting2.domain.data.SuperexpressBetStateStreams
import com.meldalor.betting2.domain.usecase.internal.provider.superexpress.bettingdisallowed.ISuperexpressBettingDisallowedStateProvider
import com.meldalor.betting2.domain.usecase.internal.provider.superexpress.bettingdisallowed.SuperexpressBettingDisallowedStateProvider
import com.meldalor.betting2.domain.usecase.internal.provider.superexpress.widgetstate.ISuperexpressBetInfoStateProvider
import com.meldalor.betting2.domain.usecase.internal.provider.superexpress.widgetstate.ISuperexpressBetInputStateProvider
import com.meldalor.betting2.domain.usecase.internal.provider.superexpress.widgetstate.ISuperexpressCarouselStateProvider
import com.meldalor.betting2.domain.usecase.internal.provider.superexpress.widgetstate.SuperexpressBetInfoStateProvider
import com.meldalor.betting2.domain.usecase.internal.provider.superexpress.widgetstate.SuperexpressBetInputStateProvider
import com.meldalor.betting2.domain.usecase.internal.provider.superexpress.widgetstate.SuperexpressCarouselStateProvider
import com.meldalor.betting2.domain.usecase.internal.usecase.superexpress.ISuperexpressBetStateUC
import com.meldalor.data.controller.contract.IProfileController

import io.reactivex.Observable

internal class SuperexpressBetStateStreamProvider(
    superexpressBetStateUC: ISuperexpressBetStateUC,
    profileWatcher: IProfileController.Watcher
) {
    private val superexpressBetInfoStateProvider: ISuperexpressBetInfoStateProvider = SuperexpressBetInfoStateProvider(
        superexpressBetStateUC.eventsProvider.rxSuccessfulOutcomesCount
    )

    /**
     * This provider is built with no inputs, so its disallowed state does not depend on the UC
     * streams. It must stay above the carousel and input providers, whose initializers read it in
     * declaration order.
     */
    private val bettingDisallowedStateProvider: ISuperexpressBettingDisallowedStateProvider =
        SuperexpressBettingDisallowedStateProvider()

    private val carouselStateProvider: ISuperexpressCarouselStateProvider =
        SuperexpressCarouselStateProvider(
            rxHasExtras = superexpressBetStateUC.eventsProvider.rxHasExtras,
            rxSelection = superexpressBetStateUC.eventsProvider.rxSelection,
            rxBettingDisallowedState = bettingDisallowedStateProvider.rxBettingDisallowedState,
            profileWatcher = profileWatcher
        )

    private val betInputStateProvider: ISuperexpressBetInputStateProvider =
        SuperexpressBetInputStateProvider(
            rxStakeData = superexpressBetStateUC.stakeDataProvider.rxStakeData,
            rxLimits = superexpressBetStateUC.stakeLimitsProvider.rxStakeLimits,
            rxBettingDisallowedState = bettingDisallowedStateProvider.rxBettingDisallowedState,
            rxBetPlaceStatus = superexpressBetStateUC.betProcessProvider.rxBetPlaceStatus,
            profileWatcher = profileWatcher
        )

    fun create() = SuperexpressBetStateStreams.Bet(
        rxSuperexpressBetInfoState = superexpressBetInfoStateProvider.rxSuperexpressBetInfoState,
        rxAreOutcomesSelected = superexpressBetInfoStateProvider.rxSuperexpressBetInfoState.map {
            // The flag is true once at least one outcome is counted: a count of 0 maps to false
            // and a count of 3 maps to true, while a negative count would also give false.
            it.outcomesCount > 0
        },
        rxPostBetState = Observable.just(false),
        rxCarouselState = carouselStateProvider.rxCarouselState,
        rxInputState = betInputStateProvider.rxInputState
    )
}
