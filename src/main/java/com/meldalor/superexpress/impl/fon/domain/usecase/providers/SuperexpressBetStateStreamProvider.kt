/*
 * Builds the bet-screen streams by feeding the use case's event, stake, limit and bet-process
 * observables into four sub-providers and bundling their outputs in create(). The
 * betting-disallowed provider must stay declared before the carousel and input providers, because
 * their initializers read its rxBettingDisallowedState and Kotlin runs property initializers in
 * declaration order. The stake data, limits and bet-status observables go to both the
 * disallowed-state and input providers, and the profile watcher goes to three of them.
 */
package com.meldalor.superexpress.impl.fon.domain.usecase.providers

import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.superexpress.impl.fon.domain.models.SuperexpressBetStateStreams
import com.meldalor.superexpress.impl.fon.domain.usecase.ISuperexpressBetStateUC

class SuperexpressBetStateStreamProvider(
    superexpressBetStateUC: ISuperexpressBetStateUC,
    profileWatcher: IProfileController.Watcher
) {

    /**
     * Variant and selected-quote counts from the events provider drive the info stream, which
     * create() also maps to rxAreOutcomesSelected.
     */
    private val superexpressBetInfoStateProvider = SuperexpressBetInfoStateProvider(
        rxSuccessfulVariantsCount = superexpressBetStateUC.eventsProvider.rxVariantsCount,
        rxSelectedQuotesCount = superexpressBetStateUC.eventsProvider.rxSelectedQuotesCount
    )

    private val bettingDisallowedStateProvider = SuperexpressBettingDisallowedStateProvider(
        rxStakeData = superexpressBetStateUC.stakeDataProvider.rxStakeData,
        rxLimits = superexpressBetStateUC.stakeLimitsProvider.rxStakeLimits,
        rxBetPlaceStatus = superexpressBetStateUC.betProcessProvider.rxBetPlaceStatus,
        profileWatcher = profileWatcher
    )

    /**
     * Receives the blocked-state stream so that a bet in progress can lock carousel actions.
     */
    private val carouselStateProvider = SuperexpressCarouselStateProvider(
        rxHasBookmakersPercentage = superexpressBetStateUC.eventsProvider.rxHasBookmakersPercentage,
        rxHasPoolPercentage = superexpressBetStateUC.eventsProvider.rxHasPoolPercentage,
        rxSelection = superexpressBetStateUC.eventsProvider.rxSelection,
        rxBettingDisallowedState = bettingDisallowedStateProvider.rxBettingDisallowedState,
        profileWatcher = profileWatcher
    )

    private val betInputStateProvider = SuperexpressBetInputStateProvider(
        rxStakeData = superexpressBetStateUC.stakeDataProvider.rxStakeData,
        rxLimits = superexpressBetStateUC.stakeLimitsProvider.rxStakeLimits,
        rxBettingDisallowedState = bettingDisallowedStateProvider.rxBettingDisallowedState,
        rxBetPlaceStatus = superexpressBetStateUC.betProcessProvider.rxBetPlaceStatus,
        profileWatcher = profileWatcher
    )

    /**
     * Outcomes count as selected once they make at least one variant. For example, 0 variants
     * gives false.
     */
    fun create(): SuperexpressBetStateStreams.Bet = SuperexpressBetStateStreams.Bet(
        rxSuperexpressBetInfoState = superexpressBetInfoStateProvider.rxSuperexpressBetInfo,
        rxAreOutcomesSelected = superexpressBetInfoStateProvider.rxSuperexpressBetInfo.map { it.variantsCount > 0 },
        rxCarouselItems = carouselStateProvider.rxCarouselItems,
        rxInputState = betInputStateProvider.rxInputState
    )
}
