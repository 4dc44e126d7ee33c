/*
 * Builds the reactive state of a multi-item betting coupon on top of BetUC. Accepted items from
 * the coupon repository feed the streams for bet type, item data packs, item bundles, the coupon
 * itself and widget view state. Most derived streams use replayingShare, so their upstream work is
 * shared and a late subscriber gets the last value at once. Presentation turns these streams into
 * LiveData for the UI, throttling them or moving them to the computation scheduler where needed.
 * Interaction handles UI events and bet results by writing to the repository or to relays. The
 * only mutable field, the hide-after-success flag, is set through Interaction and read whenever
 * rxIsCouponVisible emits.
 */
package com.meldalor.betting.domain.usecase.betplace.coupon

import androidx.lifecycle.LiveData

import com.meldalor.DEFAULT_CURRENCY
import com.meldalor.betting.domain.controller.BetPlaceStatus
import com.meldalor.betting.domain.controller.IBetController
import com.meldalor.betting.domain.controller.IPreferencesController
import com.meldalor.betting.domain.data.BetInputSource
import com.meldalor.betting.domain.data.BetMode
import com.meldalor.betting.domain.data.BonusBet
import com.meldalor.betting.domain.data.QuoteState
import com.meldalor.betting.domain.data.StakeData
import com.meldalor.betting.domain.data.internal.CouponItemsDataPack
import com.meldalor.betting.domain.usecase.betplace.core.BetUC
import com.meldalor.betting.domain.usecase.betplace.core.internal.BetUcRxUtil
import com.meldalor.betting.domain.usecase.betplace.core.internal.BetUcUtil
import com.meldalor.betting.domain.usecase.betplace.core.internal.BetUpdater
import com.meldalor.betting.domain.usecase.betplace.core.internal.StakeLimitsFetcher
import com.meldalor.betting.domain.usecase.betplace.coupon.internal.CouponUcRxUtil
import com.meldalor.betting.ui.event.InternalBetPlaceUIEvent
import com.meldalor.betting.ui.vo.betplace.BetCarouselCartItemStateVO
import com.meldalor.betting.ui.vo.betplace.BetCarouselItemVO
import com.meldalor.betting.ui.vo.betplace.BetInputStateVO
import com.meldalor.betting.ui.vo.betplace.CouponBetWidgetStateVO
import com.meldalor.core.domain.Amount
import com.meldalor.coupon.domain.data.AcceptedCouponItem
import com.meldalor.coupon.domain.data.BetType
import com.meldalor.coupon.domain.data.CouponItem
import com.meldalor.coupon.domain.data.CouponItemBundle
import com.meldalor.coupon.domain.data.CouponItemState
import com.meldalor.coupon.domain.repository.base.ICouponRepository
import com.meldalor.coupon.ui.event.CouponUIEvent
import com.meldalor.coupon.ui.vo.CouponItemVO
import com.meldalor.coupon.ui.vo.CouponWidgetItemVO
import com.meldalor.coupon.ui.vo.SystemInfoVO
import com.meldalor.coupon.ui.vo.diff.QuoteVO
import com.meldalor.data.cache.contract.ICacheFactory
import com.meldalor.data.controller.IAnalyticController
import com.meldalor.data.controller.contract.ICurrencyConverter
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.dto.CompositeQuoteID
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.restriction.domain.agent.IRestrictionAgent
import com.meldalor.sdk.bet.model.Coupon
import com.meldalor.utils.filterFalse
import com.meldalor.utils.toLiveData
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.gojuno.koptional.toOptional
import com.jakewharton.rx.replayingShare
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import java.math.BigDecimal
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The streams below are property initializers, so they run in declaration order during
 * construction. A stream must be declared before any stream that reads it; otherwise the reference
 * is still null while the later initializer runs.
 */
