/*
 * Implements the superexpress betting contract by delegating to a superexpress bet state use case,
 * built in the constructor from the info agent, the bet controller and the session updater. A
 * state stream provider wraps that use case together with the profile watcher, and the single
 * state object it creates is published through Observable.just. The selection stream and every
 * command forward to the state use case's events, stake data or bet process providers.
 */
package com.meldalor.betting2.domain.usecase

import com.meldalor.betting.domain.controller.IBetController
import com.meldalor.betting.domain.controller.IPreferencesController
import com.meldalor.betting2.domain.data.SuperexpressBetStateStreams
import com.meldalor.betting2.domain.data.SuperexpressCarouselItemPayload
import com.meldalor.betting2.domain.usecase.internal.data.SuperexpressSelection
import com.meldalor.betting2.domain.usecase.internal.data.SuperexpressSelectionType
import com.meldalor.betting2.domain.usecase.internal.statestream.superexpress.SuperexpressBetStateStreamProvider
import com.meldalor.betting2.domain.usecase.internal.usecase.superexpress.ISuperexpressBetStateUC
import com.meldalor.betting2.domain.usecase.internal.usecase.superexpress.SuperexpressBetStateUC
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.superexpress.domain.agent.ISuperexpressInfoAgent
import com.meldalor.superexpress.domain.info.model.SuperexpressGameSelection

import io.reactivex.Completable
import io.reactivex.Observable

import java.math.BigDecimal

/**
 * superexpressInfoAgent is a plain constructor parameter rather than a property, and is read only
 * while building the state use case.
 */
class SuperexpressBetUC(
        private val betController: IBetController,
        superexpressInfoAgent: ISuperexpressInfoAgent,
        private val sessionWatcher: ISessionController.Watcher,
        private val sessionUpdater: ISessionController.Updater,
        private val profileWatcher: IProfileController.Watcher,
        private val preferencesWatcher: IPreferencesController.Watcher) : ISuperexpressBetUC {

    /**
     * Created once per instance, so every command below acts on this same state use case.
     */
    private val betStateUC: ISuperexpressBetStateUC = SuperexpressBetStateUC(
            superexpressInfoAgent,
            betController,
            sessionUpdater
    )

    /**
     * Must be declared after betStateUC, because property initializers run in declaration order
     * and this one reads it.
     */
    private val betStateStreamProvider =
            SuperexpressBetStateStreamProvider(betStateUC, profileWatcher)

    /**
     * create() runs once, at construction; every subscriber receives that same value, and the
     * stream then completes.
     */
    override val rxStateStreams: Observable<SuperexpressBetStateStreams> =
            Observable.just(betStateStreamProvider.create())

    override val rxSelection: Observable<SuperexpressSelection> =
            betStateUC.eventsProvider.rxSelection

    override fun acceptOutcomes(outcomes: Map<Int, Int>, type: SuperexpressSelectionType) {
        betStateUC.eventsProvider.acceptSelection(outcomes, type)
    }

    override fun toggleOutcome(position: Int, selection: SuperexpressGameSelection): Completable =
            betStateUC.eventsProvider.toggleOutcome(position, selection)

    override fun selectCarouselItem(carouselItem: SuperexpressCarouselItemPayload): Completable {
        // Used as an expression, the outer and inner when must stay exhaustive, so adding a
        // payload case requires a new branch here. AutoSelect picks random, favorite or outsider
        // outcomes, and Back cancels or reverts the selection.
        return when (carouselItem) {
            is SuperexpressCarouselItemPayload.AutoSelect -> {
                when (carouselItem) {
                    SuperexpressCarouselItemPayload.AutoSelect.Random ->
                        betStateUC.eventsProvider.randomizeOutcomes()
                    SuperexpressCarouselItemPayload.AutoSelect.Favorites ->
                        betStateUC.eventsProvider.pickFavorites()
                    SuperexpressCarouselItemPayload.AutoSelect.Outsiders ->
                        betStateUC.eventsProvider.pickOutsiders()
                }
            }
            is SuperexpressCarouselItemPayload.Back -> {
                when (carouselItem) {
                    SuperexpressCarouselItemPayload.Back.CancelSelection ->
                        betStateUC.eventsProvider.cancelSelection()
                    SuperexpressCarouselItemPayload.Back.RevertSelection ->
                        betStateUC.eventsProvider.revertSelection()
                }
            }
        }
    }

    /**
     * Null is forwarded unchanged to the stake data provider.
     */
    override fun notifyOnManualStakeChange(value: BigDecimal?) {
        betStateUC.stakeDataProvider.setManualStakeValue(value)
    }

    override fun placeBet(): Completable {
        return betStateUC.betProcessProvider.placeBet()
    }

    /**
     * An acknowledgement of either outcome takes the same path, resetting the bet process status.
     */
    override fun acknowledgeBetResult(isSuccess: Boolean): Completable {
        return betStateUC.betProcessProvider.resetStatus()
    }
}
