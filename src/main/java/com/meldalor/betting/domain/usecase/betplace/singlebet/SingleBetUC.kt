/*
 * Runs the single-bet placement flow on top of the shared BetUC streams. Accepted items from the
 * single-bet repository feed the coupon, item bundles, stake input state and item-state map, and
 * the cart repository's items are mixed in for cart-related state. Each derived stream is shared
 * through replayingShare, so subscribers reuse one upstream chain and get the last value at once.
 * Presentation turns some of these streams into LiveData on the computation scheduler. Interaction
 * reacts to item selection, fast bets, visibility and UI events, adding every subscription to the
 * RxEnvironment's disposables.
 */
package com.meldalor.betting.domain.usecase.betplace.singlebet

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
import com.meldalor.betting.domain.usecase.betplace.core.adapter.ICouponItemAdapter
import com.meldalor.betting.domain.usecase.betplace.core.internal.BetUcRxUtil
import com.meldalor.betting.domain.usecase.betplace.core.internal.BetUcUtil
import com.meldalor.betting.domain.usecase.betplace.core.internal.StakeLimitsFetcher
import com.meldalor.betting.domain.usecase.betplace.singlebet.internal.SingleBetUcRxUtil
import com.meldalor.betting.ui.event.InternalBetPlaceUIEvent
import com.meldalor.betting.ui.vo.betplace.BetCarouselCartItemStateVO
import com.meldalor.betting.ui.vo.betplace.BetCarouselItemVO
import com.meldalor.betting.ui.vo.betplace.BetInputStateVO
import com.meldalor.core.domain.Amount
import com.meldalor.coupon.domain.data.AcceptedCouponItem
import com.meldalor.coupon.domain.data.BetType
import com.meldalor.coupon.domain.data.CouponItem
import com.meldalor.coupon.domain.data.CouponItemBundle
import com.meldalor.coupon.domain.repository.base.ICouponRepository
import com.meldalor.coupon.ui.vo.CouponItemVO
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
import com.meldalor.sdk.bet.model.Coupon
import com.meldalor.utils.toLiveData
import com.gojuno.koptional.None
import com.jakewharton.rx.replayingShare
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Takes two coupon repositories: singleBetRepository is the source of almost every stream here,
 * while cartRepository is read for cart state and is the target of RemoveItemFromCart. Most other
 * arguments are forwarded unchanged to BetUC.
 */
