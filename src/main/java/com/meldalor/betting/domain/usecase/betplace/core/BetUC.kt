/*
 * Builds the shared core of a bet-placement use case by combining profile, session, preference,
 * restriction and coupon streams into reactive state. An Interaction inner class drives that state
 * and a Presentation inner class exposes it as LiveData. Subclasses supply the coupon item streams
 * and the carousel state. This class owns relays for UI events, visibility, bonus bets, bet type,
 * the coupon and bet-place progress, and packs stake, balance and limits into one shared monetary
 * stream that feeds the stake view object, the potential win amount and the carousel autoscroll.
 * Placing a bet runs through the bet controller, and each emitted status updates caches, the
 * session, subscriptions and the bet-process relay in turn.
 */
package com.meldalor.betting.domain.usecase.betplace.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import com.meldalor.betting.domain.adapter.CouponItemEventAdapter
import com.meldalor.betting.domain.adapter.CouponItemQuoteAdapter
import com.meldalor.betting.domain.controller.BetPlaceStatus
import com.meldalor.betting.domain.controller.IBetController
import com.meldalor.betting.domain.controller.IPreferencesController
import com.meldalor.betting.domain.data.BetInputSource
import com.meldalor.betting.domain.data.BonusBet
import com.meldalor.betting.domain.data.StakeData
import com.meldalor.betting.domain.data.internal.MonetaryValuesPack
import com.meldalor.betting.domain.data.update.QuoteUpdate
import com.meldalor.betting.domain.usecase.betplace.core.adapter.CouponItemAdapter
import com.meldalor.betting.domain.usecase.betplace.core.adapter.ICouponItemAdapter
import com.meldalor.betting.domain.usecase.betplace.core.adapter.ICouponItemUpdater
import com.meldalor.betting.domain.usecase.betplace.core.adapter.IEventAdapter
import com.meldalor.betting.domain.usecase.betplace.core.adapter.IQuoteAdapter
import com.meldalor.betting.domain.usecase.betplace.core.internal.BetUcRxUtil
import com.meldalor.betting.domain.usecase.betplace.core.internal.BetUcUtil
import com.meldalor.betting.domain.usecase.betplace.core.internal.BetUpdater
import com.meldalor.betting.domain.usecase.betplace.core.internal.MonetaryValuesPacker
import com.meldalor.betting.domain.usecase.betplace.core.internal.StakeLimitsFetcher
import com.meldalor.betting.ui.event.ExternalBetPlaceUIEvent
import com.meldalor.betting.ui.event.InternalBetPlaceUIEvent
import com.meldalor.betting.ui.vo.betplace.BetCarouselCartItemStateVO
import com.meldalor.betting.ui.vo.betplace.BetInputStateVO
import com.meldalor.betting.ui.widget.util.amountformatter.FormatInfo
import com.meldalor.core.domain.Amount
import com.meldalor.core.ui.vo.moneyinput.MoneyInputVO
import com.meldalor.core.commons.utils.rx.SerializedBehaviorRelay
import com.meldalor.coupon.domain.data.AcceptedCouponItem
import com.meldalor.coupon.domain.data.BetType
import com.meldalor.coupon.domain.data.CouponItem
import com.meldalor.coupon.domain.data.CouponItemBundle
import com.meldalor.coupon.domain.data.CouponItemState
import com.meldalor.coupon.domain.repository.base.ICouponRepository
import com.meldalor.data.cache.contract.ICache
import com.meldalor.data.cache.contract.ICacheFactory
import com.meldalor.data.controller.IAnalyticController
import com.meldalor.data.controller.contract.ICurrencyConverter
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.restriction.domain.agent.IRestrictionAgent
import com.meldalor.sdk.bet.BetChangeSettings
import com.meldalor.sdk.bet.model.Coupon
import com.meldalor.sdk.bet.model.IncomingCoupon
import com.meldalor.utils.applyIoSchedulers
import com.meldalor.utils.filterTrue
import com.meldalor.utils.toLiveData
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.rxjava2.filterSome
import com.gojuno.koptional.toOptional
import com.jakewharton.rx.replayingShare
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.ofType
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.Collections
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.Lazy

/**
 * Abstract base class: a subclass must provide the three coupon item streams, the carousel cart
 * state, and concrete Interaction and Presentation classes that share this instance's relays and
 * caches.
 */
