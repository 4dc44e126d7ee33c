/*
 * Acts as the superexpress bet facade: it builds a bet-settings provider, a bet state use case and
 * a stream provider from the injected controllers, then forwards every selection, stake and
 * placement call to the state use case's events, stake and process providers. Because every
 * override goes through the one betStateUC instance, these calls and the published streams share
 * its selection and bet status. After a bet, acknowledgeBetResult must run so the status is reset
 * before any coupon clearing.
 */
package com.meldalor.superexpress.impl.fon.domain.usecase

import com.meldalor.betting.api.domain.controller.IBetPreferencesController
import com.meldalor.betting.api.domain.usecase.internal.provider.betsettings.IBetSettingsProvider
import com.meldalor.betting.commons.domain.usecase.internal.provider.betsettings.BetSettingsProvider
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.superexpress.api.domain.usecase.ISuperexpressUC
import com.meldalor.superexpress.api.domain.usecase.models.SuperexpressCarouselItemPayload
import com.meldalor.superexpress.impl.fon.domain.models.CompositeQuoteId
import com.meldalor.superexpress.impl.fon.domain.models.SuperexpressBetStateStreams
import com.meldalor.superexpress.impl.fon.domain.models.SuperexpressSelection
import com.meldalor.superexpress.impl.fon.domain.usecase.providers.SuperexpressBetStateStreamProvider
import io.reactivex.Completable
import io.reactivex.Observable
import java.math.BigDecimal
import javax.inject.Inject

class SuperexpressBetUC @Inject constructor(
    private val superexpressUC: ISuperexpressUC,
    sessionController: ISessionController,
    profileWatcher: IProfileController.Watcher,
    betPreferencesWatcher: IBetPreferencesController.Watcher,
    betPreferencesConsumer: IBetPreferencesController.Consumer,
    betPreferencesUpdater: IBetPreferencesController.Updater,
) : ISuperexpressBetUC {

    /**
     * Used only by acknowledgeBetResult, to read whether the coupon should be cleared after a bet.
     */
    private val betSettingsProvider: IBetSettingsProvider = BetSettingsProvider(
        sessionWatcher = sessionController.watcher,
        profileWatcher = profileWatcher,
        betPreferencesWatcher = betPreferencesWatcher,
        betPreferencesConsumer = betPreferencesConsumer,
        betPreferencesUpdater = betPreferencesUpdater,
        // Superexpress bets take no bonus free bet.
        selectedBonusFreeBetDataSource = null,
    )

    /**
     * Built once per facade; the stream provider and every override below share this instance and
     * therefore its state.
     */
    private val betStateUC: ISuperexpressBetStateUC = SuperexpressBetStateUC(
        superexpressUC = superexpressUC,
        sessionUpdater = sessionController.updater,
    )

    /**
     * Takes the same betStateUC, so the streams it creates reflect selections and bets made
     * through this class.
     */
    private val betStateStreamProvider = SuperexpressBetStateStreamProvider(
        superexpressBetStateUC = betStateUC,
        profileWatcher = profileWatcher,
    )

    /**
     * The streams bundle is created eagerly at construction and emitted once, so every subscriber
     * gets the same instance.
     */
    override val rxStateStreams: Observable<SuperexpressBetStateStreams> = Observable.just(betStateStreamProvider.create())

    override val rxSelection: Observable<SuperexpressSelection> = betStateUC.eventsProvider.rxSelection

    override fun loadOutcomes(): Completable = betStateUC.eventsProvider.loadOutcomes()

    override fun toggleOutcome(quoteID: CompositeQuoteId): Completable = betStateUC.eventsProvider.toggleOutcome(quoteID)

    /**
     * Both nested whens are expressions, so they must cover every payload; for example Outsiders
     * maps to pickPool and RevertSelection to revertSelection.
     */
    override fun selectCarouselItem(carouselItem: SuperexpressCarouselItemPayload): Completable = when (carouselItem) {
        is SuperexpressCarouselItemPayload.AutoSelect -> when (carouselItem) {
            SuperexpressCarouselItemPayload.AutoSelect.Random -> betStateUC.eventsProvider.randomizeOutcomes()
            SuperexpressCarouselItemPayload.AutoSelect.Favorites -> betStateUC.eventsProvider.pickBookmakers()
            SuperexpressCarouselItemPayload.AutoSelect.Outsiders -> betStateUC.eventsProvider.pickPool()
        }
        is SuperexpressCarouselItemPayload.Back -> when (carouselItem) {
            SuperexpressCarouselItemPayload.Back.CancelSelection -> betStateUC.eventsProvider.clearSelection()
            SuperexpressCarouselItemPayload.Back.RevertSelection -> betStateUC.eventsProvider.revertSelection()
        }
    }

    /**
     * Unlike the other calls this is synchronous and returns nothing; the restore flag is passed
     * through unchanged.
     */
    override fun notifyOnManualStakeChange(value: BigDecimal, isRestoredFromSavedState: Boolean) {
        betStateUC.stakeDataProvider.setManualStakeValue(value, isRestoredFromSavedState)
    }

    override fun placeBet(): Completable = betStateUC.betProcessProvider.placeBet()

    /**
     * The status reset always runs first; the selection is cleared only when the bet succeeded and
     * clearCouponAfterBet is true, so null settings or a false flag leave the selection as it is.
     */
    override fun acknowledgeBetResult(isSuccess: Boolean): Completable =
        betStateUC.betProcessProvider.resetStatus().andThen(
            if (isSuccess && betSettingsProvider.betSettings?.clearCouponAfterBet == true) {
                betStateUC.eventsProvider.clearSelection()
            } else {
                Completable.complete()
            }
        )

}