class SingleBetUC(
  private val locale: Locale,
  private val betController: IBetController,
  private val sessionWatcher: ISessionController.Watcher,
  private val sessionUpdater: ISessionController.Updater,
  private val profileWatcher: IProfileController.Watcher,
  private val preferencesWatcher: IPreferencesController.Watcher,
  restrictionAgent: IRestrictionAgent,
  internal val cartRepository: ICouponRepository,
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
), ISingleBetUC {

  /**
   * Private and read only by the carousel cart-state and item-state streams, which compare it with
   * the single-bet items.
   */
  private val rxAcceptedCartCouponItems: Observable<List<AcceptedCouponItem>> =
    cartRepository.rxAcceptedCouponItems
  override val rxAcceptedCouponItems: Observable<List<AcceptedCouponItem>> =
    singleBetRepository.rxAcceptedCouponItems

  /**
   * switchMap drops the previous inner stream whenever a new adapter list arrives. With no
   * adapters the list is derived from the accepted items; otherwise each adapter's emission passes
   * through on its own, not combined with the others. startWith gives subscribers an empty list
   * before anything else arrives.
   */
  override val rxUnacceptedCouponItems: Observable<List<CouponItem>> = rxCouponItemAdapters
    .switchMap { adapters ->
      if (adapters.isEmpty()) {
        rxAcceptedCouponItems.map(SingleBetUCRxUnacceptedCouponItemsClosure1x1)
      } else {
        Observable.merge(adapters.map(ICouponItemAdapter<*, *>::getRxUnacceptedCouponItems))
      }
    }
    .startWith(emptyList<CouponItem>())
    .replayingShare()

  /**
   * Built from the single-bet repository's accepted items alone, so unaccepted items never reach
   * the coupon.
   */
  override val rxAllCouponItems: Observable<List<CouponItem>> = rxAcceptedCouponItems
    .map(SingleBetUCRxAllCouponItemsClosure)
    .replayingShare()

  /**
   * debounce sits after replayingShare, so each subscriber gets its own 200 ms window and its own
   * doOnNext. Changes less than 200 ms apart collapse into the last one, and rxCouponTEMP receives
   * each settled coupon once per active subscriber.
   */
  override val rxCoupon: Observable<Coupon> = SingleBetUcRxUtil.createCouponObservable(
    rxAllCouponItems,
    rxMonetaryValuesPack.map(SingleBetUCRxCouponClosure),
    rxBetChangeSettings
  )
    .replayingShare()
    .debounce(200, TimeUnit.MILLISECONDS)
    .doOnNext { rxCouponTEMP.accept(it) }

  // a dummy single bet type, the data pack is built from the accepted items
  override val rxCouponItemsDataPack: Observable<CouponItemsDataPack> = BetUcRxUtil.createCouponItemsDataPackObservable(
    rxAcceptedCouponItems,
    Observable.just(BetType.Single(CompositeQuoteID(100500, 100500))),
    rxInternalUiEvent,
    rxMonetaryValuesPack.map(SingleBetUCRxCouponItemsDataPackClosure)
  )
    .replayingShare()

  /**
   * Pairs accepted and unaccepted items with the current bet change settings; the stake input
   * state, single-bet info and AddToCart handling all read from this stream.
   */
  override val rxCouponItemBundles: Observable<List<CouponItemBundle>> =
    BetUcRxUtil.createCouponItemBundlesFromAdaptersObservable(
      rxAcceptedCouponItems,
      rxUnacceptedCouponItems,
      rxBetChangeSettings
    )
      .replayingShare()

  override val rxBetCarouselCartItemState: Observable<BetCarouselCartItemStateVO> =
    SingleBetUcRxUtil.createBetCarouselCartItemStateObservable(rxAcceptedCouponItems, rxAcceptedCartCouponItems)
      .replayingShare()

  /**
   * Recomputed whenever the bundles, monetary values, bet place process or betting restriction
   * change.
   */
  override val rxStakeInputState: Observable<BetInputStateVO> =
    SingleBetUcRxUtil.createBetInputStateVoObservable(
      rxCouponItemBundles,
      rxMonetaryValuesPack,
      rxBetPlaceProcess,
      rxIsBettingRestricted,
      currencyFormatter
    )
      .replayingShare()

  /**
   * distinctUntilChanged drops maps equal to the previous one, so observers react only to real
   * state changes.
   */
  override val rxItemStates: Observable<Map<CompositeQuoteID, QuoteState>> =
    SingleBetUcRxUtil.createItemStateObservable(rxIsVisibleToUser, rxAcceptedCouponItems, rxAcceptedCartCouponItems)
      .distinctUntilChanged()
      .replayingShare()

  /**
   * Each call returns a new inner instance, and all of them share this use case's streams.
   */
  override fun createPresentation(): ISingleBetUC.Presentation = Presentation()
  override fun createInteraction(rxEnvironment: RxEnvironment): ISingleBetUC.Interaction =
    Interaction(rxEnvironment)

  inner class Presentation : BetUC.Presentation(), ISingleBetUC.Presentation {

    internal val singleBetUC: SingleBetUC get() = this@SingleBetUC

    // Bundle lists rejected by the first closure emit nothing, so the LiveData keeps its last item
    // until a matching list arrives.
    override val singleBetInfo: LiveData<CouponItemVO> = rxCouponItemBundles
      .filter(SingleBetUCPresentationSingleBetInfoClosure)
      .map(SingleBetUCPresentationSingleBetInfoClosure2)
      .subscribeOn(Schedulers.computation())
      .toLiveData()

    // combineLatest emits nothing until all seven sources have emitted at least once, then
    // rebuilds the list on any change. The closure gets this Presentation so it can reach the use
    // case.
    override val carouselItems: LiveData<List<BetCarouselItemVO>> = Observable
      .combineLatest(
        rxAcceptedCouponItems.map(SingleBetUCPresentationCarouselItemsClosure),
        rxMonetaryValuesPack,
        profileWatcher.rxFracSize,
        rxBonusBets,
        preferencesWatcher.rxBetSettings,
        rxBetCarouselCartItemState,
        rxStakeInputState,
        SingleBetUCPresentationSpecialInlinedCombineLatestClosure(this)
      )
      .distinctUntilChanged()
      .subscribeOn(Schedulers.computation())
      .toLiveData()

    override val isCustomKeyboardShown: LiveData<Boolean> = this@SingleBetUC.rxIsCustomKeyboardShown
      .subscribeOn(Schedulers.computation())
      .toLiveData()
  }

  /**
   * Every subscription started here is added to rx.disposables, so its lifetime follows the
   * RxEnvironment.
   */
  inner class Interaction(rx: RxEnvironment) : BetUC.Interaction(rx), ISingleBetUC.Interaction {

    internal val singleBetUC: SingleBetUC get() = this@SingleBetUC

    /**
     * The base class's terminatePlaceBetProcess, for the closure that runs it after this
     * override's own step.
     */
    internal fun terminatePlaceBetProcessBase() = super.terminatePlaceBetProcess()

    override fun mapBetPlaceStatusToInputState(
      betPlaceStatus: BetPlaceStatus,
      couponItems: List<CouponItem>,
      bonusBet: BonusBet?
    ): BetInputStateVO.BetProcess =
      BetUcUtil.createBetPlaceProcessVo(BetMode.SINGLE_BET, betPlaceStatus, couponItems, bonusBet)

    /**
     * Holds the pending 650 ms task scheduled by RemoveItemFromCart, so a later removal or a new
     * selection can cancel it.
     */
    internal var delayedHideBottomSheetDisposable: Disposable? = null

    /**
     * Ignored while a bet is being placed. The bet change settings are read synchronously on the
     * calling thread and may be null. The process state is reset to None before the asynchronous
     * work starts on the IO scheduler.
     */
    override fun selectCouponItems(couponItems: List<CouponItem>) {
      if (isBetPlaceInProgress()) return
      delayedHideBottomSheetDisposable?.also { if (!it.isDisposed) it.dispose() }
      delayedHideBottomSheetDisposable = null

      val betChangeSettings = preferencesWatcher.betSettings?.betChangeSettings
      rxBetPlaceProcess.accept(None)
      Single
        .fromCallable(SingleBetUCInteractionSelectCouponItemsClosure2(this, couponItems))
        .flatMapCompletable(SingleBetUCInteractionSelectCouponItemsClosure3(this, couponItems, betChangeSettings))
        .subscribeOn(rx.ioScheduler)
        .subscribe()
        .addTo(rx.disposables)
    }

    /**
     * The stake is emitted as a UI event before placeBet, so the input shows the fast-bet amount
     * that the coupon is built with. The amount uses the profile's current currency, and the stake
     * is tagged with the FastBet input source.
     */
    internal fun performFastBet(couponItems: List<CouponItem>, betChangeSettings: BetChangeSettings) {
      val fastBetAmount = Amount(
        BigDecimal(betChangeSettings.fastBetStake.toString()),
        profileWatcher.currency
      )
      rxInternalUiEvent.accept(InternalBetPlaceUIEvent.UpdateStake.FastBetStakeInput(fastBetAmount))
      placeBet(
        BetUcUtil.createCoupon(
          couponItems,
          null,
          null,
          StakeData.Monetary(fastBetAmount, BetInputSource.FastBet),
          betChangeSettings
        ),
        couponItems
      )
    }

    /**
     * Only hiding has an extra effect: the single-bet repository is cleared in the background
     * after the base class has handled the change.
     */
    override fun updateIsVisibleToUser(isVisibleToUser: Boolean) {
      super.updateIsVisibleToUser(isVisibleToUser)
      if (!isVisibleToUser) {
        singleBetRepository.clear().subscribeOn(rx.ioScheduler).subscribe().addTo(rx.disposables)
      }
    }

    /**
     * super runs first, so the base class sees every event, including the ones handled again
     * below.
     */
    override fun handleUiEvent(uiEvent: InternalBetPlaceUIEvent) {
      super.handleUiEvent(uiEvent)
      when (uiEvent) {
        is InternalBetPlaceUIEvent.PlaceBet -> placeBet()
        is InternalBetPlaceUIEvent.AddToCart -> {
          // firstOrError takes the current bundles once rather than following later changes, and
          // the mapped result goes to the subscribe closure.
          rxCouponItemBundles
            .firstOrError()
            .map(SingleBetUCInteractionHandleUiEventClosure(uiEvent))
            .subscribeOn(rx.ioScheduler)
            .subscribe(SingleBetUCInteractionHandleUiEventClosure2(this))
            .addTo(rx.disposables)
        }
        is InternalBetPlaceUIEvent.RemoveItemFromCart -> {
          // Removal targets the cart repository by the item's event id. Disposing the previous
          // delay before scheduling a new one means that after rapid removals only the last one's
          // closure runs, 650 ms after it.
          removeFromCoupon(cartRepository, uiEvent.couponItemCompositeQuoteID.eventId)
          delayedHideBottomSheetDisposable?.dispose()
          Completable.complete()
            .delay(650, TimeUnit.MILLISECONDS)
            .subscribeOn(rx.ioScheduler)
            .subscribe(SingleBetUCInteractionHandleUiEventClosure3(this))
            .also { delayedHideBottomSheetDisposable = it }
            .addTo(rx.disposables)
        }
        is InternalBetPlaceUIEvent.AcceptAllChanges -> {
          // Changes are accepted in the single-bet repository, not in the cart.
          acceptAllCouponItemChanges(singleBetRepository)
        }
        // The base class handles the other events.
        else -> {}
      }
    }

    /**
     * take(1) reads the process state once on the computation scheduler. The doAfterTerminate
     * closure runs after the subscribe closure has handled that value, or after an error.
     */
    override fun terminatePlaceBetProcess() {
      rxBetPlaceProcess
        .take(1)
        .subscribeOn(rx.computationScheduler)
        .doAfterTerminate(SingleBetUCInteractionTerminatePlaceBetProcessClosure(this))
        .subscribe(SingleBetUCInteractionTerminatePlaceBetProcessClosure2(this))
        .addTo(rx.disposables)
    }

  }

}