abstract class BetUC(
    private val locale: Locale,
    private val betController: IBetController,
    private val sessionWatcher: ISessionController.Watcher,
    private val sessionUpdater: ISessionController.Updater,
    private val profileWatcher: IProfileController.Watcher,
    private val preferencesWatcher: IPreferencesController.Watcher,
    private val restrictionAgent: IRestrictionAgent,
    private val currencyConverter: ICurrencyConverter,
    private val stakeLimitsFetcher: StakeLimitsFetcher,
    internal val currencyFormatter: CurrencyFormatter,
    private val analyticController: IAnalyticController,
    private val cacheFactory: ICacheFactory,
    private val appFeatures: AppFeatures
) : IBetUC {

    companion object {
        private const val CACHE_SUBJECT = "bet"
        private const val CACHE_KEY_SHOULD_SUBSCRIBE_TO_EVENT = "should_subscribe_to_event"
        private const val CACHE_KEY_SHOULD_SUBSCRIBE_TO_COUPON = "should_subscribe_to_coupon"
    }

    /**
     * Computed once from the locale and used only when an incoming coupon change is turned into
     * changed coupon items.
     */
    private val langIso3 = locale.isO3Language

    /**
     * Persisted flag that is written whenever the user toggles event subscription and read back at
     * the start of every bet placement. It shares one subject with the coupon flag and the
     * per-client stake caches, kept apart by key.
     */
    private val shouldSubscribeToEventCache: ICache<Boolean> =
        cacheFactory.getCache(
            subject = CACHE_SUBJECT,
            key = CACHE_KEY_SHOULD_SUBSCRIBE_TO_EVENT
        )

    /**
     * Persisted counterpart of rxCouponSubscriptionEnabled, handled exactly like the event flag
     * above.
     */
    private val shouldSubscribeToCouponCache: ICache<Boolean> =
        cacheFactory.getCache(
            subject = CACHE_SUBJECT,
            key = CACHE_KEY_SHOULD_SUBSCRIBE_TO_COUPON
        )

    abstract val rxCouponItemBundles: Observable<List<CouponItemBundle>>

    abstract val rxUnacceptedCouponItems: Observable<List<CouponItem>>

    /**
     * Each coupon item updater receives this stream after it has been mapped, as its source of
     * last accepted items.
     */
    abstract val rxAcceptedCouponItems: Observable<List<AcceptedCouponItem>>

    /**
     * Starts as None, so a subscriber gets a value right away even before a bet type has been
     * chosen.
     */
    protected val rxBetTypeTEMP: Relay<Optional<BetType>> = BehaviorRelay.createDefault(None)

    /**
     * Has no default value, so the stake limits stream derived from it stays silent until the
     * first coupon is accepted.
     */
    protected val rxCouponTEMP: Relay<Coupon> = BehaviorRelay.create()

    /**
     * Backing list of registered coupon item adapters, wrapped so that each add and remove call is
     * synchronized. The relay below always republishes this same list instance rather than a copy.
     */
    private val couponItemAdapters: MutableList<ICouponItemAdapter<*, *>> =
        Collections.synchronizedList(ArrayList<ICouponItemAdapter<*, *>>())

    /**
     * Current bet-place state, where None means that no process is shown. handleBetPlaceStatus
     * fills it and terminatePlaceBetProcess clears it. Its Success values also feed the keyboard
     * state and Presentation.externalUiEvent.
     */
    final override val rxBetPlaceProcess: BehaviorRelay<Optional<BetInputStateVO.BetProcess>> =
        BehaviorRelay.createDefault(None)

    /**
     * Seeded with the backing list, so a late subscriber at once gets the current adapters, or an
     * empty list before any registration.
     */
    protected val rxCouponItemAdapters: Relay<List<ICouponItemAdapter<*, *>>> =
        SerializedBehaviorRelay.createDefault(defaultValue = couponItemAdapters)

    /**
     * Every UI event handled by handleUiEvent passes through here. As a PublishRelay it replays
     * nothing, so only current subscribers see an event.
     */
    val rxInternalUiEvent: Relay<InternalBetPlaceUIEvent> = PublishRelay.create<InternalBetPlaceUIEvent>()

    /**
     * Stays false until updateIsVisibleToUser is called. It feeds the stake data stream and
     * Presentation.isVisibleToUser.
     */
    protected val rxIsVisibleToUser: Relay<Boolean> = BehaviorRelay.createDefault(false)

    /**
     * Starts empty, so extractBonusBetFromCoupon finds nothing until a list of bonus bets has been
     * published.
     */
    protected val rxBonusBets: BehaviorRelay<List<BonusBet>> =
        BehaviorRelay.createDefault(emptyList<BonusBet>())

    /**
     * Exposed to the UI as Presentation.scrollCarouselToStart. As a PublishRelay it gives each
     * scroll signal only to current subscribers.
     */
    internal val rxScrollCarouselToStart: Relay<Unit> = PublishRelay.create<Unit>()

    /**
     * Starts false. It is set by a UI Subscribe event or reloaded from the persisted flag when a
     * bet begins, and subscribeIfNecessary reads it after a successful bet.
     */
    private val rxEventSubscriptionEnabled: Relay<Boolean> = BehaviorRelay.createDefault(false)

    /**
     * Same lifecycle as rxEventSubscriptionEnabled, but for coupon subscription.
     */
    private val rxCouponSubscriptionEnabled: Relay<Boolean> = BehaviorRelay.createDefault(false)

    /**
     * Merges five event sources into one boolean, and only the UpdateStake events that pass the
     * filter take part. startWith(false) gives a value before any event arrives, and
     * replayingShare shares one upstream subscription while replaying the last value to new
     * subscribers.
     */
    override val rxIsCustomKeyboardShown: Observable<Boolean> =
        Observable.merge(
            listOf(
                rxInternalUiEvent.ofType<InternalBetPlaceUIEvent.ShowCustomKeyboard>()
                    .map(BetUCRxIsCustomKeyboardShownClosure),
                rxInternalUiEvent.ofType<InternalBetPlaceUIEvent.UpdateStake>()
                    .filter(BetUCRxIsCustomKeyboardShownClosure2)
                    .map(BetUCRxIsCustomKeyboardShownClosure3),
                rxInternalUiEvent.ofType<InternalBetPlaceUIEvent.SelectBonusBet>()
                    .map(BetUCRxIsCustomKeyboardShownClosure4),
                rxInternalUiEvent.ofType<InternalBetPlaceUIEvent.TerminatePlaceBetProcess>()
                    .map(BetUCRxIsCustomKeyboardShownClosure5),
                rxBetPlaceProcess.filterSome()
                    .ofType<BetInputStateVO.BetProcess.Success>()
                    .map(BetUCRxIsCustomKeyboardShownClosure6)
            )
        ).startWith(false).replayingShare()

    /**
     * Maps each client id to a key and then to a cache named "lastKnownStake_" plus that key. When
     * the client changes, the cache changes with it, and nothing is emitted before rxClientId
     * emits.
     */
    private val rxLastKnownStakeCache: Observable<ICache<Amount>> =
        profileWatcher.rxClientId
            .map(BetUCRxLastKnownStakeCacheClosure)
            .map { key: String ->
                cacheFactory.getCache<Amount>(
                    subject = CACHE_SUBJECT,
                    key = "lastKnownStake_$key"
                )
            }

    /**
     * Holds a stake that arrived from a deep link, or None; it is one of the inputs to the stake
     * data stream.
     */
    protected val rxDeepLinkStakeValue: BehaviorRelay<Optional<StakeData>> =
        BehaviorRelay.createDefault(None)

    /**
     * Central stream that packs balance, stake data and limits, built with the io scheduler. Stake
     * data combines visibility, UI events, the last known stake, bonus bets, bet type, bet
     * settings and the deep-link stake. The limits start with None, so that input has a value
     * before any coupon arrives. replayingShare lets every consumer share one chain and hands the
     * latest pack to newcomers.
     */
    protected val rxMonetaryValuesPack: Observable<MonetaryValuesPack> =
        MonetaryValuesPacker(
            currencyConverter = currencyConverter,
            scheduler = Schedulers.io()
        )
            .createMonetaryValuesPacksStream(
                rxBalance = profileWatcher.rxBalance,
                rxStakeData = BetUcRxUtil.createStakeDataObservable(
                    rxIsVisibleToUser,
                    rxInternalUiEvent,
                    rxLastKnownStakeCache,
                    rxBonusBets,
                    rxBetTypeTEMP,
                    preferencesWatcher.rxBetSettings,
                    rxDeepLinkStakeValue
                ),
                rxLimits = stakeLimitsFetcher.createLimitsStreamFromCouponsStream(rxCouponTEMP)
                    .map(BetUCRxMonetaryValuesPackClosure)
                    .startWith(None)
            )
            .replayingShare()

    /**
     * This is a getter, so every read builds a new chain over the shared pack stream, combined
     * with the coupon stream.
     */
    protected val rxPotentialWinAmount: Observable<Optional<Amount>>
        get() = BetUcRxUtil.createPotentialWinAmountObservable(
            rxMonetaryValuesPack.map(BetUCRxPotentialWinAmountClosure),
            rxCoupon
        )

    abstract val rxBetCarouselCartItemState: Observable<BetCarouselCartItemStateVO>

    /**
     * Combines bet settings with the sign-in state into bet change settings, shared and replayed
     * to each subscriber.
     */
    protected val rxBetChangeSettings: Observable<BetChangeSettings> =
        BetUcRxUtil.createBetChangeSettingsObservable(
            rxBetSettings = preferencesWatcher.rxBetSettings,
            isSignedIn = sessionWatcher.isSignedIn
        ).replayingShare()

    protected val rxIsBettingRestricted: Observable<Boolean> = restrictionAgent.rxIsBettingRestricted

    /**
     * External events pushed straight from elsewhere in the module. Presentation.externalUiEvent
     * merges them with events derived from internal ones.
     */
    internal val _externalUiEvent: Relay<List<ExternalBetPlaceUIEvent>> =
        PublishRelay.create<List<ExternalBetPlaceUIEvent>>()

    /**
     * Latest forced-update request handed to every BetUpdater; None means that no update is
     * pending.
     */
    protected val rxForcedUpdateEvent: Relay<Optional<BetUpdater.ForcedUpdateEvent>> =
        BehaviorRelay.createDefault(None)

    /**
     * Rebuilds the stake view object on each change of pack, currency or fractional size, and
     * combineLatest waits until all three have emitted once. The currency symbol is always shown.
     * There is no sharing, so each subscriber runs its own chain.
     */
    override val rxStake: Observable<MoneyInputVO> =
        Observables.combineLatest(
            rxMonetaryValuesPack,
            profileWatcher.rxCurrency,
            profileWatcher.rxFracSize
        ) { pack, currency, fracSize ->
            BetUcUtil.createStakeVo(
                stakeData = pack.stakeData,
                formatInfo = FormatInfo(
                    locale = locale,
                    currency = currency,
                    showCurrencySymbol = true,
                    fracSize = fracSize
                )
            )
        }
            .subscribeOn(Schedulers.computation())

    /**
     * Wires an adapter to this use case's accepted and unaccepted coupon item streams. The
     * register and unregister callbacks let the adapter decide when it joins couponItemAdapters.
     * Because the method is final, this wiring stays the same in every subclass.
     */
    final override fun <E, Q> createCouponItemUpdater(
        eventAdapter: IEventAdapter<E, Q>,
        quoteAdapter: IQuoteAdapter<Q>
    ): ICouponItemUpdater<E, Q> =
        CouponItemAdapter(
            eventAdapter = eventAdapter,
            quoteAdapter = quoteAdapter,
            rxLastAcceptedCouponItems = rxAcceptedCouponItems.map(BetUCCreateCouponItemUpdaterClosure),
            rxUnacceptedCouponItems = rxUnacceptedCouponItems,
            onRegister = ::registerCouponItemAdapter,
            onUnregister = ::unregisterCouponItemAdapter
        )

    /**
     * The adapter is added before the list is republished, so subscribers to rxCouponItemAdapters
     * always see it included.
     */
    private fun <E, Q> registerCouponItemAdapter(couponItemAdapter: ICouponItemAdapter<E, Q>) {
        couponItemAdapters.add(couponItemAdapter)
        rxCouponItemAdapters.accept(couponItemAdapters)
    }

    /**
     * Republishes even when the adapter was not in the list; in that case the list stays
     * unchanged.
     */
    private fun <E, Q> unregisterCouponItemAdapter(couponItemAdapter: ICouponItemAdapter<E, Q>) {
        couponItemAdapters.remove(couponItemAdapter)
        rxCouponItemAdapters.accept(couponItemAdapters)
    }

    /**
     * Each call returns a new updater; every Interaction calls it once, while it is being
     * constructed.
     */
    private fun createBetUpdater(): BetUpdater =
        BetUpdater(
            this,
            betController,
            rxBonusBets,
            sessionWatcher,
            profileWatcher,
            rxForcedUpdateEvent
        )

    /**
     * Properties and the init block run in textual order: betUpdater first, then the flag, then
     * the autoscroll subscription, then the registered couponChangesAdapter. Every subscription
     * made here is added to rx.disposables.
     */
    abstract inner class Interaction(
        val rx: RxEnvironment
    ) : IBetUC.Interaction {

        internal val betUc: BetUC get() = this@BetUC

        protected val betUpdater: BetUpdater = createBetUpdater()

        // Lets enableCouponUpdates do its work at most once per Interaction, because getAndSet
        // checks and sets the flag in one atomic step.
        private var couponUpdatingEnabled = AtomicBoolean(false)

        init {
            enableCarouselAutoscrollToStart()
        }

        // Writes coupon changes that arrive during bet placement back through the adapter
        // machinery. It registers itself as soon as it is built, so it is part of
        // couponItemAdapters from construction on.
        private val couponChangesAdapter: ICouponItemUpdater<CouponItem, CouponItem> =
            createCouponItemUpdater(
                eventAdapter = CouponItemEventAdapter(),
                quoteAdapter = CouponItemQuoteAdapter()
            ).apply {
                register()
            }

        // Does nothing in this class. As a non-final override it stays open for subclasses.
        override fun bindPeriodicCouponUpdatesToLifecycle(lifecycle: Lifecycle) {}

        // The first call registers the coupon updater and starts the bet slip info stream on io
        // schedulers, tied to rx.disposables. Later calls find the flag already set and return.
        override fun enableCouponUpdates() {
            if (!couponUpdatingEnabled.getAndSet(true)) {
                betUpdater.registerCouponUpdater()
                betUpdater.createBetSlipInfoStream().applyIoSchedulers()
                    .subscribe()
                    .addTo(rx.disposables)
            }
        }

        // Maps each pack to a boolean and passes only true values to a callback bound to this
        // Interaction, for as long as rx.disposables lives.
        private fun enableCarouselAutoscrollToStart() {
            rxMonetaryValuesPack
                .map(BetUCInteractionEnableCarouselAutoscrollToStartClosure)
                .filterTrue()
                .subscribe(BetUCInteractionEnableCarouselAutoscrollToStartClosure2(this))
                .addTo(rx.disposables)
        }

        // Visibility is published first. Becoming hidden then sends a terminate event through
        // handleUiEvent, so the event also reaches rxInternalUiEvent subscribers and clears the
        // bet process.
        override fun updateIsVisibleToUser(isVisibleToUser: Boolean) {
            rxIsVisibleToUser.accept(isVisibleToUser)
            if (!isVisibleToUser) {
                handleUiEvent(InternalBetPlaceUIEvent.TerminatePlaceBetProcess(null, null, null))
            }
        }

        // Every event is published before its side effects. Subscribe events also update the
        // subscription flags and caches, TerminatePlaceBetProcess clears the process, and every
        // other type is only published.
        override fun handleUiEvent(uiEvent: InternalBetPlaceUIEvent) {
            rxInternalUiEvent.accept(uiEvent)
            if (uiEvent is InternalBetPlaceUIEvent.Subscribe) {
                handleSubscription(uiEvent)
            } else if (uiEvent is InternalBetPlaceUIEvent.TerminatePlaceBetProcess) {
                terminatePlaceBetProcess()
            }
        }

        protected fun isBetPlaceInProgress(): Boolean {
            // True only when the current value is InProgress; None, an empty value or any other
            // state gives false.
            return rxBetPlaceProcess.value?.toNullable() is BetInputStateVO.BetProcess.InProgress
        }

        // Open so that a subclass can add cleanup; this version only resets the process to None.
        protected open fun terminatePlaceBetProcess() {
            rxBetPlaceProcess.accept(None)
        }

        // take(1) uses only the bundles that are current right now, so bundle changes arriving
        // later are not accepted by this call.
        protected fun acceptAllCouponItemChanges(couponRepository: ICouponRepository) {
            rxCouponItemBundles
                .take(1)
                .map(BetUCInteractionAcceptAllCouponItemChangesClosure)
                .switchMapCompletable(BetUCInteractionAcceptAllCouponItemChangesClosure2(couponRepository))
                .subscribeOn(rx.computationScheduler)
                .subscribe()
                .addTo(rx.disposables)
        }

        // Unlike acceptAllCouponItemChanges, this stays subscribed. Each new bundle list cancels
        // the previous repository work through switchMapCompletable, until rx.disposables is
        // disposed.
        protected fun enableCouponItemChangesAutoAcceptance(couponRepository: ICouponRepository) {
            rxCouponItemBundles
                .switchMapCompletable(BetUCInteractionEnableCouponItemChangesAutoAcceptanceClosure(couponRepository))
                .subscribeOn(rx.computationScheduler)
                .subscribe()
                .addTo(rx.disposables)
        }

        // Stores the item already marked USER_ACCEPTED and runs on io schedulers, tied to
        // rx.disposables.
        fun addToCoupon(
            couponRepository: ICouponRepository,
            couponItem: CouponItem
        ) {
            couponRepository.addOrUpdateCouponItem(
                couponItem = couponItem,
                state = CouponItemState.USER_ACCEPTED
            ).applyIoSchedulers()
                .subscribe()
                .addTo(rx.disposables)
        }

        // Removes one item by event id on io schedulers, tied to rx.disposables.
        protected fun removeFromCoupon(
            couponRepository: ICouponRepository,
            eventID: Int
        ) {
            couponRepository.removeCouponItem(eventID).applyIoSchedulers()
                .subscribe()
                .addTo(rx.disposables)
        }

        // Batch form of the method above, passing the whole id list to the repository in one call.
        protected fun removeFromCoupon(
            couponRepository: ICouponRepository,
            eventIDs: List<Int>
        ) {
            couponRepository.removeCouponItems(eventIDs).applyIoSchedulers()
                .subscribe()
                .addTo(rx.disposables)
        }

        // withLatestFrom drops coupon emissions that come before rxAllCouponItems has emitted.
        // firstOrError takes the first pair, or fails if the coupon stream completes without one.
        protected fun placeBet() {
            rxCoupon
                .withLatestFrom(
                    rxAllCouponItems,
                    BetUCInteractionPlaceBetClosure
                )
                .firstOrError()
                .flatMapObservable(BetUCInteractionPlaceBetClosure2(this))
                .subscribe()
        }

        // Looks up the coupon's bonus bet first, then builds and starts the flowable on
        // rx.ioScheduler.
        protected fun placeBet(coupon: Coupon, couponItems: List<CouponItem>) {
            createPlaceBetFlowable(
                coupon = coupon,
                couponItems = couponItems,
                bonusBet = extractBonusBetFromCoupon(coupon)
            )
                .subscribeOn(rx.ioScheduler)
                .subscribe()
        }

        // Returns null when the coupon has no bonusBetId, when no list is published or when no id
        // matches. For example, bonusBetId 7 with bonus bets of ids 3 and 7 returns the one with
        // id 7, and with duplicate ids the first one wins.
        internal fun extractBonusBetFromCoupon(coupon: Coupon): BonusBet? =
            coupon.bonusBetId?.let { bonusBetID ->
                rxBonusBets.value?.firstOrNull { bonusBet ->
                    bonusBet.id == bonusBetID
                }
            }

        // Each controller status is flat-mapped with the given delay, which is 0 by default. It
        // then moves to rx.computationScheduler before doOnNext passes the status, the items and
        // the bonus bet to a callback bound to this Interaction.
        internal fun createPlaceBetFlowable(
            coupon: Coupon,
            couponItems: List<CouponItem>,
            bonusBet: BonusBet?,
            delayMillisBeforeTermination: Long = 0L
        ): Flowable<BetPlaceStatus> =
            betController.place(coupon)
                .flatMap(BetUCInteractionCreatePlaceBetFlowableClosure(delayMillisBeforeTermination))
                .observeOn(rx.computationScheduler)
                .doOnNext(BetUCInteractionCreatePlaceBetFlowableClosure2(this, couponItems, bonusBet))

        // Runs the side effects for the status first, then always publishes the mapped input
        // state, including for statuses in the else branch.
        internal open fun handleBetPlaceStatus(
            betPlaceStatus: BetPlaceStatus,
            couponItems: List<CouponItem>,
            bonusBet: BonusBet?
        ) {
            when (betPlaceStatus) {
                is BetPlaceStatus.Begin -> {
                    // An empty cache read becomes false through switchIfEmpty, a failed read
                    // becomes false through onErrorReturnItem, and the result is pushed into the
                    // relay.
                    shouldSubscribeToEventCache.read()
                        .switchIfEmpty(Single.just(false))
                        .onErrorReturnItem(false)
                        .subscribe(rxEventSubscriptionEnabled)
                        .addTo(rx.disposables)
                    shouldSubscribeToCouponCache.read()
                        .switchIfEmpty(Single.just(false))
                        .onErrorReturnItem(false)
                        .subscribe(rxCouponSubscriptionEnabled)
                        .addTo(rx.disposables)
                }

                is BetPlaceStatus.CouponChange -> {
                    // The incoming change is applied to the coupon items that were being placed.
                    applyCouponPlaceChange(couponItems, betPlaceStatus.change)
                }

                is BetPlaceStatus.Success -> {
                    // The stake is saved before fillStakeWithLastKnownStake runs, so the cache
                    // receives the stake used for this bet and not the refilled one.
                    writeCurrentStakeToLastKnownStakeCache()
                    updateSessionInfo()
                    subscribeIfNecessary(betPlaceStatus, couponItems)
                    fillStakeWithLastKnownStake()
                }
                else -> {}
            }

            // Runs after the switch, so the side effects above have been started before the UI
            // sees the new state. The asynchronous ones may still finish later.
            rxBetPlaceProcess.accept(
                mapBetPlaceStatusToInputState(
                    betPlaceStatus = betPlaceStatus,
                    couponItems = couponItems,
                    bonusBet = bonusBet,
                ).toOptional()
            )
        }

        private fun applyCouponPlaceChange(
            originalCouponItems: List<CouponItem>,
            incomingCoupon: IncomingCoupon
        ) {
            // Builds the changed items from the original ones and the incoming coupon, using the
            // ISO3 language code.
            val couponItems = BetUcUtil.createChangedCouponItems(
                couponItems = originalCouponItems,
                change = incomingCoupon,
                langIso3 = langIso3
            )
            // Events and quotes both allow partial updates. Each quote update is keyed by the
            // item's eventID and carries the item itself, because both adapter types here are
            // CouponItem.
            couponChangesAdapter.updateEvents(
                events = couponItems,
                allowPartialUpdate = true
            )
            couponChangesAdapter.updateQuotes(
                quoteUpdates = couponItems.map { couponItem ->
                    QuoteUpdate(couponItem.eventID, couponItem)
                },
                allowPartialUpdate = true
            )
        }

        // Subclasses decide which bet process state each status shows, given the items and the
        // bonus bet that go with it.
        abstract fun mapBetPlaceStatusToInputState(
            betPlaceStatus: BetPlaceStatus,
            couponItems: List<CouponItem>,
            bonusBet: BonusBet?
        ): BetInputStateVO.BetProcess

        // The relay is updated synchronously, so the UI reflects the toggle at once. The cache
        // write then runs on rx.ioScheduler and is tied to rx.disposables.
        private fun handleSubscription(uiEvent: InternalBetPlaceUIEvent.Subscribe) {
            val isEnabled = uiEvent.isEnabled
            when (uiEvent) {
                is InternalBetPlaceUIEvent.Subscribe.EventSubscription -> {
                    rxEventSubscriptionEnabled.accept(isEnabled)
                    shouldSubscribeToEventCache.write(isEnabled, 0L)
                        .subscribeOn(rx.ioScheduler)
                        .subscribe()
                        .addTo(rx.disposables)

                }

                is InternalBetPlaceUIEvent.Subscribe.CouponSubscription -> {
                    rxCouponSubscriptionEnabled.accept(isEnabled)
                    shouldSubscribeToCouponCache.write(isEnabled, 0L)
                        .subscribeOn(rx.ioScheduler)
                        .subscribe()
                        .addTo(rx.disposables)
                }
            }
        }

        // Both the read and the write take place on rx.ioScheduler, after observeOn.
        private fun writeCurrentStakeToLastKnownStakeCache() {
            // combineLatest waits until both the stake pack and the client-specific cache have
            // emitted, and take(1) writes only the current stake once.
            Observable.combineLatest(
                rxMonetaryValuesPack,
                rxLastKnownStakeCache,
                BetUCInteractionWriteCurrentStakeToLastKnownStakeCacheInlinedCombineLatestClosure()
            )
                .take(1)
                .observeOn(rx.ioScheduler)
                .flatMapCompletable(BetUCInteractionWriteCurrentStakeToLastKnownStakeCacheClosure2)
                .subscribe()
                .addTo(rx.disposables)
        }

        private fun fillStakeWithLastKnownStake() {
            // A null betSettings counts as disabled. When enabled, the current client's cached
            // stake is read once and handed to a callback; otherwise ManualStakeInput(null) is
            // published directly, bypassing handleUiEvent's side effects.
            if (preferencesWatcher.betSettings?.useLastStakeAsDefault() == true) {
                rxLastKnownStakeCache
                    .take(1)
                    .flatMapSingle(BetUCInteractionFillStakeWithLastKnownStakeClosure)
                    .subscribe(BetUCInteractionFillStakeWithLastKnownStakeClosure2(this))
                    .addTo(rx.disposables)
            } else {
                rxInternalUiEvent.accept(
                    InternalBetPlaceUIEvent.UpdateStake.ManualStakeInput(null)
                )
            }
        }

        private fun updateSessionInfo() {
            // Waits one second, then asks for a session update and keeps only its completion,
            // ignoring the emitted value.
            Completable.complete()
                .delay(1, TimeUnit.SECONDS)
                .andThen(sessionUpdater.updateSession().ignoreElement())
                .observeOn(rx.ioScheduler)
                .subscribe()
                .addTo(rx.disposables)
        }

        private fun subscribeIfNecessary(
            status: BetPlaceStatus.Success,
            couponItems: List<CouponItem>
        ) {
            // Both inputs are BehaviorRelays with defaults, so combineLatest emits at once.
            // take(1) evaluates the flags a single time, with their current values, and the result
            // is handled on rx.uiScheduler.
            Observable.combineLatest(
                rxEventSubscriptionEnabled,
                rxCouponSubscriptionEnabled,
                BetUCInteractionSubscribeIfNecessaryInlinedCombineLatestClosure(couponItems, status)
            )
                .subscribeOn(rx.computationScheduler)
                .observeOn(rx.uiScheduler)
                .take(1)
                .subscribe(BetUCInteractionSubscribeIfNecessaryClosure2(this))
                .addTo(rx.disposables)
        }
    }

    /**
     * Every member is built when the Presentation is constructed, except stakeInputState. Each
     * LiveData wraps its own upstream subscription.
     */
    abstract inner class Presentation() : IBetUC.Presentation {

        internal val betUC: BetUC get() = this@BetUC

        override val stake: LiveData<MoneyInputVO> = rxStake.toLiveData()

        /**
         * Pairs each internal event with the latest value derived from a Success. startWith(None)
         * lets internal events before any success still pass withLatestFrom.
         */
        override val externalUiEvent: Observable<List<ExternalBetPlaceUIEvent>> =
            Observable.merge(
                _externalUiEvent,
                rxInternalUiEvent.withLatestFrom(
                    rxBetPlaceProcess.filterSome()
                        .ofType<BetInputStateVO.BetProcess.Success>()
                        .map(BetUCPresentationExternalUiEventClosure)
                        .startWith(None),
                    BetUCPresentationExternalUiEventClosure2
                )
            )
                .subscribeOn(Schedulers.computation())

        /**
         * distinctUntilChanged drops repeated values, so observers are notified only when
         * visibility really flips.
         */
        override val isVisibleToUser: LiveData<Boolean> =
            this@BetUC.rxIsVisibleToUser
                .distinctUntilChanged()
                .subscribeOn(Schedulers.computation())
                .toLiveData()

        /**
         * Built on the first read of stakeInputState. Kotlin's default lazy mode initializes it
         * only once, even when several threads read it.
         */
        private val stakeInputStateLazy: Lazy<LiveData<BetInputStateVO>> =
            lazy(BetUCPresentationStakeInputStateClosure2(this))

        override val stakeInputState: LiveData<BetInputStateVO>
            get() = stakeInputStateLazy.value

        /**
         * Formats the optional amount through a callback bound to this Presentation and drops
         * repeats of the same formatted value.
         */
        override val potentialWinAmount: LiveData<Optional<String>> =
            rxPotentialWinAmount
                .map(BetUCPresentationPotentialWinAmountClosure(this))
                .distinctUntilChanged()
                .subscribeOn(Schedulers.computation())
                .toLiveData()

        override val showSignInRequirement: LiveData<Boolean> =
            sessionWatcher.rxIsSignedIn
                .subscribeOn(Schedulers.computation())
                .toLiveData()

        /**
         * The input source is derived from each monetary pack, so it updates whenever the pack
         * does.
         */
        override val inputSource: LiveData<BetInputSource> =
            rxMonetaryValuesPack
                .map(BetUCPresentationInputSourceClosure)
                .subscribeOn(Schedulers.computation())
                .toLiveData()

        override val eventSubscriptionEnabled: LiveData<Boolean> =
            rxEventSubscriptionEnabled
                .subscribeOn(Schedulers.computation())
                .toLiveData()

        override val couponSubscriptionEnabled: LiveData<Boolean> =
            rxCouponSubscriptionEnabled
                .subscribeOn(Schedulers.computation())
                .toLiveData()

        /**
         * Returns the PublishRelay as it is, so an observer receives only the scroll signals sent
         * after it subscribes.
         */
        override val scrollCarouselToStart: Observable<Unit>
            get() = rxScrollCarouselToStart
    }
}