class CouponUC(
    private val locale: Locale,
    private val betController: IBetController,
    private val sessionWatcher: ISessionController.Watcher,
    sessionUpdater: ISessionController.Updater,
    private val profileWatcher: IProfileController.Watcher,
    private val preferencesWatcher: IPreferencesController.Watcher,
    restrictionAgent: IRestrictionAgent,
    internal val cartRepository: ICouponRepository,
    private val currencyConverter: ICurrencyConverter,
    stakeLimitsFetcher: StakeLimitsFetcher,
    currencyFormatter: CurrencyFormatter,
    private val analyticController: IAnalyticController,
    cacheFactory: ICacheFactory,
    appFeatures: AppFeatures,
) : BetUC(
    locale = locale,
    betController = betController,
    sessionWatcher = sessionWatcher,
    sessionUpdater = sessionUpdater,
    profileWatcher = profileWatcher,
    preferencesWatcher = preferencesWatcher,
    restrictionAgent = restrictionAgent,
    currencyConverter = currencyConverter,
    stakeLimitsFetcher = stakeLimitsFetcher,
    currencyFormatter = currencyFormatter,
    analyticController = analyticController,
    cacheFactory = cacheFactory,
    appFeatures = appFeatures,
), ICouponUC {

    /**
     * While false, a successful bet leaves the coupon visible.
     * Interaction.shouldHideCouponOnSuccessfulBet changes it.
     */
    private var shouldHideCouponOnSuccessfulBet = false

    /**
     * Read once from appFeatures at construction; later feature changes do not reach this value.
     */
    internal val allowFreeBetsForSystemBetType: Boolean = appFeatures.allowBonusBetsForSystemBetType

    /**
     * Each call returns a new Presentation bound to this use case's streams.
     */
    override fun createPresentation(): ICouponUC.Presentation {
        return Presentation()
    }

    /**
     * Each Interaction subscribes on the given RxEnvironment's schedulers and adds its disposables
     * there, so its work ends when that environment is disposed.
     */
    override fun createInteraction(rxEnvironment: RxEnvironment): ICouponUC.Interaction {
        return Interaction(rxEnvironment)
    }

    // region Internal State

    // region Bet Items Pool

    override val rxAcceptedCouponItems: Observable<List<AcceptedCouponItem>> =
        cartRepository.rxAcceptedCouponItems

    /**
     * switchMap drops the previous adapters' streams whenever the adapter list emits, so items
     * from an old pool are never merged with a new one. startWith gives subscribers an empty list
     * before any adapter or accepted list arrives.
     */
    override val rxUnacceptedCouponItems: Observable<List<CouponItem>> = rxCouponItemAdapters
        // reset unaccepted items every time bet pool changes
        .switchMap { couponItemAdapters ->
            when {
                // let adapters calculate unaccepted items
                couponItemAdapters.isNotEmpty() -> Observable.merge(couponItemAdapters.map { it.getRxUnacceptedCouponItems() })
                // if no adapters yet, just map from accepted items
                else -> rxAcceptedCouponItems.map(CouponUCRxUnacceptedCouponItemsClosure1x1)
            }
        }.startWith(emptyList<CouponItem>())
        .replayingShare()

    // endregion

    // region Bet Type

    private val rxCouponItemsCount: Observable<Int> = rxAcceptedCouponItems
        .map(CouponUCRxCouponItemsCountClosure)
        .distinctUntilChanged()
        .replayingShare()

    /**
     * Starts as None, so subscribers get a value immediately; pushDeepLinkBetType replaces it with
     * Some(System).
     */
    protected val rxDeepLinkBetType: BehaviorRelay<Optional<BetType>> = BehaviorRelay.createDefault(None)

    /**
     * Bet type comes from the item count, internal UI events and any deep-link override. doOnNext
     * sits after replayingShare, so it runs in each subscriber's chain and pushes every emitted
     * type into rxBetTypeTEMP as an Optional.
     */
    private val rxBetType: Observable<BetType> = CouponUcRxUtil.createBetTypeObservable(
        rxCouponItemsCount = rxCouponItemsCount,
        rxInternalUiEvent = rxInternalUiEvent,
        rxDeepLinkBetType = rxDeepLinkBetType
    )
        .replayingShare()
        .doOnNext { rxBetTypeTEMP.accept(it.toOptional()) }

    // endregion

    override val rxCouponItemsDataPack: Observable<CouponItemsDataPack> = BetUcRxUtil.createCouponItemsDataPackObservable(
        rxAcceptedCouponItems = rxAcceptedCouponItems,
        rxBetType = rxBetType,
        rxInternalUiEvent = rxInternalUiEvent,
        rxStakeData = rxMonetaryValuesPack.map(CouponUCRxCouponItemsDataPackClosure)
    ).replayingShare()

    /**
     * Shared, so the mapping runs once per accepted-items emission whatever the number of
     * subscribers.
     */
    override val rxAllCouponItems: Observable<List<CouponItem>> =
        rxAcceptedCouponItems.map(CouponUCRxAllCouponItemsClosure).replayingShare()

    /**
     * The debounce follows the share, so each subscriber keeps its own timer. For example, three
     * coupon updates 50 ms apart give that subscriber one emission, 200 ms after the last, and
     * only then is rxCouponTEMP written.
     */
    override val rxCoupon: Observable<Coupon> = CouponUcRxUtil.createCouponObservable(rxCouponItemsDataPack, rxBetChangeSettings)
        .replayingShare()
        .debounce(200, TimeUnit.MILLISECONDS)
        .doOnNext {
            rxCouponTEMP.accept(it)
        }

    /**
     * Bundles pair the accepted and unaccepted items and are rebuilt when the bet change settings
     * emit.
     */
    override val rxCouponItemBundles: Observable<List<CouponItemBundle>> =
        BetUcRxUtil.createCouponItemBundlesFromAdaptersObservable(
            rxAcceptedCouponItems,
            rxUnacceptedCouponItems,
            rxBetChangeSettings = rxBetChangeSettings,
        ).replayingShare()

    /**
     * combineLatest emits only after both visibility and the item map have emitted at least once.
     * distinctUntilChanged drops maps equal to the previous one.
     */
    override val rxItemStates: Observable<Map<CompositeQuoteID, QuoteState>> = Observable.combineLatest(
        rxIsVisibleToUser,
        rxAcceptedCouponItems.map(CouponUCRxItemStatesClosure),
        CouponUCSpecialInlinedCombineLatestClosure(),
    ).distinctUntilChanged()
        .replayingShare()

    /**
     * A single constant value. Inside combineLatest the last value is kept, so the carousel still
     * combines it after this source completes.
     */
    override val rxBetCarouselCartItemState: Observable<BetCarouselCartItemStateVO> =
        Observable.just(BetCarouselCartItemStateVO.HIDE)

    /**
     * Stake input is built in CART mode. The selected quote id is taken from the current data
     * pack, so the state follows each pack change.
     */
    override val rxStakeInputState: Observable<BetInputStateVO> = CouponUcRxUtil.createBetInputStateVoObservable(
        mode = BetMode.CART,
        rxCouponItemBundles = rxCouponItemBundles,
        rxSelectedCouponItemCompositeQuoteID = rxCouponItemsDataPack.map(CouponUCRxStakeInputStateClosure),
        rxMonetaryValuesPack = rxMonetaryValuesPack,
        rxBetPlaceProcess = rxBetPlaceProcess,
        rxIsBettingRestricted = rxIsBettingRestricted,
        currencyFormatter = currencyFormatter,
    ).replayingShare()

    /**
     * Not shared, so each subscriber runs its own combine and mapping; it recomputes when either
     * the bundles or the data pack emits.
     */
    private val rxCouponItemVOs: Observable<List<CouponItemVO>> = Observable.combineLatest(
        rxCouponItemBundles,
        rxCouponItemsDataPack,
        CouponUCSpecialInlinedCombineLatestClosure2()
    ).distinctUntilChanged()

    /**
     * subscribeOn moves the subscription and upstream work to the computation scheduler, away from
     * the subscribing thread.
     */
    override val rxCouponWidgetVOs: Observable<List<CouponWidgetItemVO>> = rxCouponItemVOs
        .map(CouponUCRxCouponWidgetVOsClosure)
        .subscribeOn(Schedulers.computation())

    /**
     * Nothing is emitted until both the accepted items and the bet-place process have emitted
     * once.
     */
    override val rxIsCouponBetWidgetVisible: Observable<Boolean> = Observable.combineLatest(
        // The closure counts the accepted coupon items, of which the item VOs are made.
        rxAcceptedCouponItems,
        rxBetPlaceProcess,
        CouponUCSpecialInlinedCombineLatestClosure3(),
    )

    // the coupon is hidden after a successful bet only when requested
    override val rxIsCouponVisible: Observable<Boolean> = rxBetPlaceProcess.map { betPlaceProcessOpt ->
            !shouldHideCouponOnSuccessfulBet || betPlaceProcessOpt.toNullable() !is BetInputStateVO.BetProcess.Success
        }


    /**
     * The keyboard state merges three sources: the base class's own state, a value derived from
     * accepted items that pass the filter, and a value derived from the bet type and item count.
     * distinctUntilChanged suppresses repeated equal values from any of them.
     */
    override val rxIsCustomKeyboardShown: Observable<Boolean> = Observable.merge(
        super.rxIsCustomKeyboardShown,
        rxAcceptedCouponItems
            .filter(CouponUCRxIsCustomKeyboardShownClosure)
            .map(CouponUCRxIsCustomKeyboardShownClosure2),
        Observables.combineLatest(rxBetType, rxCouponItemsCount)
            .map(CouponUCRxIsCustomKeyboardShownClosure3)
            .filterFalse()
    ).distinctUntilChanged()

    // region Bet Button Widget

    private val rxCouponBetWidgetState: Observable<CouponBetWidgetStateVO> = Observable.combineLatest(
        sessionWatcher.rxIsSignedIn,
        rxBetType,
        rxStakeInputState,
        rxCouponItemsCount,
        CouponUCSpecialInlinedCombineLatestClosure4(),
    )

    /**
     * Recomputed for every data pack; the carousel combines it with the other sources.
     */
    private val rxShareCouponParams: Observable<String> = rxCouponItemsDataPack.map(CouponUCRxShareCouponParamsClosure)

    // endregion

    // endregion

    private fun pushDeepLinkStakeValue(amount: BigDecimal) {
        // A deep-link stake is always in DEFAULT_CURRENCY and is tagged as a Manual input, like a
        // stake the user typed.
        rxDeepLinkStakeValue.accept(Some(StakeData.Monetary(Amount(value = amount, currency = DEFAULT_CURRENCY), BetInputSource.Manual)))
    }

    /**
     * For example, betsInSystem = 3 pushes Some(BetType.System(3)) to the relay that rxBetType
     * reads.
     */
    private fun pushDeepLinkBetType(betsInSystem: Int) {
        rxDeepLinkBetType.accept(Some(BetType.System(betsInSystem)))
    }

    /**
     * Exposes the use case's streams as LiveData, so the UI needs no Rx subscriptions of its own.
     */
    inner class Presentation: BetUC.Presentation(), ICouponUC.Presentation {

        /**
         * Gives code in the same module access to the outer use case through a presentation.
         */
        internal val couponUC: CouponUC get() = this@CouponUC

        /**
         * Any of these sources can trigger a rebuild. throttleLast then delivers only the newest
         * list at the end of each 100 ms window, so a burst of changes yields at most one update
         * per window.
         */
        override val carouselItems: LiveData<List<BetCarouselItemVO>> = Observable.combineLatest(
            rxBetType,
            rxMonetaryValuesPack,
            profileWatcher.rxFracSize,
            rxBonusBets,
            preferencesWatcher.rxBetSettings,
            rxBetCarouselCartItemState,
            rxStakeInputState,
            rxMonetaryValuesPack,
            rxShareCouponParams,
            CouponUCPresentationSpecialInlinedCombineLatestClosure(this)
        ).distinctUntilChanged()
            .throttleLast(100, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.computation())
            .toLiveData()

        /**
         * Passes the widget VOs straight to LiveData; the computation scheduler was already set on
         * rxCouponWidgetVOs.
         */
        override val coupon: LiveData<List<CouponWidgetItemVO>> =
            rxCouponWidgetVOs
               .toLiveData()

        /**
         * distinctUntilChanged keeps observers from being notified when a new data pack yields the
         * same system info.
         */
        override val systemInfo: LiveData<SystemInfoVO> = rxCouponItemsDataPack
            .map(CouponUCPresentationSystemInfoClosure)
            .distinctUntilChanged()
            .toLiveData()

        /**
         * The four-way combine runs on the computation scheduler. Rapid changes collapse to the
         * newest state every 100 ms.
         */
        override val couponBetWidgetState: LiveData<CouponBetWidgetStateVO> = rxCouponBetWidgetState
            .subscribeOn(Schedulers.computation())
            .throttleLast(100, TimeUnit.MILLISECONDS)
            .toLiveData()

        /**
         * Re-emits only when the computed quote Optional differs from the previous one.
         */
        override val expressCoefficientChange: LiveData<Optional<QuoteVO>> = rxCouponItemBundles
            .map(CouponUCPresentationExpressCoefficientChangeClosure)
            .distinctUntilChanged()
            .subscribeOn(Schedulers.computation())
            .toLiveData()

        /**
         * Each emission applies the hide flag as it is at that moment. Changing the flag alone
         * emits nothing until the bet process emits again.
         */
        override val isCouponVisible: LiveData<Boolean> = rxIsCouponVisible
            .toLiveData()

        /**
         * No throttling here: each visibility change reaches the observer.
         */
        override val isCouponBetWidgetVisible: LiveData<Boolean> = rxIsCouponBetWidgetVisible
            .toLiveData()

        /**
         * Subscribes on the computation scheduler because the merged sources include combines over
         * bet type and item count.
         */
        override val isCustomKeyboardShown: LiveData<Boolean> = rxIsCustomKeyboardShown
            .subscribeOn(Schedulers.computation())
            .toLiveData()
    }

    /**
     * Turns UI events and bet results into repository writes and relay pushes. Every subscription
     * it starts is added to rx.disposables.
     */
    inner class Interaction(
        rx: RxEnvironment
    ): BetUC.Interaction(rx), ICouponUC.Interaction {

        /**
         * Gives code in the same module access to the outer use case through an interaction.
         */
        internal val couponUC: CouponUC get() = this@CouponUC

        /**
         * Fixes the mode to CART, so bet results are described as coupon bets.
         */
        override fun mapBetPlaceStatusToInputState(
            betPlaceStatus: BetPlaceStatus,
            couponItems: List<CouponItem>,
            bonusBet: BonusBet?,
        ): BetInputStateVO.BetProcess = BetUcUtil.createBetPlaceProcessVo(BetMode.CART, betPlaceStatus, couponItems, bonusBet)

        /**
         * The base class handles the event first; the branches below add the coupon-specific
         * actions. Events matching no branch are ignored here.
         */
        override fun handleUiEvent(uiEvent: InternalBetPlaceUIEvent) {
            super.handleUiEvent(uiEvent)

            when (uiEvent) {
                is InternalBetPlaceUIEvent.PlaceBet -> placeBet()
                is InternalBetPlaceUIEvent.AddToCart -> addToCoupon(cartRepository, uiEvent.item)
                is InternalBetPlaceUIEvent.RemoveItemFromCart -> removeFromCoupon(cartRepository, uiEvent.couponItemCompositeQuoteID.eventId)
                is InternalBetPlaceUIEvent.RemoveAllBlockedItemsFromCart -> removeAllBlockedCouponItems()
                is InternalBetPlaceUIEvent.RemoveAllFinishedItemsFromCart -> removeAllFinishedCouponItems()
                is InternalBetPlaceUIEvent.AcceptChanges -> acceptCouponItemChanges(uiEvent.couponItemCompositeQuoteID)
                is InternalBetPlaceUIEvent.AcceptAllChanges -> acceptAllCouponItemChanges(cartRepository)
                is InternalBetPlaceUIEvent.CouponEvent -> handleCouponUiEvent(uiEvent.event)
                else -> {}
            }
        }

        /**
         * For example, on Success with isClearCouponAfterBet true, the events of the placed coupon
         * are removed from the repository. With the setting false or the settings null, a forced
         * update is pushed instead, and the items stay.
         */
        override fun handleBetPlaceStatus(
            betPlaceStatus: BetPlaceStatus,
            couponItems: List<CouponItem>,
            bonusBet: BonusBet?,
        ) {
            // Called before the coupon-specific handling, so the base class always sees the status
            // first.
            super.handleBetPlaceStatus(betPlaceStatus, couponItems, bonusBet)
            if (betPlaceStatus is BetPlaceStatus.Success) {
                if (preferencesWatcher.betSettings?.isClearCouponAfterBet == true) {
                    removeFromCoupon(cartRepository, betPlaceStatus.coupon.items.map { it.eventId })
                } else {
                    rxForcedUpdateEvent.accept(BetUpdater.ForcedUpdateEvent.toOptional())
                }
            }
        }

        /**
         * take(1) acts on the current bundles once instead of on every later change. The removal
         * then runs as a Completable on the computation scheduler.
         */
        private fun removeAllBlockedCouponItems() {
            rxCouponItemBundles.take(1)
                .map(CouponUCInteractionRemoveAllBlockedCouponItemsClosure)
                .switchMapCompletable(CouponUCInteractionRemoveAllBlockedCouponItemsClosure2(this))
                .subscribeOn(rx.computationScheduler)
                .subscribe()
                .addTo(rx.disposables)
        }

        /**
         * Same one-shot pattern as removeAllBlockedCouponItems, with its own pair of closures
         * picking and removing the items.
         */
        private fun removeAllFinishedCouponItems() {
            rxCouponItemBundles.take(1)
                .map(CouponUCInteractionRemoveAllFinishedCouponItemsClosure)
                .switchMapCompletable(CouponUCInteractionRemoveAllFinishedCouponItemsClosure2(this))
                .subscribeOn(rx.computationScheduler)
                .subscribe()
                .addTo(rx.disposables)
        }

        /**
         * The current bundles are read once and the closure is given the quote id. The change is
         * then accepted through a Completable that is not repeated on later bundle emissions.
         */
        private fun acceptCouponItemChanges(couponItemCompositeQuoteID: CompositeQuoteID) {
            rxCouponItemBundles.take(1)
                .map(CouponUCInteractionAcceptCouponItemChangesClosure(couponItemCompositeQuoteID))
                .switchMapCompletable(CouponUCInteractionAcceptCouponItemChangesClosure2(this))
                .subscribeOn(rx.computationScheduler)
                .subscribe()
                .addTo(rx.disposables)
        }

        /**
         * Only these two coupon widget events change the coupon; accepting changes re-adds the
         * item to the repository.
         */
        private fun handleCouponUiEvent(uiEvent: CouponUIEvent) {
            when (uiEvent) {
                is CouponUIEvent.AcceptChanges -> addToCoupon(cartRepository, uiEvent.couponItem)
                is CouponUIEvent.RemoveCouponItem -> removeFromCoupon(cartRepository, uiEvent.compositeQuoteID.eventId)
                else -> {}
            }
        }

        /**
         * Selection is ignored while a bet is being placed. Otherwise the previous place-bet
         * process ends before the items are toggled to USER_ACCEPTED on the IO scheduler.
         */
        override fun selectCouponItems(couponItems: List<CouponItem>) {
            if (isBetPlaceInProgress()) return
            terminatePlaceBetProcess()
            cartRepository.toggleCouponItems(couponItems, CouponItemState.USER_ACCEPTED)
                .subscribeOn(rx.ioScheduler)
                .subscribe()
                .addTo(rx.disposables)
        }

        /**
         * Writes the outer field that rxIsCouponVisible reads on its next emission.
         */
        override fun shouldHideCouponOnSuccessfulBet(shouldHideCouponOnSuccessfulBet: Boolean) {
            this@CouponUC.shouldHideCouponOnSuccessfulBet = shouldHideCouponOnSuccessfulBet
        }
    }

}
