/*
 * Places an immediate single-stake bet whenever coupon items are selected and fast bet is switched
 * on in the stored bet settings, and keeps a separate cart repository for items added for later.
 * The single-bet repository's accepted items feed every derived stream: unaccepted items, coupon
 * bundles, the coupon, stake input state, item states and widget visibility. The inner
 * Presentation wraps these streams as LiveData for the UI. The inner Interaction handles input: a
 * selection starts placement, and a successful status or hiding the widget clears the single-bet
 * repository. UI events go either to the cart repository or to the single-bet repository, and a
 * mutable flag set through Interaction decides whether the coupon hides after a successful bet.
 */
package com.meldalor.betting.domain.usecase.betplace.fastbet

import com.meldalor.betting.domain.data.internal.MonetaryValuesPack
import com.gojuno.koptional.Optional
import androidx.lifecycle.LiveData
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
import com.meldalor.betting.domain.usecase.betplace.core.internal.StakeLimitsFetcher
import com.meldalor.betting.domain.usecase.betplace.singlebet.internal.SingleBetUcRxUtil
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
import com.meldalor.coupon.domain.repository.base.ICouponRepository
import com.meldalor.coupon.ui.event.CouponUIEvent
import com.meldalor.coupon.ui.vo.CouponItemVO
import com.meldalor.coupon.ui.vo.CouponWidgetItemVO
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
import com.meldalor.sdk.bet.BetChangeSettings
import com.meldalor.sdk.bet.BetSettings
import com.meldalor.sdk.bet.model.Coupon
import com.meldalor.utils.toLiveData
import com.jakewharton.rx.replayingShare
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Use case that keeps two coupon repositories apart: cartRepository for items kept for later and
 * singleBetRepository for the item being fast-bet; most streams read only the latter.
 */
