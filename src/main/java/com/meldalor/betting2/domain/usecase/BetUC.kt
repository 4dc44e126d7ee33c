/*
 * Routes bet-slip user actions and exposes reactive state for three betting modes: single bet and
 * fast bet, both backed by singleBetRepository, and a multi-item coupon backed by cartRepository.
 * IBetStateManager holds the current mode. Most action methods read stateManager.state when they
 * are called and forward to the matching mode use case, while the stream properties and
 * create*Stream methods map or switch over stateManager.rxState. Mode changes come from events
 * sent to the state manager: an Init event from the constructor, events produced by the streams
 * from createStateEventsStream, and explicit events from actions such as proceedToCoupon and
 * notifyOnBottomSheetHidden. The create*Stream Completables do nothing until subscribed, so the
 * caller has to keep them subscribed for tracking, autoupdates and state events to run.
 */
package com.meldalor.betting2.domain.usecase

import com.meldalor.betting.domain.controller.BetPlaceStatus
import com.meldalor.betting.domain.controller.IBetController
import com.meldalor.betting.domain.controller.IPreferencesController
import com.meldalor.betting.domain.data.QuoteState
import com.meldalor.betting.domain.usecase.betplace.core.adapter.CompositeCouponItemUpdater
import com.meldalor.betting.domain.usecase.betplace.core.adapter.ICouponItemUpdater
import com.meldalor.betting.domain.usecase.betplace.core.adapter.IEventAdapter
import com.meldalor.betting.domain.usecase.betplace.core.adapter.IQuoteAdapter
import com.meldalor.betting2.domain.data.BetStateStreams
import com.meldalor.betting2.domain.data.CarouselItemPayload
import com.meldalor.betting2.domain.usecase.internal.BetUcRxUtil
import com.meldalor.betting2.domain.usecase.internal.IBetStateManager
import com.meldalor.betting2.domain.usecase.internal.provider.betsettings.BetSettingsProvider
import com.meldalor.betting2.domain.usecase.internal.provider.betsettings.IBetSettingsProvider
import com.meldalor.betting2.domain.usecase.internal.statestream.regular.CouponBetStateStreamProvider
import com.meldalor.betting2.domain.usecase.internal.statestream.regular.FastBetStateStreamProvider
import com.meldalor.betting2.domain.usecase.internal.statestream.regular.ReadyForCouponStateStreamProvider
import com.meldalor.betting2.domain.usecase.internal.statestream.regular.SingleBetStateStreamProvider
import com.meldalor.betting2.domain.usecase.internal.usecase.regular.FastBetStateUC
import com.meldalor.betting2.domain.usecase.internal.usecase.regular.IFastBetStateUC
import com.meldalor.betting2.domain.usecase.internal.usecase.regular.ISingleBetStateUC
import com.meldalor.betting2.domain.usecase.internal.usecase.regular.SingleBetStateUC
import com.meldalor.coupon.domain.data.AcceptedCouponItem
import com.meldalor.coupon.domain.data.BetType
import com.meldalor.coupon.domain.data.CouponItem
import com.meldalor.coupon.domain.data.CouponItemState
import com.meldalor.coupon.domain.repository.base.ICouponRepository
import com.meldalor.data.cache.contract.ICacheFactory
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.dto.CompositeQuoteID
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.subscription.domain.model.EventSubscriptionType
import com.meldalor.subscription.domain.usecase.ICouponSubscriptionUC
import com.meldalor.subscription.domain.usecase.IEventSubscriptionUC
import com.gojuno.koptional.Optional

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.math.BigDecimal
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.NoWhenBranchMatchedException

