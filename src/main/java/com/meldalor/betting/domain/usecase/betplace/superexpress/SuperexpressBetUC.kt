/*
 * Builds superexpress bet placement as a graph of Rx streams. Game info from the info agent,
 * outcome maps pushed through acceptOutcomes, and internal UI events feed the limits, stake,
 * coupon and input-state observables, most of them shared with replayingShare. Presentation turns
 * these streams into LiveData and one event Observable for the view. Interaction pushes outcomes,
 * visibility and UI events into the relays and starts bet placement. Bet progress is held in
 * rxBetPlaceProcess, which both the input state and the in-progress guard read.
 */
package com.meldalor.betting.domain.usecase.betplace.superexpress

import androidx.lifecycle.LiveData
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.betting.domain.controller.BetPlaceStatus
import com.meldalor.betting.domain.controller.IBetController
import com.meldalor.betting.domain.controller.IPreferencesController
import com.meldalor.betting.domain.data.BetInputSource
import com.meldalor.betting.domain.usecase.betplace.superexpress.internal.SuperexpressBetUcRxUtil
import com.meldalor.betting.domain.usecase.betplace.superexpress.internal.SuperexpressBetUcUtil
import com.meldalor.betting.ui.event.ExternalSuperexpressBetPlaceUIEvent
import com.meldalor.betting.ui.event.InternalBetPlaceUIEvent
import com.meldalor.betting.ui.vo.betplace.BetCarouselItemVO
import com.meldalor.betting.ui.vo.betplace.SuperexpressBetInputStateVO
import com.meldalor.core.ui.vo.moneyinput.MoneyInputVO
import com.meldalor.data.controller.contract.ICurrencyConverter
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.restriction.domain.agent.IRestrictionAgent
import com.meldalor.sdk.superexpress.model.SuperexpressCoupon
import com.meldalor.superexpress.domain.agent.ISuperexpressInfoAgent
import com.meldalor.superexpress.domain.info.model.SuperexpressInfoGameData
import com.meldalor.utils.filterSuccess
import com.meldalor.utils.toLiveData
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rx.replayingShare
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit

class SuperexpressBetUC(
        // Held here rather than through core's BaseUC, whose constructor takes the new-version
        // scopes and schedulers providers.
        private val scopesProvider: IScopesProvider,
        private val schedulersProvider: ISchedulerProvider,
        internal val locale: Locale,
        private val superexpressInfoAgent: ISuperexpressInfoAgent,
        internal val betController: IBetController,
        private val sessionWatcher: ISessionController.Watcher,
        private val sessionUpdater: ISessionController.Updater,
        private val profileWatcher: IProfileController.Watcher,
        private val preferencesWatcher: IPreferencesController.Watcher,
        private val restrictionAgent: IRestrictionAgent,
        private val currencyConverter: ICurrencyConverter,
        internal val currencyFormatter: CurrencyFormatter
) : ISuperexpressBetUC {

    /**
     * Starts at None, so no bet process is shown. handleBetPlaceStatus replaces it with each
     * status, and TerminatePlaceBetProcess resets it to None. Being a BehaviorRelay lets
     * isBetPlaceInProgress read the current value synchronously.
     */
    override val rxBetPlaceProcess: BehaviorRelay<Optional<SuperexpressBetInputStateVO.BetProcess>> =
            BehaviorRelay.createDefault(None)

    /**
     * A PublishRelay keeps no value, so a subscriber attached after an event never sees it. The
     * stake, keyboard, stake-source and external-event streams are all derived from it.
     */
    private val rxInternalUiEvent: Relay<InternalBetPlaceUIEvent> = PublishRelay.create()
    /**
     * Carries OnBetSuccess from handleBetPlaceStatus and is merged into
     * Presentation.externalUiEvent.
     */
    private val _externalUiEvent: Relay<List<ExternalSuperexpressBetPlaceUIEvent>> = PublishRelay.create()

    /**
     * Stays false until Interaction.updateIsVisibleToUser pushes a value.
     */
    private val rxIsVisibleToUserState: Relay<Boolean> = BehaviorRelay.createDefault(false)

    /**
     * Only successful results from the info agent pass filterSuccess, so failed loads produce no
     * game list.
     */
    private val rxGames: Observable<List<SuperexpressInfoGameData>> = superexpressInfoAgent
            .getSuperexpressInfoData()
            .filterSuccess()
            .map(SuperexpressBetUCRxGamesClosure)

    /**
     * Starts as an empty map so that combineLatest downstream can emit before any outcome is
     * picked. acceptOutcomes replaces the whole map rather than merging into it.
     */
    private val rxOutcomes: Relay<Map<Int, Int>> = BehaviorRelay.createDefault(emptyMap())

    private val rxGamesCount = rxGames.map(SuperexpressBetUCRxGamesCountClosure)

    /**
     * startWith(0) gives subscribers a count before both outcomes and games have emitted.
     * replayingShare keeps one upstream subscription and replays the latest count to late
     * subscribers.
     */
    override val rxOutcomesCount: Observable<Int> = Observable.combineLatest(rxOutcomes, rxGamesCount, SuperexpressBetUCSpecialInlinedCombineLatestClosure())
            .startWith(0)
            .replayingShare()

    /**
     * Limits are recomputed whenever the info data, profile currency or outcomes count changes,
     * using the currency converter.
     */
    private val rxLimits = SuperexpressBetUcRxUtil.createLimitsObservable(
            superexpressInfoAgent.getSuperexpressInfoData().filterSuccess(),
            profileWatcher.rxCurrency,
            rxOutcomesCount,
            currencyConverter
    ).replayingShare()

    private val rxStakeData = SuperexpressBetUcRxUtil.createStakeObservable(rxLimits, rxInternalUiEvent).replayingShare()

    /**
     * debounce sits after replayingShare, so each subscriber gets its own 200 ms window, and a
     * burst of changes yields only the last coupon. placeBet takes the first debounced coupon, so
     * placement waits out that window.
     */
    override val rxCoupon: Observable<SuperexpressCoupon> = SuperexpressBetUcRxUtil.createCouponObservable(
            superexpressInfoAgent.getSuperexpressInfoData().filterSuccess().map(SuperexpressBetUCRxCouponClosure),
            rxOutcomes,
            rxStakeData
    ).replayingShare().debounce(200, TimeUnit.MILLISECONDS)

    override val rxIsSuperexpressBettingRestricted: Observable<Boolean> = restrictionAgent
            .rxIsBettingRestricted
            .distinctUntilChanged()

    /**
     * Includes rxBetPlaceProcess and the restriction flag, so a status change or restriction
     * change produces a new input state.
     */
    private val rxStakeInputState = SuperexpressBetUcRxUtil.createBetInputStateVoObservable(
            rxLimits,
            profileWatcher.rxBalance,
            rxStakeData,
            rxOutcomesCount,
            rxBetPlaceProcess,
            rxIsSuperexpressBettingRestricted,
            currencyFormatter
    ).replayingShare()

    override val rxIsCustomKeyboardShown = SuperexpressBetUcRxUtil.createIsCustomKeyboardShownObservable(
            rxInternalUiEvent, rxStakeInputState
    )

    override val rxIsVisibleToUser = rxIsVisibleToUserState.distinctUntilChanged()

    override val rxIsDecimalSeparatorNeeded = profileWatcher.rxFracSize
            .map(SuperexpressBetUCRxIsDecimalSeparatorNeededClosure)
            .distinctUntilChanged()

    /**
     * Not shared, so carouselItems and inputSource each subscribe to it separately.
     */
    private val rxStakeSource = SuperexpressBetUcRxUtil.createStakeSourceObservable(rxInternalUiEvent)

    /**
     * Each call builds a new Presentation that reads the same relays and shared streams of this
     * use case.
     */
    override fun createPresentation(): ISuperexpressBetUC.Presentation = Presentation()

    /**
     * Each Interaction has its own betDisposable, but all of them share rxBetPlaceProcess, so the
     * in-progress guard applies across instances.
     */
    override fun createInteraction(): ISuperexpressBetUC.Interaction = Interaction()

    override fun acceptOutcomes(outcomes: Map<Int, Int>) = rxOutcomes.accept(outcomes)

    inner class Presentation : ISuperexpressBetUC.Presentation {

        internal val useCase: SuperexpressBetUC get() = this@SuperexpressBetUC

        override val outcomesCount: LiveData<Int> = rxOutcomesCount
                .distinctUntilChanged()
                .toLiveData()

        override val stake: LiveData<MoneyInputVO> = Observable.combineLatest(
                rxStakeData, profileWatcher.rxCurrency, profileWatcher.rxFracSize, SuperexpressBetUCPresentationSpecialInlinedCombineLatestClosure(this)
        ).subscribeOn(Schedulers.computation()).toLiveData()

        override val betInputState: LiveData<SuperexpressBetInputStateVO> = rxStakeInputState
                .distinctUntilChanged()
                .subscribeOn(Schedulers.computation())
                .toLiveData()

        // combineLatest emits nothing until all six sources have emitted at least once. After
        // that, distinctUntilChanged drops repeated carousel lists.
        override val carouselItems: LiveData<List<BetCarouselItemVO>> = Observable.combineLatest(
                profileWatcher.rxBalance,
                profileWatcher.rxFracSize,
                rxLimits,
                preferencesWatcher.rxBetSettings,
                rxStakeInputState,
                rxStakeSource,
                SuperexpressBetUCPresentationSpecialInlinedCombineLatestClosure2(this)
        ).distinctUntilChanged()
                .subscribeOn(Schedulers.computation())
                .toLiveData()

        override val showSignInRequirement: LiveData<Boolean> = sessionWatcher.rxIsSignedIn
                .subscribeOn(Schedulers.computation())
                .toLiveData()

        override val isVisibleToUser: LiveData<Boolean> = rxIsVisibleToUserState
                .distinctUntilChanged()
                .subscribeOn(Schedulers.computation())
                .toLiveData()

        // Exposed as a plain Observable rather than LiveData, so events are delivered only to
        // current subscribers and not replayed.
        override val externalUiEvent: Observable<List<ExternalSuperexpressBetPlaceUIEvent>> = Observable.merge(
                rxInternalUiEvent.map(SuperexpressBetUCPresentationExternalUiEventClosure),
                _externalUiEvent
        )
                .subscribeOn(Schedulers.computation())

        override val inputSource: LiveData<BetInputSource> = rxStakeSource
                .subscribeOn(Schedulers.computation())
                .toLiveData()
    }

    inner class Interaction : ISuperexpressBetUC.Interaction {

        internal val useCase: SuperexpressBetUC get() = this@SuperexpressBetUC

        // The closures reach the computation scheduler through here.
        internal val computationScheduler get() = schedulersProvider.computationScheduler

        /**
         * Holds the running placement so that a new placeBet can dispose a previous one.
         */
        internal var betDisposable: Disposable? = null

        override fun acceptOutcomes(outcomes: Map<Int, Int>) = this@SuperexpressBetUC.acceptOutcomes(outcomes)

        override fun updateIsVisibleToUser(isVisibleToUser: Boolean) = rxIsVisibleToUserState.accept(isVisibleToUser)

        /**
         * The event is pushed into the relay before it is dispatched, so the derived stake and
         * keyboard streams see it before a placement starts.
         */
        override fun handleUiEvent(uiEvent: InternalBetPlaceUIEvent) {
            rxInternalUiEvent.accept(uiEvent)
            when (uiEvent) {
                is InternalBetPlaceUIEvent.PlaceBet ->
                    placeBet()

                is InternalBetPlaceUIEvent.TerminatePlaceBetProcess ->
                    rxBetPlaceProcess.accept(None)

                else -> {}
            }
        }

        /**
         * Returns early while the relay holds InProgress. Otherwise it disposes any earlier
         * placement, so at most one placement subscription per Interaction is live.
         */
        private fun placeBet() {
            if (isBetPlaceInProgress()) return
            val betDisposable = this.betDisposable
            if (betDisposable != null && !betDisposable.isDisposed) betDisposable.dispose()

            // firstOrError fails if rxCoupon completes without a coupon. doFinally runs on
            // completion, error or dispose, and the subscription is cancelled when
            // onClearDisposables is cleared.
            this.betDisposable = rxCoupon.firstOrError()
                    .flatMapObservable(SuperexpressBetUCInteractionPlaceBetClosure2(this))
                    .doFinally(SuperexpressBetUCInteractionPlaceBetClosure3(this))
                    .subscribe()
                    .addTo(scopesProvider.onClearDisposables)
        }

        /**
         * On success, the session refresh is scheduled and OnBetSuccess is emitted before the
         * process VO is published. Statuses that are not successes only update rxBetPlaceProcess.
         */
        internal fun handleBetPlaceStatus(betPlaceStatus: BetPlaceStatus) {
            if (betPlaceStatus is BetPlaceStatus.Success) {
                updateSessionInfo()
                _externalUiEvent.accept(listOf(ExternalSuperexpressBetPlaceUIEvent.OnBetSuccess))
            }
            rxBetPlaceProcess.accept(SuperexpressBetUcUtil.createBetPlaceProcessVo(betPlaceStatus).toOptional())
        }

        /**
         * Waits one second, then updates the session and discards its result. Because the
         * subscription is added to onClearDisposables, clearing the scope cancels a pending
         * refresh.
         */
        private fun updateSessionInfo() {
            Completable.complete()
                    .delay(1, TimeUnit.SECONDS)
                    .andThen(sessionUpdater.updateSession().ignoreElement())

                    .observeOn(schedulersProvider.ioScheduler)

                    .subscribe()
                    .addTo(scopesProvider.onClearDisposables)
        }

        /**
         * A null relay value and None both become null through toNullable, so either one reads as
         * not in progress.
         */
        private fun isBetPlaceInProgress(): Boolean = rxBetPlaceProcess.value
                ?.toNullable() is SuperexpressBetInputStateVO.BetProcess.InProgress
    }
}