class FastBetUC(
                    private val locale: Locale,
                    private val betController: IBetController,
                    private val sessionWatcher: ISessionController.Watcher,
                    private val sessionUpdater: ISessionController.Updater,
                    private val profileWatcher: IProfileController.Watcher,
                    private val preferencesWatcher: IPreferencesController.Watcher,
                    private val preferencesUpdater: IPreferencesController.Updater,
                    restrictionAgent: IRestrictionAgent,
                    private val cartRepository: ICouponRepository,
                    internal val singleBetRepository: ICouponRepository,
                    private val currencyConverter: ICurrencyConverter,
                    stakeLimitsFetcher: StakeLimitsFetcher,
                    currencyFormatter: CurrencyFormatter,
                    private val analyticController: IAnalyticController,
                    cacheFactory: ICacheFactory,
                    appFeatures: AppFeatures
) : BetUC(
    locale,
    betController,
    sessionWatcher,
    sessionUpdater,
    profileWatcher,
    preferencesWatcher,
    restrictionAgent,
    currencyConverter,
    stakeLimitsFetcher,
    currencyFormatter,
    analyticController,
    cacheFactory,
    appFeatures
), IFastBetUC {

    /**
     * Cart contents, used here only to build the carousel cart state and the per-quote item
     * states.
     */
    private val rxAcceptedCartCouponItems: Observable<List<AcceptedCouponItem>> = cartRepository.rxAcceptedCouponItems
    override val rxAcceptedCouponItems: Observable<List<AcceptedCouponItem>> = singleBetRepository.rxAcceptedCouponItems
    /**
     * With no adapters, unaccepted items are derived from the accepted list; otherwise each
     * adapter's stream is merged, so every adapter emission passes through alone rather than being
     * combined. startWith gives subscribers an empty list at once, and replayingShare keeps one
     * upstream subscription and replays the latest list to late subscribers.
     */
    override val rxUnacceptedCouponItems: Observable<List<CouponItem>> = rxCouponItemAdapters
        .switchMap {
            if (it.isEmpty()) {
                rxAcceptedCouponItems.map(FastBetUCRxUnacceptedCouponItemsClosure1x1)
            } else {
                Observable.merge(it.map { adapter -> adapter.getRxUnacceptedCouponItems() })
            }
        }
        .startWith(listOf<CouponItem>())
        .replayingShare()

    /**
     * The bet type is fixed to a single bet with a constant quote ID instead of one taken from the
     * coupon items.
     */
    override val rxCouponItemsDataPack: Observable<CouponItemsDataPack> = BetUcRxUtil
        .createCouponItemsDataPackObservable(rxAcceptedCouponItems,
            Observable.just(BetType.Single(CompositeQuoteID(100500, 100500))),
            rxInternalUiEvent,
            rxMonetaryValuesPack.map(FastBetUCRxCouponItemsDataPackClosure))
        .replayingShare()
    override val rxAllCouponItems: Observable<List<CouponItem>> = rxAcceptedCouponItems
        .map(FastBetUCRxAllCouponItemsClosure)
        .replayingShare()
    /**
     * The throttle and the relay push sit after the shared stage, so each subscriber gets its own
     * 150 ms throttle and its own doOnNext; rxCouponTEMP receives a coupon only while something
     * subscribes here.
     */
    override val rxCoupon: Observable<Coupon> = SingleBetUcRxUtil
        .createCouponObservable(rxAllCouponItems,
            rxMonetaryValuesPack.map(FastBetUCRxCouponClosure),
            rxBetChangeSettings)
        .replayingShare()
        .throttleLast(150L, TimeUnit.MILLISECONDS)
        .doOnNext(rxCouponTEMP::accept)
    /**
     * Bundles pair accepted items with pending unaccepted changes under the current change
     * settings.
     */
    override val rxCouponItemBundles: Observable<List<CouponItemBundle>> = BetUcRxUtil
        .createCouponItemBundlesFromAdaptersObservable(rxAcceptedCouponItems,
            rxUnacceptedCouponItems,
            rxBetChangeSettings)
        .replayingShare()
    override val rxBetCarouselCartItemState: Observable<BetCarouselCartItemStateVO> = SingleBetUcRxUtil
        .createBetCarouselCartItemStateObservable(rxAcceptedCouponItems, rxAcceptedCartCouponItems)
        .replayingShare()
    /**
     * Stake input state also reflects placement progress and betting restrictions, so the input
     * can change while a bet is being placed.
     */
    override val rxStakeInputState: Observable<BetInputStateVO> = SingleBetUcRxUtil
        .createBetInputStateVoObservable(rxCouponItemBundles,
            rxMonetaryValuesPack,
            rxBetPlaceProcess,
            rxIsBettingRestricted,
            currencyFormatter)
        .replayingShare()
    override val rxItemStates: Observable<Map<CompositeQuoteID, QuoteState>> = SingleBetUcRxUtil
        .createItemStateObservable(rxIsVisibleToUser,
            rxAcceptedCouponItems,
            rxAcceptedCartCouponItems)
        .replayingShare()
    /**
     * distinctUntilChanged stops unchanged item lists from re-triggering the visibility and widget
     * streams built on top of this one.
     */
    private val rxCouponItemVOs: Observable<List<CouponItemVO>> = Observable
        .combineLatest(rxCouponItemBundles,
            rxCouponItemsDataPack,
            FastBetUCSpecialInlinedCombineLatestClosure<List<CouponItemBundle>, CouponItemsDataPack, List<CouponItemVO>>())
        .distinctUntilChanged()
    private val rxIsCouponBetWidgetVisible: Observable<Boolean> = Observable
        .combineLatest(rxCouponItemVOs,
            rxBetPlaceProcess,
            FastBetUCSpecialInlinedCombineLatestClosure2<List<CouponItemVO>, Optional<BetInputStateVO.BetProcess>, Boolean>())
        .distinctUntilChanged()
    /**
     * The flag is read when each process value arrives, so changing it takes effect only at the
     * next emission. Example: flag true with process Success maps to false (hidden); flag false
     * maps every value to true.
     */
    private val rxIsCouponVisible: Observable<Boolean> = rxBetPlaceProcess
        .map { betPlaceProcessOpt -> !shouldHideCouponOnSuccessfulBet || betPlaceProcessOpt.toNullable() !is BetInputStateVO.BetProcess.Success }
    /**
     * Unlike rxCouponItemVOs this stream has no distinctUntilChanged, so each upstream change
     * emits a new list, built on the computation scheduler.
     */
    private val rxCouponWidgetVOs: Observable<List<CouponWidgetItemVO>> = Observable
        .combineLatest(rxCouponItemVOs,
            rxBetPlaceProcess,
            FastBetUCSpecialInlinedCombineLatestClosure3<List<CouponItemVO>, Optional<BetInputStateVO.BetProcess>, List<CouponWidgetItemVO>>())
        .subscribeOn(Schedulers.computation())
    /**
     * Keyboard visibility comes from the base class or from accepted items that pass the filter;
     * repeated values are dropped.
     */
    override val rxIsCustomKeyboardShown: Observable<Boolean> = Observable
        .merge(super.rxIsCustomKeyboardShown,
            rxAcceptedCouponItems
                .filter(FastBetUCRxIsCustomKeyboardShownClosure)
                .map(FastBetUCRxIsCustomKeyboardShownClosure2))
        .distinctUntilChanged()
    /**
     * combineLatest emits only after sign-in state, stake input and the mapped accepted items have
     * each emitted at least once.
     */
    private val rxCouponBetWidgetState: Observable<CouponBetWidgetStateVO> = Observable
        .combineLatest(sessionWatcher.rxIsSignedIn,
            rxStakeInputState,
            rxAcceptedCouponItems.map(FastBetUCRxCouponBetWidgetStateClosure),
            FastBetUCSpecialInlinedCombineLatestClosure4())

    /**
     * Defaults to false, so the coupon stays visible after a successful bet until Interaction sets
     * the flag; it is read lazily inside rxIsCouponVisible, so declaring it after the streams does
     * not matter.
     */
    private var shouldHideCouponOnSuccessfulBet = false

    /**
     * Returns the same shared stream instance on every call.
     */
    override fun getRxIsCouponBetWidgetVisible(): Observable<Boolean> {
        return rxIsCouponBetWidgetVisible
    }

    override fun getRxIsCouponVisible(): Observable<Boolean> {
        return rxIsCouponVisible
    }

    override fun getRxCouponWidgetVOs(): Observable<List<CouponWidgetItemVO>> {
        return rxCouponWidgetVOs
    }

    /**
     * Each call creates a new Presentation bound to this use case's shared streams.
     */
    override fun createPresentation(): IFastBetUC.Presentation {
        return Presentation()
    }

    /**
     * Each Interaction owns its RxEnvironment, whose disposables hold every subscription it
     * starts.
     */
    override fun createInteraction(rxEnvironment: RxEnvironment): IFastBetUC.Interaction {
        return Interaction(rxEnvironment)
    }

    /**
     * Read-only view of the use case, turning Rx streams into LiveData.
     */
    inner class Presentation : BetUC.Presentation(), IFastBetUC.Presentation {

        internal val fastBetUC: FastBetUC get() = this@FastBetUC

        override val coupon = rxCouponWidgetVOs.toLiveData()

        /**
         * Throttling to 100 ms means at most the latest widget state per window reaches the UI.
         */
        override val couponBetWidgetState: LiveData<CouponBetWidgetStateVO> = this@FastBetUC
                .rxCouponBetWidgetState
                .subscribeOn(Schedulers.computation())
                .throttleLast(100L, TimeUnit.MILLISECONDS)
                .toLiveData()

        /**
         * Nothing is emitted until all seven sources have emitted once; the combiner receives this
         * Presentation as an argument.
         */
        override val carouselItems: LiveData<List<BetCarouselItemVO>> = Observable
                .combineLatest(rxAcceptedCouponItems.map(FastBetUCPresentationCarouselItemsClosure),
                        rxMonetaryValuesPack,
                        profileWatcher.rxFracSize,
                        rxBonusBets,
                        preferencesWatcher.rxBetSettings,
                        rxBetCarouselCartItemState,
                        rxStakeInputState,
                        FastBetUCPresentationSpecialInlinedCombineLatestClosure<List<CouponItem>, MonetaryValuesPack, Int, List<BonusBet>, Optional<BetSettings>, BetCarouselCartItemStateVO, BetInputStateVO, List<BetCarouselItemVO>>(this))
                .distinctUntilChanged()
                .subscribeOn(Schedulers.computation())
                .toLiveData()

        override val isCouponBetWidgetVisible = rxIsCouponBetWidgetVisible.toLiveData()

        override val isCouponVisible: LiveData<Boolean> = rxIsCouponVisible.toLiveData()

        /**
         * Built on the computation scheduler so the merge with the base keyboard stream runs off
         * the caller's thread.
         */
        override val isCustomKeyboardShown: LiveData<Boolean> = rxIsCustomKeyboardShown
                .subscribeOn(Schedulers.computation())
                .toLiveData()
    }

    /**
     * Input side of the use case; every subscription it starts is scheduled on rx.ioScheduler and
     * added to rx.disposables.
     */
    inner class Interaction(rx: RxEnvironment) : BetUC.Interaction(rx), IFastBetUC.Interaction {

        internal val fastBetUC: FastBetUC get() = this@FastBetUC

        /**
         * Always maps statuses in SINGLE_BET mode, whatever the number of items.
         */
        override fun mapBetPlaceStatusToInputState(betPlaceStatus: BetPlaceStatus,
                                                   couponItems: List<CouponItem>,
                                                   bonusBet: BonusBet?): BetInputStateVO.BetProcess {
            return BetUcUtil.createBetPlaceProcessVo(BetMode.SINGLE_BET, betPlaceStatus, couponItems, bonusBet)
        }

        /**
         * A selection is dropped while a placement is running; with no settings, no change
         * settings or fast bet off, the method does nothing, and the items are not stored
         * anywhere.
         */
        override fun selectCouponItems(couponItems: List<CouponItem>) {
            if (isBetPlaceInProgress()) return
            val betSettings = preferencesWatcher.betSettings
            val betChangeSettings = betSettings?.betChangeSettings
            if (betChangeSettings != null && betChangeSettings.isFastBetEnabled) {
                performFastBet(couponItems, betChangeSettings)
            }
        }

        private fun performFastBet(couponItems: List<CouponItem>,
                                   betChangeSettings: BetChangeSettings
        ) {
            // The stake goes through toString so the BigDecimal takes its decimal text; for a
            // floating stake of 2.5 the amount is exactly 2.5 in the profile's currency.
            val amount = Amount(BigDecimal(betChangeSettings.fastBetStake.toString()), profileWatcher.currency)
            // Posts the stake as a fast-bet stake input before placing, so the stake shown matches
            // the amount in the coupon.
            rxInternalUiEvent.accept(InternalBetPlaceUIEvent.UpdateStake.FastBetStakeInput(amount))
            val coupon = BetUcUtil.createCoupon(
                    couponItems,
                    null,
                    null,
                    StakeData.Monetary(
                            amount,
                            BetInputSource.FastBet
                    ),
                    betChangeSettings
            )
            // The placement runs on the IO scheduler; each emitted status also goes to the closure
            // built with the placed items, and the subscription lives until rx.disposables is
            // cleared.
            createPlaceBetFlowable(
                    coupon,
                    couponItems,
                    extractBonusBetFromCoupon(coupon),
                    2000L
            )
                    .doOnNext(FastBetUCInteractionPerformFastBetClosure(this, couponItems))
                    .subscribeOn(rx.ioScheduler)
                    .subscribe()
                    .addTo(rx.disposables)
        }

        /**
         * Base handling runs first; only a Success status then empties the single-bet repository,
         * so failed or pending bets keep their item.
         */
        override fun handleBetPlaceStatus(betPlaceStatus: BetPlaceStatus,
                                          couponItems: List<CouponItem>,
                                          bonusBet: BonusBet?) {
            super.handleBetPlaceStatus(betPlaceStatus, couponItems, bonusBet)
            if (betPlaceStatus is BetPlaceStatus.Success) {
                clearFastBet()
            }
        }

        /**
         * Writes the outer field that rxIsCouponVisible reads on its next process emission.
         */
        override fun shouldHideCouponOnSuccessfulBet(shouldHideCouponOnSuccessfulBet: Boolean) {
            this@FastBetUC.shouldHideCouponOnSuccessfulBet = shouldHideCouponOnSuccessfulBet
        }

        /**
         * Fire-and-forget clear on the IO scheduler, with no result or error callbacks; the
         * subscription is held in rx.disposables.
         */
        override fun clearFastBet() {
            singleBetRepository.clear()
                    .subscribeOn(rx.ioScheduler).subscribe().addTo(rx.disposables)
        }

        /**
         * Hiding the screen drops the fast-bet item, so returning shows an empty single-bet
         * coupon; becoming visible clears nothing.
         */
        override fun updateIsVisibleToUser(isVisibleToUser: Boolean) {
            super.updateIsVisibleToUser(isVisibleToUser)
            if (!isVisibleToUser) {
                singleBetRepository.clear()
                        .subscribeOn(rx.ioScheduler).subscribe().addTo(rx.disposables)
            }
        }

        /**
         * The base class handles the event first. Then cart events go to cartRepository, and
         * accepting changes or hiding the widget acts on singleBetRepository; any other event is
         * ignored here.
         */
        override fun handleUiEvent(uiEvent: InternalBetPlaceUIEvent) {
            super.handleUiEvent(uiEvent)
            when (uiEvent) {
                is InternalBetPlaceUIEvent.PlaceBet -> placeBet()
                is InternalBetPlaceUIEvent.AddToCart -> addToCoupon(cartRepository, uiEvent.item)
                is InternalBetPlaceUIEvent.RemoveItemFromCart -> removeFromCoupon(cartRepository, uiEvent.couponItemCompositeQuoteID.eventId)
                is InternalBetPlaceUIEvent.AcceptAllChanges -> acceptAllCouponItemChanges(singleBetRepository)
                is InternalBetPlaceUIEvent.HideBetWidget -> clearFastBet()
                is InternalBetPlaceUIEvent.CouponEvent -> handleCouponUiEvent(uiEvent.event)
                else -> {}
            }
        }

        /**
         * Events from the coupon widget act on singleBetRepository only; any other coupon event is
         * ignored.
         */
        private fun handleCouponUiEvent(uiEvent: CouponUIEvent) {
            when (uiEvent) {
                is CouponUIEvent.AcceptChanges -> addToCoupon(singleBetRepository, uiEvent.couponItem)
                is CouponUIEvent.RemoveCouponItem -> removeFromCoupon(singleBetRepository, uiEvent.compositeQuoteID.eventId)
                is CouponUIEvent.DisableFastBet -> disableFastBet()
                else -> {}
            }
        }

        /**
         * Needs both a client ID and existing change settings, otherwise nothing is written. It
         * copies the current settings with fast bet off, so once preferences reflect it,
         * selectCouponItems no longer places bets.
         */
        private fun disableFastBet() {
            val clientId = profileWatcher.clientId
            val betSettings = preferencesWatcher.betSettings
            val betChangeSettings = betSettings?.betChangeSettings
            if (clientId != null && betChangeSettings != null) {
                preferencesUpdater
                        .overwriteBetSettings(
                                clientId,
                                BetSettings.Builder(betSettings)
                                        .betChangeSettings(BetChangeSettings.Builder(betChangeSettings).fastBetEnabled(false).build())
                                        .build())
                        .subscribeOn(rx.ioScheduler).subscribe().addTo(rx.disposables) // TODO: handle result and errors
            }
        }
    }
}