@Suppress("EXPERIMENTAL_API_USAGE")
internal class BetUC(
    locale: Locale,
    internal val stateManager: IBetStateManager,
    private val singleBetRepository: ICouponRepository,
    internal val cartRepository: ICouponRepository,
    betController: IBetController,
    eventSubscriptionUC: IEventSubscriptionUC,
    couponSubscriptionUC: ICouponSubscriptionUC,
    internal val sessionWatcher: ISessionController.Watcher,
    sessionUpdater: ISessionController.Updater,
    profileWatcher: IProfileController.Watcher,
    preferencesWatcher: IPreferencesController.Watcher,
    cacheFactory: ICacheFactory,
    appFeatures: AppFeatures
) : IBetUC {
    /**
     * A single worker thread used only by the init block, so the Init event is computed and
     * delivered off the constructing thread.
     */
    private val executorService: ExecutorService = Executors.newFixedThreadPool(1)

    /**
     * The single-bet mode use case. It shares singleBetRepository with fastBetStateUC, so both
     * modes see and change the same single-bet items.
     */
    internal val singleBetStateUC: ISingleBetStateUC = SingleBetStateUC(
        locale,
        appFeatures,
        singleBetRepository,
        betController,
        sessionWatcher,
        sessionUpdater,
        profileWatcher,
        preferencesWatcher,
        eventSubscriptionUC,
        couponSubscriptionUC,
        cacheFactory
    )

    /**
     * The fast-bet mode use case. It takes the same dependencies as singleBetStateUC, including
     * singleBetRepository, and is reached only through this class.
     */
    private val fastBetStateUC: IFastBetStateUC = FastBetStateUC(
        locale,
        appFeatures,
        singleBetRepository,
        betController,
        sessionWatcher,
        sessionUpdater,
        profileWatcher,
        preferencesWatcher,
        eventSubscriptionUC,
        couponSubscriptionUC,
        cacheFactory
    )

    /**
     * The coupon mode use case. It is the only one built on cartRepository, and it serves both the
     * ReadyForCoupon and CouponBet states.
     */
    internal val couponStateUC: ICouponStateUC = CouponStateUC(
        locale,
        appFeatures,
        cartRepository,
        betController,
        sessionWatcher,
        sessionUpdater,
        profileWatcher,
        preferencesWatcher,
        eventSubscriptionUC,
        couponSubscriptionUC,
        cacheFactory
    )

    /**
     * One settings provider is shared by the stream providers below and by isFastBetEnabled and
     * acknowledgeBetResult, so they all read the same bet settings.
     */
    internal val betSettingsProvider: IBetSettingsProvider = BetSettingsProvider(sessionWatcher, preferencesWatcher)
    /**
     * Builds the stream bundles for both the ReadyForFastBet and FastBet states.
     */
    private val fastBetStateStreamsProvider =
        FastBetStateStreamProvider(fastBetStateUC, betSettingsProvider, profileWatcher)
    private val singleBetStateStreamProvider =
        SingleBetStateStreamProvider(singleBetStateUC, betSettingsProvider, profileWatcher)
    /**
     * Unlike the other stream providers it takes only couponStateUC, and it also receives the
     * actions listener in setOnActionsRequestedListener.
     */
    private val readyForCouponStateStreamProvider = ReadyForCouponStateStreamProvider(couponStateUC)
    private val couponBetStateStreamProvider =
        CouponBetStateStreamProvider(couponStateUC, betSettingsProvider, profileWatcher)

    /** Подсказывает [IBetStateManager] о необходимости пропуска обработки следующей команды
     * добавления купона. */
    internal val shouldSkipNextCouponItemAddNotification = AtomicBoolean(false)

    /**
     * Initializers and init blocks run in declaration order, and the posted task reads
     * cartRepository and betSettingsProvider, so this block has to stay below
     * betSettingsProvider's declaration.
     */
    init {
        executorService.execute {
            stateManager.notifyOnEvent(
                IBetStateManager.Event.Init(
                    isCouponEmpty = isCouponEmpty(),
                    isFastBetEnabled = isFastBetEnabled()
                )
            )
        }
        // shutdown still lets the task queued above finish, but it refuses new tasks and lets the
        // thread end afterwards, so the executor is single-use.
        executorService.shutdown()
    }

    /**
     * Each new state gets a freshly created stream bundle for its mode, so subscribers should
     * switch to the latest BetStateStreams rather than merge them.
     */
    override val rxStateStreams: Observable<BetStateStreams> =
        stateManager.rxState.map { state ->
            when {
                // Dormant is matched by equality and None by type. Both produce the empty
                // BetStateStreams.None.
                state == IBetStateManager.State.Dormant ||
                        state is IBetStateManager.State.None -> BetStateStreams.None
                state is IBetStateManager.State.SingleBet -> singleBetStateStreamProvider.create()
                state is IBetStateManager.State.ReadyForCoupon -> readyForCouponStateStreamProvider.create()
                state is IBetStateManager.State.CouponBet -> couponBetStateStreamProvider.create()
                // ReadyForFastBet and FastBet use the same provider but different factory methods,
                // so the ready bundle differs from the active fast-bet bundle.
                state is IBetStateManager.State.ReadyForFastBet ->
                    fastBetStateStreamsProvider.createReadyForFastBetStreams()
                state is IBetStateManager.State.FastBet ->
                    fastBetStateStreamsProvider.createFastBetStreams()
                else -> throw NoWhenBranchMatchedException()
            }
        }

    /**
     * Combines accepted items from the single-bet and cart repositories into one per-quote state
     * map, so callers see quote states whichever mode holds the item.
     */
    override val rxItemStates: Observable<Map<CompositeQuoteID, QuoteState>> =
        BetUcRxUtil.createItemStatesObservable(
            singleBetRepository.rxAcceptedCouponItems,
            cartRepository.rxAcceptedCouponItems
        )

    /**
     * All three modes' status streams are merged without regard to the current state, so a status
     * from any mode reaches subscribers.
     */
    override val rxBetPlaceStatus: Observable<Optional<BetPlaceStatus>> =
        Observable.merge(
            listOf(
                singleBetStateUC.betProcessProvider.rxBetPlaceStatus,
                couponStateUC.betProcessProvider.rxBetPlaceStatus,
                fastBetStateUC.betProcessProvider.rxBetPlaceStatus
            )
        )

    /**
     * The same listener goes to the state manager and to the ready-for-coupon provider, so actions
     * from either source reach one callback.
     */
    override fun setOnActionsRequestedListener(listener: (List<BetStateAction>) -> Unit) {
        stateManager.setOnActionsRequestedListener(listener)
        readyForCouponStateStreamProvider.setOnActionsRequestedListener(listener)
    }

    /**
     * switchMapCompletable disposes the previous mode's tracking whenever the state changes. For
     * example, going from SingleBet to CouponBet stops single-bet tracking and starts coupon
     * tracking, and states such as ReadyForFastBet or None track nothing.
     */
    override fun createCouponTrackingStream(): Completable =
        stateManager.rxState.switchMapCompletable { state ->
            when {
                // Fast bet has its own tracking branch below, even though it shares
                // singleBetRepository with single bet.
                state is IBetStateManager.State.SingleBet -> singleBetStateUC.trackCouponChanges()
                state is IBetStateManager.State.ReadyForCoupon ||
                        state is IBetStateManager.State.CouponBet -> couponStateUC.trackCouponChanges()
                state is IBetStateManager.State.FastBet -> fastBetStateUC.trackCouponChanges()
                else -> Completable.complete()
            }
        }

    /**
     * As with tracking, each state change cancels the previous mode's autoupdate and autoaccept
     * streams and starts the new mode's pair. Both streams of a pair run together under
     * Completable.merge.
     */
    override fun createCouponAutoupdatesStream(): Completable =
        stateManager.rxState.switchMapCompletable { state ->
            when {
                state is IBetStateManager.State.SingleBet ->
                    Completable.merge(
                        listOf(
                            singleBetStateUC.couponUpdater.rxCouponAutoupdatesStream,
                            singleBetStateUC.couponChangesAcceptor.rxCouponAutoacceptStream
                        )
                    )
                state is IBetStateManager.State.ReadyForCoupon ||
                        state is IBetStateManager.State.CouponBet -> Completable.merge(
                    listOf(
                        couponStateUC.couponUpdater.rxCouponAutoupdatesStream,
                        couponStateUC.couponChangesAcceptor.rxCouponAutoacceptStream
                    )
                )
                state is IBetStateManager.State.FastBet ->
                    Completable.merge(
                        listOf(
                            fastBetStateUC.couponUpdater.rxCouponAutoupdatesStream,
                            fastBetStateUC.couponChangesAcceptor.rxCouponAutoacceptStream
                        )
                    )
                else -> Completable.complete()
            }
        }

    /**
     * Elvis binds tighter than &&, so this reads isSignedIn && (flag ?: false). It is false when
     * signed out, when the settings are null, or when betChangeSettings is null.
     */
    private fun isFastBetEnabled(): Boolean =
        sessionWatcher.isSignedIn && betSettingsProvider.betSettings?.betChangeSettings?.isFastBetEnabled ?: false

    /**
     * Only the cart is counted. Single-bet items do not make the coupon non-empty.
     */
    internal fun isCouponEmpty(): Boolean = cartRepository.acceptedCouponItemsCount == 0

    /**
     * Three sources run together, and an error in any of them ends the whole Completable. Bet
     * change settings are mapped and then passed through distinctUntilChanged, so repeated equal
     * values do not reach the handler. Item counts go through buffer(2, 1), which emits sliding
     * pairs: counts 0, 1, 2 give [0, 1] then [1, 2], and no pair appears until a second count
     * arrives. The cart pairs are also filtered before they reach their handler.
     */
    override fun createStateEventsStream(): Completable {
        val rxBetChangeSettings = betSettingsProvider.rxBetChangeSettings
        return Completable.merge(
            listOf(
                rxBetChangeSettings
                    .map(BetUCCreateStateEventsStreamClosure)
                    .distinctUntilChanged()
                    .flatMapCompletable(BetUCCreateStateEventsStreamClosure2(this)),
                singleBetRepository.rxAcceptedCouponItemsCount
                    .buffer(2, 1)
                    .flatMapCompletable(BetUCCreateStateEventsStreamClosure3(this)),
                cartRepository.rxAcceptedCouponItemsCount
                    .buffer(2, 1)
                    .filter(BetUCCreateStateEventsStreamClosure4)
                    .flatMapCompletable(BetUCCreateStateEventsStreamClosure5(this))
            )
        )
    }

    /**
     * The fast-bet check is evaluated when this method is called, not on subscription. When it
     * holds, the current state is ignored and the selection goes straight to fast bet.
     */
    override fun selectCouponItem(couponItem: CouponItem): Completable {
        val isFastBetEnabled = sessionWatcher.isSignedIn &&
                betSettingsProvider.betSettings?.betChangeSettings?.isFastBetEnabled ?: false
        return if (isFastBetEnabled) {
            fastBetStateUC.performFastBet(couponItem)
                .doOnSubscribe {
                    // The PlaceFastBet event fires when the returned Completable is subscribed,
                    // before performFastBet does its work.
                    stateManager.notifyOnEvent(IBetStateManager.Event.PlaceFastBet)
                }
        } else {
            // The state is also read at call time. Dormant and None start a single bet, resetting
            // the single-bet status alongside the selection.
            when (val state = stateManager.state) {
                IBetStateManager.State.Dormant, is IBetStateManager.State.None ->
                    Completable.merge(
                        listOf(
                            singleBetStateUC.betProcessProvider.resetStatus(),
                            singleBetStateUC.selectCouponItem(couponItem).ignoreElement()
                        )
                    )
                is IBetStateManager.State.SingleBet ->
                    Single.fromCallable {
                        // The item list is read on subscription, inside fromCallable, so it
                        // reflects the repository at that moment and not at call time.
                        singleBetRepository.acceptedCouponItems
                            .map(AcceptedCouponItem::lastAccepted)
                    }
                        .flatMapCompletable { events ->
                            val isSelectedEvent = events.any { event ->
                                event.compositeQuoteID == couponItem.compositeQuoteID
                            }

                            // Example: the single bet holds quote A of root R1. Selecting A again
                            // clears the single bet. Selecting another quote B of root R1 passes B
                            // to singleBetStateUC. Selecting quote C of root R2 puts A and C into
                            // the cart.
                            if (isSelectedEvent) {
                                singleBetRepository.clear()
                            } else {
                                val isSelectedRoot = events.any { event ->
                                    event.rootEventID == couponItem.rootEventID
                                }

                                if (isSelectedRoot) {
                                    Completable.merge(
                                        listOf(
                                            singleBetStateUC.selectCouponItem(couponItem)
                                                .ignoreElement(),
                                            singleBetStateUC.betProcessProvider.resetStatus()
                                        )
                                    )
                                } else {
                                    // The accepted single-bet items plus the new item are written
                                    // to the cart together, all as USER_ACCEPTED.
                                    addCouponItemsToCart(events + couponItem)
                                }
                            }
                        }
                is IBetStateManager.State.ReadyForCoupon,
                is IBetStateManager.State.CouponBet ->
                    Single.fromCallable {
                        // Membership is checked by the full composite quote id, but removal below
                        // passes only the event id to the repository.
                        cartRepository.acceptedCouponItems.any { item ->
                            item.compositeQuoteID == couponItem.compositeQuoteID
                        }
                    }
                        .flatMapCompletable { isCouponContains ->
                            if (isCouponContains) {
                                // Selecting an item already in the cart toggles it out. Any other
                                // item is added, and the coupon status reset runs alongside the
                                // change through merge.
                                removeCouponItemFromCart(couponItem.compositeQuoteID)
                            } else {
                                addCouponItemToCart(couponItem)
                            }
                        }
                        .let { coupon ->
                            Completable.merge(
                                listOf(
                                    couponStateUC.betProcessProvider.resetStatus(),
                                    coupon
                                )
                            )
                        }
                is IBetStateManager.State.ReadyForFastBet,
                is IBetStateManager.State.FastBet ->
                    Single.fromCallable { cartRepository.acceptedCouponItemsCount }
                        .flatMapCompletable(BetUCSelectCouponItemClosure7(this, couponItem))
            }
        }
    }

    /**
     * AddToCart reads the state at call time, while Stake reads it inside fromCallable, that is,
     * when the Completable is subscribed.
     */
    override fun selectCarouselItem(carouselItem: CarouselItemPayload): Completable =
        when (carouselItem) {
            is CarouselItemPayload.AddToCart ->
                when (val state = stateManager.state) {
                    is IBetStateManager.State.SingleBet,
                    is IBetStateManager.State.FastBet ->
                        singleBetStateUC.couponItemsProvider.rxUserAcceptedCouponItems
                            .firstOrError()
                            .map(BetUCSelectCarouselItemClosure(carouselItem))
                            .flatMapCompletable { couponItemOpt ->
                                couponItemOpt.toNullable()?.let { couponItem -> addCouponItemToCart(couponItem) }
                                    ?: Completable.complete()
                            }
                    else -> Completable.complete()
                }
            is CarouselItemPayload.Stake ->
                Completable.fromCallable {
                    // Every state other than SingleBet and FastBet, including None and Dormant,
                    // sends the carousel stake to the coupon use case.
                    when (val state = stateManager.state) {
                        is IBetStateManager.State.SingleBet ->
                            singleBetStateUC.stakeDataProvider.setCarouselStakeValue(carouselItem)
                        is IBetStateManager.State.FastBet ->
                            fastBetStateUC.stakeDataProvider.setCarouselStakeValue(carouselItem)
                        else -> couponStateUC.stakeDataProvider.setCarouselStakeValue(carouselItem)
                    }
                }
            else -> throw NoWhenBranchMatchedException()
        }

    /**
     * Items are stored as USER_ACCEPTED, the same state used for the list written by
     * addCouponItemsToCart.
     */
    internal fun addCouponItemToCart(couponItem: CouponItem): Completable =
        cartRepository.addOrUpdateCouponItem(couponItem, CouponItemState.USER_ACCEPTED)

    private fun addCouponItemsToCart(couponItems: List<CouponItem>): Completable =
        cartRepository.updateCouponItems(couponItems, CouponItemState.USER_ACCEPTED)

    /**
     * The repository receives only the event part of the composite id, not the quote part.
     */
    override fun removeCouponItemFromCart(id: CompositeQuoteID): Completable =
        cartRepository.removeCouponItem(id.eventId)

    /**
     * The bet type is reset before GoToCoupon is sent, so the coupon mode starts from the reset
     * type. If the reset fails, the event is not sent.
     */
    override fun proceedToCoupon(): Completable =
        couponStateUC.resetBetType()
            .andThen(Completable.fromCallable { stateManager.notifyOnEvent(IBetStateManager.Event.GoToCoupon) })

    /**
     * Only SingleBet and CouponBet reset their stake. Fast-bet and ready states complete without
     * action.
     */
    override fun notifyOnBottomSheetPreExpanded(): Completable =
        when (val state = stateManager.state) {
            is IBetStateManager.State.SingleBet -> singleBetStateUC.stakeDataProvider.resetStakeValue()
            is IBetStateManager.State.CouponBet -> couponStateUC.stakeDataProvider.resetStakeValue()
            else -> Completable.complete()
        }

    /**
     * Which branch runs is decided at call time. The single and fast-bet states clear the shared
     * single-bet repository and then reset single-bet status. Every other state resets coupon
     * status.
     */
    override fun notifyOnBottomSheetHidden(): Completable =
        when (val state = stateManager.state) {
            is IBetStateManager.State.SingleBet, is IBetStateManager.State.FastBet ->
                singleBetRepository.clear()
                    .andThen(singleBetStateUC.betProcessProvider.resetStatus())
            else -> couponStateUC.betProcessProvider.resetStatus()
        }
            .andThen(Completable.fromCallable {
                // Runs after the clear and reset, so isCouponEmpty and isFastBetEnabled are read
                // at that point and reflect the completed steps.
                stateManager.notifyOnEvent(
                    IBetStateManager.Event.BottomSheetHidden(
                        isCouponEmpty = isCouponEmpty(),
                        isFastBetEnabled = isFastBetEnabled()
                    )
                )
            })

    /**
     * Synchronous, with no Completable. The ready states, None and Dormant ignore the value, and a
     * null value is passed through to the stake provider unchanged.
     */
    override fun notifyOnManualStakeChange(value: BigDecimal?) {
        when (val state = stateManager.state) {
            is IBetStateManager.State.SingleBet -> singleBetStateUC.stakeDataProvider.setManualStakeValue(
                value
            )
            is IBetStateManager.State.CouponBet -> couponStateUC.stakeDataProvider.setManualStakeValue(
                value
            )
            is IBetStateManager.State.FastBet -> fastBetStateUC.stakeDataProvider.setManualStakeValue(
                value
            )
            else -> {}
        }
    }

    /**
     * Acceptance and status reset of the active mode run in parallel. resetBetStatus then chooses
     * again by the state at call time, so the active mode's status is reset a second time after
     * both finish.
     */
    override fun acceptAllChanges(): Completable =
        when (val state = stateManager.state) {
            is IBetStateManager.State.SingleBet ->
                Completable.merge(
                    listOf(
                        singleBetStateUC.couponChangesAcceptor.acceptAllChanges(),
                        singleBetStateUC.betProcessProvider.resetStatus()
                    )
                )
            is IBetStateManager.State.CouponBet ->
                Completable.merge(
                    listOf(
                        couponStateUC.couponChangesAcceptor.acceptAllChanges(),
                        couponStateUC.betProcessProvider.resetStatus()
                    )
                )
            is IBetStateManager.State.FastBet ->
                Completable.merge(
                    listOf(
                        fastBetStateUC.couponChangesAcceptor.acceptAllChanges(),
                        fastBetStateUC.betProcessProvider.resetStatus()
                    )
                )
            else -> Completable.complete()
        }
            .andThen(resetBetStatus())

    /**
     * Blocked and removed items exist only in the coupon use case, whatever the current state. The
     * status reset follows for the current state.
     */
    override fun clearAllBlockedQuotes(): Completable =
        couponStateUC.clearAllBlockedCouponItems()
            .andThen(resetBetStatus())

    override fun clearAllRemovedQuotes(): Completable =
        couponStateUC.clearAllRemovedCouponItems()
            .andThen(resetBetStatus())

    override fun clearCoupon(): Completable = cartRepository.clear()

    /**
     * The import result decides whether the mode changes: false leaves the state and the flag
     * alone.
     */
    override fun buildCouponFromUrlSegment(couponSegment: String): Completable =
        couponStateUC.buildCouponFromUrlSegment(couponSegment)
            .doAfterSuccess { isCouponBuilt ->
                if (isCouponBuilt) {
                    // The flag is raised before CouponImported is sent, so it is already set when
                    // the state manager reacts to that event.
                    shouldSkipNextCouponItemAddNotification.set(true)

                    stateManager.notifyOnEvent(IBetStateManager.Event.CouponImported)
                }
            }
            .ignoreElement()

    /**
     * Single-change acceptance always goes to the coupon use case. Only the status reset follows
     * the current state.
     */
    override fun acceptSingleChange(id: CompositeQuoteID): Completable =
        couponStateUC.couponChangesAcceptor.acceptSingleChange(id)
            .andThen(resetBetStatus())

    override fun selectBetType(betType: BetType): Completable =
        couponStateUC.selectBetType(betType)
            .andThen(resetBetStatus())

    /**
     * A bet is placed only in SingleBet, CouponBet or FastBet. In any other state the call
     * completes without placing anything.
     */
    override fun placeBet(): Completable =
        when (val state = stateManager.state) {
            is IBetStateManager.State.SingleBet -> singleBetStateUC.betProcessProvider.placeBet()
            is IBetStateManager.State.CouponBet -> couponStateUC.betProcessProvider.placeBet()
            is IBetStateManager.State.FastBet -> fastBetStateUC.betProcessProvider.placeBet()
            else -> Completable.complete()
        }

    /**
     * Subscriptions are routed to the use case of the current mode at call time. The ready states,
     * None and Dormant complete without subscribing.
     */
    override fun subscribeToEvent(
        subscriptionType: EventSubscriptionType,
        shouldSubscribe: Boolean
    ): Completable =
        when (val state = stateManager.state) {
            is IBetStateManager.State.SingleBet ->
                singleBetStateUC.subscriptionProvider.subscribeToEvent(
                    subscriptionType,
                    shouldSubscribe
                )
            is IBetStateManager.State.CouponBet ->
                couponStateUC.subscriptionProvider.subscribeToEvent(
                    subscriptionType,
                    shouldSubscribe
                )
            is IBetStateManager.State.FastBet ->
                fastBetStateUC.subscriptionProvider.subscribeToEvent(
                    subscriptionType,
                    shouldSubscribe
                )
            else -> Completable.complete()
        }

    /**
     * Same routing as subscribeToEvent. The call is ignored in any state without an active bet
     * mode.
     */
    override fun subscribeToCoupon(shouldSubscribe: Boolean): Completable =
        when (val state = stateManager.state) {
            is IBetStateManager.State.SingleBet ->
                singleBetStateUC.subscriptionProvider.subscribeToCoupon(shouldSubscribe)
            is IBetStateManager.State.CouponBet ->
                couponStateUC.subscriptionProvider.subscribeToCoupon(shouldSubscribe)
            is IBetStateManager.State.FastBet ->
                fastBetStateUC.subscriptionProvider.subscribeToCoupon(shouldSubscribe)
            else -> Completable.complete()
        }

    /**
     * The state check in the condition below, and the resetBetStatus choice, are evaluated when
     * acknowledgeBetResult is called, before this callable sends its event.
     */
    override fun acknowledgeBetResult(isSuccess: Boolean): Completable =
        Completable.fromCallable {
            // A failed result sends no event, so the state manager only learns of successful
            // acknowledgements.
            if (isSuccess) {
                stateManager.notifyOnEvent(IBetStateManager.Event.BetSuccessfulResultAcknowledged)
            }
        }
            .andThen(
                if (stateManager.state is IBetStateManager.State.CouponBet
                    && isSuccess
                    && betSettingsProvider.betSettings?.isClearCouponAfterBet == true
                ) {
                    // The cart is cleared only for a successful coupon bet when the setting is
                    // explicitly true. A null setting counts as false.
                    cartRepository.clear()
                } else {
                    Completable.complete()
                }
            )
            .andThen(resetBetStatus())

    /**
     * Shared helper that resets only the active mode's status, chosen when the helper is called.
     */
    private fun resetBetStatus(): Completable =
        when (val state = stateManager.state) {
            is IBetStateManager.State.SingleBet -> singleBetStateUC.betProcessProvider.resetStatus()
            is IBetStateManager.State.CouponBet -> couponStateUC.betProcessProvider.resetStatus()
            is IBetStateManager.State.FastBet -> fastBetStateUC.betProcessProvider.resetStatus()
            else -> Completable.complete()
        }

    /**
     * The returned updater wraps the single-bet and coupon updaters, so one update reaches both
     * repositories. No updater from fastBetStateUC is included.
     */
    override fun <E : Any, Q : Any> createCouponItemUpdater(
        eventAdapter: IEventAdapter<in E, out Q>,
        quoteAdapter: IQuoteAdapter<in Q>
    ): ICouponItemUpdater<E, Q> =
        CompositeCouponItemUpdater(
            singleBetStateUC.couponItemsProvider.createCouponItemUpdater(
                eventAdapter,
                quoteAdapter
            ),
            couponStateUC.couponItemsProvider.createCouponItemUpdater(eventAdapter, quoteAdapter)
        )

}
