/*
 * Routes betting actions and streams to one of three mode use cases (single bet, cart coupon and
 * fast bet), chosen by the current state of the injected state manager. It also turns repository
 * and settings changes into state-manager events. The constructor builds one settings provider
 * shared by all three modes, then the mode use cases on top of it, then a stream provider per
 * mode. rxState drives the tracking, auto-update and per-state stream bundles through switchMap or
 * map. Most action methods read stateManager.state when called, build the matching Completable
 * eagerly, and complete without effect in states that lack the action. Selection, cart and
 * fast-bet changes reach the state manager through this class only while createStateEventsStream
 * is subscribed.
 */
package com.meldalor.betting.commons.domain.usecase

import com.meldalor.analytics.api.domain.ProductAnalyticEvent
import com.meldalor.analytics.api.domain.controller.IAnalyticsController
import com.meldalor.betting.api.domain.controller.IBetController
import com.meldalor.betting.api.domain.controller.IBetPreferencesController
import com.meldalor.betting.api.domain.data.BetPlaceStatus
import com.meldalor.betting.api.domain.data.BetStateStreams
import com.meldalor.betting.api.domain.data.CarouselItemPayload
import com.meldalor.betting.api.domain.usecase.BetStateAction
import com.meldalor.betting.api.domain.usecase.IBetUC
import com.meldalor.betting.api.domain.usecase.ICouponStateUC
import com.meldalor.betting.api.domain.usecase.adapter.ICouponItemUpdater
import com.meldalor.betting.api.domain.usecase.internal.provider.betsettings.IBetSettingsProvider
import com.meldalor.betting.api.domain.usecase.internal.usecase.regular.IFastBetStateUC
import com.meldalor.betting.api.domain.usecase.internal.usecase.regular.ISingleBetStateUC
import com.meldalor.betting.commons.domain.usecase.IBetStateManager.Event
import com.meldalor.betting.commons.domain.usecase.IBetStateManager.State
import com.meldalor.betting.commons.domain.usecase.adapter.CouponItemUpdater
import com.meldalor.betting.commons.domain.usecase.internal.BetUcRxUtil
import com.meldalor.betting.commons.domain.usecase.internal.provider.betsettings.BetSettingsProvider
import com.meldalor.betting.commons.domain.usecase.internal.statestream.CouponBetStateStreamProvider
import com.meldalor.betting.commons.domain.usecase.internal.statestream.FastBetStateStreamProvider
import com.meldalor.betting.commons.domain.usecase.internal.statestream.ReadyForCouponStateStreamProvider
import com.meldalor.betting.commons.domain.usecase.internal.statestream.SingleBetStateStreamProvider
import com.meldalor.betting.commons.domain.usecase.utils.ComboCouponItemUtils
import com.meldalor.betting.commons.local.IBonusFreeBetForUseDataSource
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.data.EventSubscriptionType
import com.meldalor.core.api.data.RuntimeData
import com.meldalor.core.api.data.cashe.ICacheFactory
import com.meldalor.core.api.domain.CompositeQuoteID
import com.meldalor.core.api.domain.quote.QuoteState
import com.meldalor.core.api.ui.locale.ILocaleManager
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.content.api.domain.IContentRepositoryRx
import com.meldalor.core.currency.api.domain.ICurrencyFactory
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.core.quotes.api.domain.ApplyQuotesChangesType
import com.meldalor.core.quotes.api.domain.BetChangeSettings.FastBetSettings
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.core.sportbook.api.factorscatalog.IFactorsCatalogRepository
import com.meldalor.coupon.api.domain.adapter.IEventAdapter
import com.meldalor.coupon.api.domain.adapter.IQuoteAdapter
import com.meldalor.coupon.api.domain.data.BetType
import com.meldalor.coupon.api.domain.data.CouponItem
import com.meldalor.coupon.api.domain.data.CouponItemState
import com.meldalor.coupon.api.domain.repository.ICouponRepository
import com.meldalor.onboarding.api.domain.IOnboardingController
import com.meldalor.subscription.api.domain.usecase.ICouponSubscriptionUC
import com.meldalor.subscription.api.domain.usecase.IEventSubscriptionUC
import com.meldalor.tax.api.domain.provider.ITaxInfoProvider
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.math.BigDecimal
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject
import javax.inject.Named

class BetUC @Inject constructor(
    localeManager: ILocaleManager,
    private val stateManager: IBetStateManager,
    @Named("single_bet") private val singleBetRepository: ICouponRepository,
    @Named("cart") private val cartRepository: ICouponRepository,
    private val betController: IBetController,
    eventSubscriptionUC: IEventSubscriptionUC,
    couponSubscriptionUC: ICouponSubscriptionUC,
    private val sessionWatcher: ISessionController.Watcher,
    sessionUpdater: ISessionController.Updater,
    private val profileWatcher: IProfileController.Watcher,
    profileConsumer: IProfileController.Consumer,
    betPreferencesWatcher: IBetPreferencesController.Watcher,
    betPreferencesConsumer: IBetPreferencesController.Consumer,
    betPreferencesUpdater: IBetPreferencesController.Updater,
    selectedBonusFreeBetDataSource: IBonusFreeBetForUseDataSource,
    cacheFactory: ICacheFactory,
    runtimeData: RuntimeData,
    contentRepository: IContentRepositoryRx,
    currencyFactory: ICurrencyFactory,
    appFeatures: IAppFeatures,
    private val schedulerProvider: ISchedulerProvider,
    taxInfoProvider: ITaxInfoProvider,
    betSettingsWatcher: IBetPreferencesController.Watcher,
    private val analyticsController: IAnalyticsController,
    private val appMetaInfo: IAppMetaInfo,
    private val factorsCatalogRepository: IFactorsCatalogRepository,
    onboardingController: IOnboardingController
) : IBetUC {

    /**
     * Single-thread pool used only by init to send the Init event off the constructing thread.
     * Because shutdown() follows the submission, the pool refuses any later task, so nothing else
     * may be submitted to it.
     */
    private val executorService: ExecutorService = Executors.newFixedThreadPool(1)
    /**
     * Shared with CouponStateUC through its constructor. buildCouponFromUrlSegment sets it after a
     * successful import. The cart count stream in createStateEventsStream reads it on the next
     * count increase, skips one CouponItemAddedToCart and clears it again.
     */
    private val shouldSkipNextCouponItemAddNotification = AtomicBoolean(false)

    /**
     * One settings provider shared by all three mode use cases and by the three bet-state stream
     * providers. lastKnownStake and bonusFreeBetIdForUse written through this class are therefore
     * visible to every mode.
     */
    private val betSettingsProvider: IBetSettingsProvider = BetSettingsProvider(
        sessionWatcher,
        profileWatcher,
        betPreferencesWatcher,
        betPreferencesConsumer,
        betPreferencesUpdater,
        selectedBonusFreeBetDataSource
    )

    /**
     * Coupon mode over the cart repository. It is declared before singleBetStateUC because that
     * use case takes it as a constructor argument, and property initializers run in declaration
     * order.
     */
    private val couponStateUC: ICouponStateUC = CouponStateUC(
        localeManager, runtimeData, appFeatures,
        betSettingsProvider, cartRepository, betController,
        sessionWatcher, sessionUpdater,
        profileWatcher, profileConsumer,
        eventSubscriptionUC, couponSubscriptionUC,
        cacheFactory, contentRepository, analyticsController, currencyFactory, shouldSkipNextCouponItemAddNotification, onboardingController
    )

    /**
     * Single-bet mode over the single-bet repository. It also receives the coupon use case built
     * above.
     */
    private val singleBetStateUC: ISingleBetStateUC = SingleBetStateUC(
        localeManager, runtimeData, appFeatures,
        betSettingsProvider, singleBetRepository, couponStateUC,
        betController,
        sessionWatcher, sessionUpdater,
        profileWatcher, profileConsumer,
        eventSubscriptionUC, couponSubscriptionUC,
        cacheFactory, contentRepository, analyticsController, currencyFactory,onboardingController
    )

    /**
     * Fast-bet mode shares singleBetRepository with the single-bet mode. Clearing that repository
     * in a fast-bet path also empties the single-bet selection and feeds the single-bet count
     * stream in createStateEventsStream.
     */
    private val fastBetStateUC: IFastBetStateUC = FastBetStateUC(
        localeManager, runtimeData, appFeatures,
        betSettingsProvider, singleBetRepository,
        betController,
        sessionWatcher, sessionUpdater,
        profileWatcher, profileConsumer,
        eventSubscriptionUC, couponSubscriptionUC,
        cacheFactory, contentRepository, analyticsController,currencyFactory,onboardingController
    )

    /**
     * Builds the bundles that rxStateStreams emits for ReadyForFastBet and FastBet. The single-bet
     * and coupon providers below follow the same pattern for their own modes.
     */
    private val fastBetStateStreamsProvider = FastBetStateStreamProvider(
        fastBetStateUC,
        betSettingsProvider,
        profileWatcher,
        taxInfoProvider,
        appMetaInfo,
        appFeatures
    )

    private val singleBetStateStreamProvider = SingleBetStateStreamProvider(
        singleBetStateUC,
        betSettingsProvider,
        profileWatcher,
        taxInfoProvider,
        appMetaInfo,
        appFeatures
    )

    /**
     * Takes only the coupon use case. It also receives the actions listener in
     * setOnActionsRequestedListener.
     */
    private val readyForCouponStateStreamProvider = ReadyForCouponStateStreamProvider(
        couponStateUC
    )

    private val couponBetStateStreamProvider = CouponBetStateStreamProvider(
        couponStateUC,
        betSettingsProvider,
        profileWatcher,
        taxInfoProvider,
        appMetaInfo,
        appFeatures
    )

    /**
     * Each access builds a new chain that maps every emission of accepted cart items to its size,
     * so three accepted items give 3. Items in the single-bet repository are not counted.
     */
    override val couponItemsCount: Observable<Int>
        get() = cartRepository.rxAcceptedCouponItems
            .map { it.size }

    /**
     * Runs after the property initializers declared above it, so cartRepository, sessionWatcher
     * and betSettingsProvider are ready when the task reads them. The Init event is built on the
     * executor thread, with cart emptiness and the fast-bet flag read at that moment.
     */
    init {
        executorService.execute {
            stateManager.notifyOnEvent(Event.Init(isCouponEmpty(), isFastBetEnabled()))
        }
        // shutdown() does not cancel the task queued above. It only stops the pool from taking new
        // work, and the pool's thread ends once the Init task completes.
        executorService.shutdown()
    }

    /**
     * The same listener goes to the state manager and to the ReadyForCoupon stream provider, so
     * actions requested from either source reach the caller through one callback.
     */
    override fun setOnActionsRequestedListener(listener: (List<BetStateAction>) -> Unit) {
        stateManager.setOnActionsRequestedListener(listener)
        readyForCouponStateStreamProvider.setOnActionsRequestedListener(listener)
    }

    /**
     * switchMapCompletable disposes the previous state's tracking Completable whenever rxState
     * emits and subscribes the one for the new state, so only one mode tracks coupon changes at a
     * time. ReadyForCoupon and CouponBet share the coupon tracking. The else branch covers
     * Dormant, None and ReadyForFastBet, which track nothing.
     */
    override fun createCouponTrackingStream(): Completable = stateManager.rxState
        .switchMapCompletable {
            when (it) {
                is State.SingleBet -> singleBetStateUC.trackCouponChanges()
                is State.ReadyForCoupon,
                is State.CouponBet -> couponStateUC.trackCouponChanges()
                is State.FastBet -> fastBetStateUC.trackCouponChanges()
                else -> Completable.complete()
            }
        }

    /**
     * Switches the same way as createCouponTrackingStream. Each mode merges its updater's
     * auto-update stream with its acceptor's auto-accept stream, and both are disposed together on
     * a state change. An error in either merged stream ends the whole returned Completable.
     */
    override fun createCouponAutoupdatesStream(): Completable = stateManager.rxState
        .switchMapCompletable {
            when (it) {
                is State.SingleBet -> Completable.merge(
                    listOf(
                        singleBetStateUC.couponUpdater.rxCouponAutoupdatesStream,
                        singleBetStateUC.couponChangesAcceptor.rxCouponAutoacceptStream
                    )
                )
                is State.ReadyForCoupon,
                is State.CouponBet -> Completable.merge(
                    listOf(
                        couponStateUC.couponUpdater.rxCouponAutoupdatesStream,
                        couponStateUC.couponChangesAcceptor.rxCouponAutoacceptStream
                    )
                )
                is State.FastBet -> Completable.merge(
                    listOf(
                        fastBetStateUC.couponUpdater.rxCouponAutoupdatesStream,
                        fastBetStateUC.couponChangesAcceptor.rxCouponAutoacceptStream
                    )
                )
                else -> Completable.complete()
            }

        }

    /**
     * Maps every state emission to a fresh bundle from the matching provider, so create() runs
     * again even when two emissions share a state type. The when has no else branch, which makes
     * it exhaustive over State, so adding a State subtype requires a branch here.
     */
    override val rxStateStreams: Observable<BetStateStreams> = stateManager.rxState
        .map {
            when (it) {
                State.Dormant,
                is State.None -> BetStateStreams.None
                is State.SingleBet -> singleBetStateStreamProvider.create()
                is State.ReadyForCoupon -> readyForCouponStateStreamProvider.create()
                is State.CouponBet -> couponBetStateStreamProvider.create()
                is State.ReadyForFastBet -> fastBetStateStreamsProvider.createReadyForFastBetStreams()
                is State.FastBet -> fastBetStateStreamsProvider.createFastBetStreams()
            }
        }

    /**
     * Fast bet counts as enabled only when the user is signed in and the settings report
     * FastBetSettings.Enabled. Null settings or null betChangeSettings give false.
     * selectCouponItem adds a cps lock check on top of this.
     */
    private fun isFastBetEnabled(): Boolean = sessionWatcher.isSignedIn &&
            betSettingsProvider.betSettings?.betChangeSettings?.fastBetSettings is FastBetSettings.Enabled

    /**
     * Looks only at the cart repository; items in the single-bet repository do not make the coupon
     * non-empty.
     */
    private fun isCouponEmpty(): Boolean = cartRepository.acceptedCouponItemsCount == 0

    /**
     * Merges three independent reactions into one Completable. If any of them errors, the merge
     * disposes the other two, and no further events are delivered until the caller subscribes
     * again. The first reaction reduces settings to a fast-bet Boolean and ignores repeats, so
     * only real toggles produce events.
     */
    override fun createStateEventsStream(): Completable = Completable.merge(
        listOf(
            betSettingsProvider.rxBetChangeSettings
                .map { it.fastBetSettings is FastBetSettings.Enabled }
                .distinctUntilChanged()
                .skip(1) // the initial state is sent by the Init event
                .flatMapCompletable { isFastBetEnabled ->
                    if (isFastBetEnabled) {
                        // notify first, then clear the single bet coupon on io
                        Completable.fromCallable {
                            // fromCallable runs the notification on the thread the settings
                            // emission arrives on, not on io. Clearing old bets through
                            // betController follows the repository clear, and the emptied
                            // repository also passes through the single-bet count stream below.
                            stateManager.notifyOnEvent(Event.FastBetEnabled)
                        }
                            .observeOn(schedulerProvider.ioScheduler)
                            .andThen(singleBetRepository.clear())
                            .andThen(betController.clearOldBets())
                    } else {
                        // subscribeOn moves the notification itself to the io scheduler.
                        // FastBetDisabled carries whether the cart is empty, read at that moment.
                        Completable.fromCallable {
                            stateManager.notifyOnEvent(Event.FastBetDisabled(isCouponEmpty()))
                        }
                            .subscribeOn(schedulerProvider.ioScheduler)
                    }
                },
            singleBetRepository.rxAcceptedCouponItemsCount
                .distinctUntilChanged()
                .buffer(2, 1)
                .flatMapCompletable { stateChange ->
                    val prevCount = stateChange[0]
                    // buffer(2, 1) after distinctUntilChanged yields overlapping pairs of
                    // consecutive distinct counts: the counts 0, 1, 3 give [0, 1] and then [1, 3].
                    // No pair is emitted until the count changes once after subscription, so the
                    // first stored count alone produces no event.
                    val count = stateChange[1]
                    // Recomputed on each change rather than cached, so a fast-bet toggle takes
                    // effect from the next count change. It matches isFastBetEnabled() and has no
                    // cps lock check.
                    val isFastBetEnabled = sessionWatcher.isSignedIn &&
                                    betSettingsProvider.betSettings?.betChangeSettings?.fastBetSettings  is FastBetSettings.Enabled

                    when {
                        count > prevCount -> Completable.fromCallable {
                            // not sent while fast bet is enabled
                            if (!isFastBetEnabled) stateManager.notifyOnEvent(Event.CouponItemSelected)
                        }
                        // Order matters: a drop that leaves at least one item matches here first
                        // and sends nothing, so the branch below only sees drops to 0. Trace: 2 to
                        // 1 lies in 1 until 2 and is silent; 1 to 0 falls outside the empty range
                        // 1 until 1 and sends CouponItemDeselected; 0 to 1 sends
                        // CouponItemSelected.
                        count in 1 until prevCount -> Completable.complete()
                        count < prevCount -> Completable.fromCallable {
                            // not sent while fast bet is enabled
                            if (!isFastBetEnabled) stateManager.notifyOnEvent(Event.CouponItemDeselected)
                        }
                        else -> Completable.complete()
                    }
                },
            cartRepository.rxAcceptedCouponItemsCount
                .buffer(2, 1)
                .flatMapCompletable { stateChange ->
                    val oldCount = stateChange[0]
                    // Unlike the single-bet stream, this one has no distinctUntilChanged. Each
                    // repository emission pairs with the one before it, and repeated counts reach
                    // the equal branch.
                    val newCount = stateChange[1]

                    // An emission whose count did not change still re-runs adjustBetType with
                    // resetOnlyIfSingleBetType = true.
                    if (oldCount == newCount) {
                        couponStateUC.adjustBetType(resetOnlyIfSingleBetType = true)
                    } else {
                        // Emptying the cart sends CouponCleared whatever the previous count was,
                        // for example 3 to 0, and skips the bet-type adjustment.
                        if (newCount == 0) {
                            Completable.fromCallable {
                                stateManager.notifyOnEvent(Event.CouponCleared)
                            }
                        } else {
                            when {
                                oldCount < newCount -> {
                                    Completable
                                        .fromCallable {
                                            // The skip flag is consumed by the first increase
                                            // after it is set: that increase sends no
                                            // CouponItemAddedToCart and resets the flag, and every
                                            // later increase notifies again. In both cases the bet
                                            // type is then adjusted with resetOnlyIfSingleBetType
                                            // = true, for example on 2 to 3 items.
                                            if (!shouldSkipNextCouponItemAddNotification.get()) {
                                                stateManager.notifyOnEvent(Event.CouponItemAddedToCart)
                                            } else {
                                                shouldSkipNextCouponItemAddNotification.set(false)
                                            }
                                        }
                                        .andThen(couponStateUC.adjustBetType(resetOnlyIfSingleBetType = true))
                                }
                                // A removal that leaves items, for example 3 to 1, sends no event
                                // and calls adjustBetType with its default arguments.
                                oldCount > newCount -> couponStateUC.adjustBetType()
                                else -> Completable.complete()
                            }
                        }
                    }
                }
        )
    )

    /**
     * Combines four inputs: the accepted items of both repositories, a fast-bet flag from
     * betSettingsWatcher, and the independent factors catalog. Absent settings count as disabled,
     * and unlike isFastBetEnabled() this flag ignores sign-in.
     */
    override val rxItemStates: Observable<Map<CompositeQuoteID, QuoteState>> = BetUcRxUtil.createItemStatesObservable(
        singleBetRepository.rxAcceptedCouponItems,
        cartRepository.rxAcceptedCouponItems,
        betSettingsWatcher.rxBetSettings
            .map { betSettings ->
                betSettings.toNullable()?.betChangeSettings?.fastBetSettings is FastBetSettings.Enabled
            },
        factorsCatalogRepository.rxIndependentFactorsCatalog
    )

    /**
     * Merges the placement status of all three modes. An emission may therefore come from a mode
     * other than the current state, and subscribers see the modes' updates interleaved in arrival
     * order.
     */
    override val rxBetPlaceStatus: Observable<Optional<BetPlaceStatus>> = Observable.merge(
        listOf(
            singleBetStateUC.betProcessProvider.rxBetPlaceStatus,
            couponStateUC.betProcessProvider.rxBetPlaceStatus,
            fastBetStateUC.betProcessProvider.rxBetPlaceStatus
        )
    )

    /**
     * Both analytics events are sent when this method is called, before and regardless of any
     * subscription to the returned Completable. mapNotNull drops pairs whose value is null, so an
     * item without an analytics source is reported without a from key.
     */
    override fun selectCouponItem(couponItem: CouponItem): Completable {
        analyticsController.sendClickStreamEvent(
            "quote_click",
            mapOf(
                "sport_kind_id" to couponItem.disciplineID,
                "event_id" to couponItem.eventID,
                "value" to couponItem.quoteValue,
                "from" to couponItem.analyticsInfo?.source?.value,
            ).mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
        )
        // The product event carries the same keys as the click-stream event, with the values
        // turned into strings.
        analyticsController.sendProductEvent(
            ProductAnalyticEvent(
                "quote_click",
                mapOf(
                    "sport_kind_id" to couponItem.disciplineID.toString(),
                    "event_id" to couponItem.eventID.toString(),
                    "value" to couponItem.quoteValue.toString(),
                    "from" to couponItem.analyticsInfo?.source?.value,
                ).mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
        )
        )
        // Stricter than isFastBetEnabled(): a locked cps also routes the tap to the non-fast
        // paths. A null sessionInfo or cps counts as unlocked, because null != true. With fast bet
        // on but cps locked, the state branches below handle the tap, including the
        // ReadyForFastBet and FastBet branch.
        val isFastBetEnabled = sessionWatcher.isSignedIn &&
            betSettingsProvider.betSettings?.betChangeSettings?.fastBetSettings is FastBetSettings.Enabled &&
            sessionWatcher.sessionInfo?.cps?.isLocked != true
        return if (isFastBetEnabled) {
            fastBetStateUC
                .performFastBet(couponItem)
                .doOnSubscribe {
                    // PlaceFastBet reaches the state manager when the returned Completable is
                    // subscribed, before performFastBet does its work. Building the Completable
                    // alone sends nothing.
                    stateManager.notifyOnEvent(Event.PlaceFastBet)
                }
        } else {
            // The state is read once, when selectCouponItem is called, and picks which Completable
            // is built. A state change before subscription does not change the branch.
            when (stateManager.state) {
                is State.Dormant,
                is State.None -> {
                    // With no active mode, the tap starts a single bet: the old placement status
                    // is reset and the item is selected in the single-bet use case. merge
                    // subscribes both, and the caller only sees completion.
                    Completable.merge(
                        listOf(
                            singleBetStateUC.betProcessProvider.resetStatus(),
                            singleBetStateUC.selectCouponItem(couponItem)
                                // and we only want the side effect in this case
                                .ignoreElement()
                        )
                    )
                }
                is State.SingleBet -> {
                    // On subscription, takes a snapshot of the lastAccepted version of each
                    // accepted single-bet item. The tap then toggles off the same quote, reworks a
                    // quote from the same root event, or handles a new event. Every outcome is
                    // followed by resetting the selected coupon bet type.
                    Single.fromCallable {
                        singleBetRepository.acceptedCouponItems
                            .map { it.lastAccepted }
                    }
                        .flatMapCompletable { singleCoupon ->
                            val containsSameQuote = singleCoupon.any { existingCouponItem ->
                                existingCouponItem.compositeQuoteID == couponItem.compositeQuoteID
                            }

                            if (containsSameQuote) {
                                // Tapping the quote already in the single bet empties the
                                // single-bet repository and clears old bets. The single-bet count
                                // stream turns the drop to 0 into CouponItemDeselected unless fast
                                // bet is enabled.
                                singleBetRepository.clear()
                                    .andThen(betController.clearOldBets())
                            } else {
                                val containsQuotesFromSameEvent = singleCoupon.any { existingCouponItem ->
                                    existingCouponItem.rootEventID == couponItem.rootEventID
                                }

                                if (containsQuotesFromSameEvent) {
                                    // A null bundle means the new quote is selected like any
                                    // other. Otherwise three merged steps run: the status reset,
                                    // selection of uncombinedCouponItem, and removal of
                                    // comboCouponItem from the single-bet repository.
                                    val comboBundle = ComboCouponItemUtils.getComboCouponBundle(singleCoupon, couponItem)
                                    if (comboBundle == null) {
                                        return@flatMapCompletable Completable.merge(
                                            listOf(
                                                singleBetStateUC.betProcessProvider.resetStatus(),
                                                singleBetStateUC.selectCouponItem(couponItem)
                                                    // and we only want the side effect in this case
                                                    .ignoreElement()
                                            )
                                        )
                                    } else { // uncombine
                                        Completable.merge(
                                            listOf(
                                                singleBetStateUC.betProcessProvider.resetStatus(),
                                                singleBetStateUC.selectCouponItem(comboBundle.uncombinedCouponItem)
                                                    // and we only want the side effect in this case
                                                    .ignoreElement(),
                                                singleBetRepository
                                                    .removeCouponItems(listOf(comboBundle.comboCouponItem))
                                            )
                                        )
                                    }
                                } else { // New event added to selection
                                    // The outcome depends on the last single-bet placement status,
                                    // read at this moment. After a Success, the new item starts a
                                    // fresh selection with the stake reset. Otherwise the existing
                                    // items plus the new one, for example A and B from two events,
                                    // are written to the cart as user-accepted, and the cart count
                                    // stream reports the rise as CouponItemAddedToCart.
                                    when (singleBetStateUC.betProcessProvider.betPlaceStatus) {
                                        is BetPlaceStatus.Success -> {
                                            // After a successful placement, lastKnownStake is kept
                                            // only when newBetSumByPrevious is true. Null settings
                                            // also clear it.
                                            if (betSettingsProvider.betSettings?.newBetSumByPrevious != true) {
                                                betSettingsProvider.lastKnownStake = null
                                            }
                                            Completable.merge(
                                                listOf(
                                                    singleBetStateUC.betProcessProvider.resetStatus(),
                                                    singleBetStateUC.selectCouponItem(couponItem)
                                                        // and we only want the side effect in this case
                                                        .ignoreElement(),
                                                    singleBetStateUC.stakeDataProvider.resetStakeValue(),
                                                )
                                            )
                                        }
                                        else -> addCouponItemsToCart(singleCoupon + couponItem)
                                    }
                                }
                            }
                        }
                        .andThen(
                            couponStateUC.resetSelectedCouponBetType()
                        )
                }
                is State.ReadyForCoupon,
                is State.CouponBet -> {
                    // In the coupon states the tap toggles the quote in the cart. The coupon
                    // status reset runs merged with the toggle, and only the toggle is followed by
                    // the bet-type reset.
                    Completable.merge(
                        listOf(
                            couponStateUC.betProcessProvider.resetStatus(),
                            Single.fromCallable {
                                // The presence check uses the accepted items themselves, while
                                // uasCoupon holds their lastAccepted versions for the combo test
                                // below.
                                val couponContainsQuote = cartRepository.acceptedCouponItems.any { existingQuote ->
                                    existingQuote.compositeQuoteID == couponItem.compositeQuoteID
                                }
                                val uasCoupon = cartRepository
                                    .acceptedCouponItems
                                    .map { it.lastAccepted }

                                Pair(couponContainsQuote, uasCoupon)
                            }.flatMapCompletable { (couponContainsQuote, uasCoupon) ->
                                when {
                                    // Branch order: a quote already in the cart is removed.
                                    // Otherwise, if any cart item with comboParts comes from the
                                    // same root event, the combo is split or the item is added.
                                    // Otherwise the item is added and a coupon update is requested
                                    // with requestRestrictionFreeCoupon = false.
                                    couponContainsQuote -> removeCouponItemFromCart(couponItem.compositeQuoteID)
                                    uasCoupon.any {
                                        it.comboParts != null && it.rootEventID == couponItem.rootEventID
                                    } -> uncombineItemOrAddToCart(uasCoupon, couponItem)
                                    else -> addCouponItemToCart(couponItem)
                                        .andThen(requestCouponUpdate(false))
                                }
                            }.andThen(
                                couponStateUC.resetSelectedCouponBetType()
                            )
                        )
                    )
                }
                is State.ReadyForFastBet,
                is State.FastBet -> {
                    // Reached when the state is a fast-bet state but the check above is false, for
                    // example when cps is locked. An empty cart, counted at subscription, starts a
                    // single-bet selection. Otherwise the quote is toggled in the cart, without
                    // the combo handling, update request or bet-type reset of the coupon branch.
                    Single.fromCallable {
                        cartRepository.acceptedCouponItemsCount
                    }.flatMapCompletable { count ->
                        if (count == 0) {
                            Completable.merge(
                                listOf(
                                    singleBetStateUC.selectCouponItem(couponItem)
                                        // and we only want the side effect in this case
                                        .ignoreElement(),
                                    singleBetStateUC.betProcessProvider.resetStatus()
                                )
                            )
                        } else {
                            Completable.merge(
                                listOf(
                                    couponStateUC.betProcessProvider.resetStatus(),
                                    Single.fromCallable {
                                        cartRepository.acceptedCouponItems.any { existingQuote ->
                                            existingQuote.compositeQuoteID == couponItem.compositeQuoteID
                                        }
                                    }.flatMapCompletable { couponContainsQuote ->
                                        if (couponContainsQuote) {
                                            removeCouponItemFromCart(couponItem.compositeQuoteID)
                                        } else {
                                            addCouponItemToCart(couponItem)
                                        }
                                    }
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the single-bet and fast-bet states can move a carousel item to the cart; other states
     * complete without effect.
     */
    override fun selectCarouselItem(carouselItem: CarouselItemPayload): Completable =
        when (carouselItem) {
            is CarouselItemPayload.AddToCart -> {
                when (stateManager.state) {
                    is State.SingleBet,
                    is State.FastBet -> {
                        // Looks up the carousel item's id in the first emission of the single-bet
                        // user-accepted items. If the id is absent, nothing is added, yet the
                        // selected coupon bet type is still reset afterward.
                        singleBetStateUC
                            .couponItemsProvider
                            .rxUserAcceptedCouponItems
                            .firstOrError()
                            .map { singleCoupon ->
                                singleCoupon
                                    .firstOrNull { it.compositeQuoteID == carouselItem.couponItemId }
                                    .toOptional()
                            }
                            .flatMapCompletable { couponItemToBet ->
                                val item = couponItemToBet.toNullable()
                                    ?: return@flatMapCompletable Completable.complete()
                                addCouponItemToCart(item)
                            }
                            .andThen(couponStateUC.resetSelectedCouponBetType())
                    }
                    else -> Completable.complete()
                }
            }
            is CarouselItemPayload.Stake -> {
                // lastKnownStake is written when this method is called, not on subscription. A
                // monetary stake that is not selected is remembered, and any other stake payload,
                // such as a selected monetary one, clears it.
                if (
                    carouselItem is CarouselItemPayload.Stake.Monetary &&
                    !carouselItem.isSelected // stake is deselected
                ) {
                    betSettingsProvider.lastKnownStake = (
                        carouselItem.stake
                    )
                } else {
                    betSettingsProvider.lastKnownStake = null
                }
                // Unlike most actions here, the state is read inside fromCallable, so the target
                // mode is picked on subscription. Every state other than SingleBet and FastBet,
                // including None and ReadyForCoupon, sends the value to the coupon use case.
                Completable.fromCallable {
                    when (stateManager.state) {
                        is State.SingleBet -> {
                            singleBetStateUC.stakeDataProvider.setCarouselStakeValue(carouselItem)
                        }
                        is State.FastBet -> {
                            fastBetStateUC.stakeDataProvider.setCarouselStakeValue(carouselItem)
                        }
                        else -> {
                            couponStateUC.stakeDataProvider.setCarouselStakeValue(carouselItem)
                        }
                    }
                }
            }
        }

    /**
     * Moves the single-bet selection into the cart unless the last single-bet placement succeeded.
     * It then runs the bottom-sheet release and resets the coupon bet type, in that order.
     */
    override fun flushSingleBetToCoupon(): Completable {
        return when (stateManager.state) {
            is State.SingleBet,
            is State.FastBet -> {
                // notifyOnBottomSheetHidden() is called while this chain is built. Its state-based
                // branches therefore use the state at the time flushSingleBetToCoupon is called,
                // not the state after the items move.
                singleBetStateUC.couponItemsProvider.rxUserAcceptedCouponItems
                    .firstOrError()
                    .flatMapCompletable { siglesBet ->
                        when (singleBetStateUC.betProcessProvider.betPlaceStatus) {
                            is BetPlaceStatus.Success -> Completable.complete()
                            else -> addCouponItemsToCart(siglesBet)
                        }
                    }
                    .andThen(
                        notifyOnBottomSheetHidden()
                    )
                    .andThen(
                        couponStateUC.resetSelectedCouponBetType()
                    )
            }
            else -> Completable.complete()
        }
    }

    /**
     * When getComboCouponBundle finds a combo, three steps run strictly in order through andThen:
     * the combo item leaves the cart, its uncombinedCouponItem is added, and an update is
     * requested. With no bundle, the item is just added, without an update request.
     */
    private fun uncombineItemOrAddToCart(
        couponItems: List<CouponItem>,
        couponItem: CouponItem
    ): Completable {
        val comboBundle = ComboCouponItemUtils.getComboCouponBundle(couponItems, couponItem)
        return if (comboBundle == null) {
            addCouponItemToCart(couponItem)
        } else {
            removeCouponItemFromCart(comboBundle.comboCouponItem.compositeQuoteID)
                .andThen(addCouponItemToCart(comboBundle.uncombinedCouponItem))
                .andThen(requestCouponUpdate(requestRestrictionFreeCoupon = false))
        }
    }

    /**
     * Adds or updates one cart item as USER_ACCEPTED; the cart count stream in
     * createStateEventsStream reacts to the resulting count.
     */
    private fun addCouponItemToCart(couponItem: CouponItem): Completable =
        cartRepository.addOrUpdateCouponItem(
            couponItem,
            CouponItemState.USER_ACCEPTED
        )

    /**
     * Writes a whole list to the cart as USER_ACCEPTED; this is how a single-bet selection moves
     * into the coupon.
     */
    private fun addCouponItemsToCart(couponItems: List<CouponItem>): Completable =
        cartRepository.updateCouponItems(
            couponItems,
            CouponItemState.USER_ACCEPTED
        )

    /**
     * Decides whether removing the item should also reset the selected bet type. The item counts
     * as dropped when a blocked or removed bundle matches both its event id and its quote id. If
     * reading the user-accepted items fails, an empty list is used, and the reset is then always
     * allowed.
     */
    override fun removeCouponItemFromCart(id: CompositeQuoteID): Completable =
        Single.zip(
            couponStateUC.couponItemsProvider.allBlockedCouponItems,
            couponStateUC.couponItemsProvider.allRemovedCouponItems,
            couponStateUC.couponItemsProvider.rxUserAcceptedCouponItems
                .firstOrError()
                .onErrorReturn { emptyList() },
            { blockedItemsBundles, droppedItemsBundles, userAcceptedCoupon ->
                val isItemDropped =
                    (blockedItemsBundles + droppedItemsBundles)
                        .any { bundle ->
                            bundle.couponItem.let { couponItem ->
                                couponItem.eventID == id.eventId &&
                                    couponItem.quoteID == id.quoteId
                            }
                        }

                // Worked numbers: removing a regular item from 3 accepted items only removes it.
                // From 2 items, it removes the item and resets the bet type, leaving one. A
                // dropped item always triggers the reset.
                val isAlterableChange = isItemDropped || userAcceptedCoupon.size <= 2

                isAlterableChange
            }
        )
            .flatMapCompletable { resetBetTypeEnabled ->
                if (resetBetTypeEnabled) {
                    // The removal and the reset are merged, so no order between them is promised.
                    // When the count falls but stays above zero, the cart count stream then also
                    // calls adjustBetType.
                    Completable.merge(
                        listOf(
                            cartRepository.removeCouponItem(id.eventId, id.quoteId),
                            couponStateUC.resetSelectedCouponBetType()
                        )
                    )
                } else {
                    cartRepository.removeCouponItem(id.eventId, id.quoteId)
                }
            }

    /**
     * GoToCoupon is sent only when the returned Completable is subscribed.
     */
    override fun proceedToCoupon(): Completable
        = Completable.fromCallable {
            stateManager.notifyOnEvent(
                Event.GoToCoupon
            )
        }

    /**
     * Before the sheet expands, only the single-bet and coupon modes reset their stake. The
     * fast-bet stake and the other states are left as they are.
     */
    override fun notifyOnBottomSheetPreExpanded(): Completable {
        return when (stateManager.state) {
            is State.SingleBet -> {
                singleBetStateUC.stakeDataProvider.resetStakeValue()
            }
            is State.CouponBet -> {
                couponStateUC.stakeDataProvider.resetStakeValue()
            }
            else -> {
                Completable.complete()
            }
        }
    }

    /**
     * Both parts below are built from the state at call time. The mode is released first; on
     * subscription the bottom-sheet event follows; a Success status captured now is acknowledged
     * last.
     */
    override fun notifyOnBottomSheetHidden(): Completable {
        val releaseBottomSheet = when (stateManager.state) {
            is State.SingleBet -> {
                // The single bet is emptied and its status reset, without the clearing of old bets
                // that the fast-bet path does.
                singleBetRepository.clear()
                    .andThen(
                        singleBetStateUC.betProcessProvider.resetStatus()
                    )
            }
            is State.FastBet -> {
                // A fast bet still in progress keeps its repository and status. Only a terminal
                // status, or no status at all (which counts as terminal), clears the single-bet
                // repository, the old bets and the fast-bet status.
                fastBetStateUC
                    .betProcessProvider
                    .rxBetPlaceStatus
                    .firstOrError()
                    .map { it.toNullable()?.isTerminal ?: true }
                    .flatMapCompletable { isTerminal ->
                        if (isTerminal) {
                            singleBetRepository.clear()
                                .andThen(betController.clearOldBets())
                                .andThen(fastBetStateUC.betProcessProvider.resetStatus())
                        } else {
                            Completable.complete()
                        }
                    }
            }
            else -> {
                // All other states, including None and ReadyForCoupon, reset only the coupon
                // placement status.
                couponStateUC.betProcessProvider.resetStatus()
            }
        }
            .andThen(
                Completable
                    .fromCallable {
                        betSettingsProvider.overrideApplyChangesType(null)
                        // The BottomSheetHidden event reads cart emptiness and the fast-bet flag
                        // on subscription, after the release above has run.
                        stateManager
                            .notifyOnEvent(
                                Event.BottomSheetHidden(
                                    isCouponEmpty(),
                                    isFastBetEnabled()
                                )
                            )
                    }
            )

        // The status is read now, before releaseBottomSheet resets it on subscription, so a
        // Success present when the sheet was hidden is still acknowledged afterward.
        // ReadyForFastBet, None and Dormant give null and acknowledge nothing.
        val successfulBetPlaceStatus = when (stateManager.state) {
            is State.SingleBet -> singleBetStateUC.betProcessProvider.betPlaceStatus
            is State.ReadyForCoupon,
            is State.CouponBet -> couponStateUC.betProcessProvider.betPlaceStatus
            is State.FastBet -> fastBetStateUC.betProcessProvider.betPlaceStatus
            else -> null
        }
            .let {
                when (it) {
                    is BetPlaceStatus.Success -> {
                        // acknowledgeBetResult is called here, so its cart-clearing choice is made
                        // from the state at this moment, before BottomSheetHidden is sent.
                        acknowledgeBetResult(true)
                    }
                    else -> {
                        Completable.complete()
                    }
                }
            }
        // andThen keeps the order: release and event first, acknowledgement last.
        return releaseBottomSheet.andThen(successfulBetPlaceStatus)
    }

    override fun notifyOnManualStakeChange(
        value: BigDecimal?,
        isRestoredFromSavedState: Boolean
    ) {
        // A fresh manual stake becomes lastKnownStake and deselects any bonus free bet. A value
        // restored from saved state leaves both settings unchanged and is only forwarded below.
        if (!isRestoredFromSavedState) {
            betSettingsProvider.lastKnownStake = (
                value
            )
            betSettingsProvider.bonusFreeBetIdForUse = null
        }
        when (stateManager.state) {
            is State.SingleBet -> {
                singleBetStateUC.stakeDataProvider.setManualStakeValue(
                    value,
                    isRestoredFromSavedState
                )
            }
            is State.CouponBet -> {
                couponStateUC.stakeDataProvider.setManualStakeValue(
                    value,
                    isRestoredFromSavedState
                )
            }
            is State.FastBet -> {
                fastBetStateUC.stakeDataProvider.setManualStakeValue(
                    value,
                    isRestoredFromSavedState
                )
            }
            // The other states have no stake input to update.
            else -> {}
        }
    }

    /**
     * The current mode accepts all changes merged with its status reset. resetBetStatus(), chosen
     * by the same call-time state, then resets that status once more after both complete.
     */
    override fun acceptAllChanges(): Completable {
        return when (stateManager.state) {
            is State.SingleBet -> {
                Completable.merge(
                    listOf(
                        singleBetStateUC.couponChangesAcceptor.acceptAllChanges(),
                        singleBetStateUC.betProcessProvider.resetStatus()
                    )
                )
            }
            is State.CouponBet -> {
                Completable.merge(
                    listOf(
                        couponStateUC.couponChangesAcceptor.acceptAllChanges(),
                        couponStateUC.betProcessProvider.resetStatus()
                    )
                )
            }
            is State.FastBet -> {
                Completable.merge(
                    listOf(
                        fastBetStateUC.couponChangesAcceptor.acceptAllChanges(),
                        fastBetStateUC.betProcessProvider.resetStatus()
                    )
                )
            }
            else -> Completable.complete()
        }.andThen(
            resetBetStatus()
        )
    }

    /**
     * SingleBet clears blocked quotes in its own use case; every other state, FastBet included,
     * clears blocked items in the cart. In that branch the three steps are merged, and
     * resetBetStatus() still follows the state, so in FastBet it resets the fast-bet status rather
     * than the coupon one.
     */
    override fun clearAllBlockedQuotes(): Completable {
        return when (stateManager.state) {
            is State.SingleBet -> {
                singleBetStateUC.clearIfBlocked()
                    .andThen(
                        resetBetStatus()
                    )
            }
            else -> Completable.merge(
                listOf(
                    couponStateUC.clearAllBlockedCouponItems(),
                    couponStateUC.resetSelectedCouponBetType(),
                    resetBetStatus()
                )
            )
        }
    }

    /**
     * Mirrors clearAllBlockedQuotes for removed quotes, with the same state split and the same
     * merged steps.
     */
    override fun clearAllRemovedQuotes(): Completable {
        return when (stateManager.state) {
            is State.SingleBet -> {
                singleBetStateUC.clearIfRemoved()
                    .andThen(
                        resetBetStatus()
                    )
            }
            else -> Completable.merge(
                listOf(
                    couponStateUC.clearAllRemovedCouponItems(),
                    couponStateUC.resetSelectedCouponBetType(),
                    resetBetStatus()
                )
            )
        }
    }

    /**
     * Only states with an active mode request an update. ReadyForFastBet, None and Dormant
     * complete without requesting one.
     */
    override fun requestCouponUpdate(requestRestrictionFreeCoupon: Boolean): Completable {
        val updateCoupon = when (stateManager.state) {
            is State.SingleBet -> {
                singleBetStateUC.requestCouponUpdate(requestRestrictionFreeCoupon)
            }
            is State.CouponBet,
            is State.ReadyForCoupon -> {
                couponStateUC.requestCouponUpdate(requestRestrictionFreeCoupon)
            }
            is State.FastBet -> {
                fastBetStateUC.requestCouponUpdate(requestRestrictionFreeCoupon)
            }
            else -> Completable.complete()
        }
        return updateCoupon
    }

    /**
     * Clears the cart, then the old bets, then the selected bet type, in that order. The
     * single-bet repository is untouched, and the cart count stream reports a drop from nonzero to
     * zero as CouponCleared.
     */
    override fun clearCoupon(): Completable =
        cartRepository.clear()
            .andThen(betController.clearOldBets())
            .andThen(couponStateUC.resetSelectedCouponBetType())

    /**
     * Deferred: the free-bet id is cleared only on subscription, unlike useBonusFreeBet, which
     * sets it at once.
     */
    override fun clearFreBetForUse(): Completable = Completable.fromAction {
        betSettingsProvider.bonusFreeBetIdForUse = null
    }

    /**
     * The import yields a Boolean. Only true marks the next cart increase as silent and sends
     * CouponImported; false leaves both the flag and the state untouched. doAfterSuccess runs
     * these steps after the success reaches downstream.
     */
    override fun buildCouponFromUrlSegment(
        couponSegment: String,
        shouldBeReplaced: Boolean
    ): Completable = couponStateUC
        .buildCouponFromUrlSegment(couponSegment, shouldBeReplaced)
        .doAfterSuccess {
            if (it) {
                // the next cart addition comes from the import, so its notification is skipped
                shouldSkipNextCouponItemAddNotification.set(true)
                stateManager.notifyOnEvent(Event.CouponImported)
            }
        }
        .ignoreElement()

    /**
     * Always accepts through the coupon use case, whatever the state. resetBetStatus() then resets
     * the status of whichever mode the state points to.
     */
    override fun acceptSingleChange(id: CompositeQuoteID): Completable =
        couponStateUC
            .couponChangesAcceptor
            .acceptSingleChange(id)
            .andThen(
                resetBetStatus()
            )

    /**
     * Bet types belong to the coupon use case only; the status reset afterward follows the current
     * state.
     */
    override fun selectBetType(betType: BetType): Completable =
        couponStateUC
            .selectBetType(betType)
            .andThen(
                resetBetStatus()
            )

    /**
     * The placement is chosen when called. ReadyForCoupon, ReadyForFastBet, None and Dormant
     * complete without placing anything.
     */
    override fun placeBet(): Completable {
        val placeBet: Completable = when (stateManager.state) {
            is State.SingleBet -> {
                singleBetStateUC.betProcessProvider.placeBet()
            }
            is State.CouponBet -> {
                couponStateUC.betProcessProvider.placeBet()
            }
            is State.FastBet -> {
                fastBetStateUC.betProcessProvider.placeBet()
            }
            else -> Completable.complete()
        }
        return placeBet
    }

    /**
     * Uses the first of the fast-bet mode's last-accepted items with the given stake. When there
     * is none, it completes without sending PlaceFastBet.
     */
    override fun placeFastBet(value: BigDecimal): Completable =
        fastBetStateUC.couponItemsProvider
            .rxLastAcceptedCouponItems
            .firstOrError()
            .flatMapCompletable {
                val couponItem = it.firstOrNull() ?: return@flatMapCompletable Completable.complete()
                fastBetStateUC
                    .performFastBet(couponItem, value)
                    .doOnSubscribe {
                        stateManager.notifyOnEvent(Event.PlaceFastBet)
                    }
            }

    /**
     * Routes by the state at call time. ReadyForCoupon is not routed here, unlike in
     * requestCouponUpdate, so in that state it completes without subscribing.
     */
    override fun subscribeToEvent(
        subscriptionType: EventSubscriptionType,
        shouldSubscribe: Boolean,
        isSubscriptionBlocked: Boolean
    ): Completable {
        val subscribe = when (stateManager.state) {
            is State.SingleBet -> {
                singleBetStateUC.subscriptionProvider
                    .subscribeToEvent(
                        subscriptionType,
                        shouldSubscribe,
                        isSubscriptionBlocked
                    )
            }
            is State.CouponBet -> {
                couponStateUC.subscriptionProvider
                    .subscribeToEvent(
                        subscriptionType,
                        shouldSubscribe,
                        isSubscriptionBlocked
                    )
            }
            is State.FastBet -> {
                fastBetStateUC.subscriptionProvider
                    .subscribeToEvent(
                        subscriptionType,
                        shouldSubscribe,
                        isSubscriptionBlocked
                    )
            }
            else -> Completable.complete()
        }
        return subscribe
    }

    /**
     * Same routing as subscribeToEvent, applied to the whole coupon.
     */
    override fun subscribeToCoupon(
        shouldSubscribe: Boolean,
        isSubscriptionBlocked: Boolean
    ): Completable {
        val subscribe = when (stateManager.state) {
            is State.SingleBet -> {
                singleBetStateUC.subscriptionProvider
                    .subscribeToCoupon(
                        shouldSubscribe,
                        isSubscriptionBlocked
                    )
            }
            is State.CouponBet -> {
                couponStateUC.subscriptionProvider
                    .subscribeToCoupon(
                        shouldSubscribe,
                        isSubscriptionBlocked
                    )
            }
            is State.FastBet -> {
                fastBetStateUC.subscriptionProvider
                    .subscribeToCoupon(
                        shouldSubscribe,
                        isSubscriptionBlocked
                    )
            }
            else -> Completable.complete()
        }

        return subscribe
    }

    /**
     * Steps run in order: success event, bet-type reset, optional cart clear, status reset, then
     * clearing the free bet and remembered stake. The cart-clear choice and resetBetStatus() are
     * built when this is called, so they use the state before BetSuccessfulResultAcknowledged is
     * sent.
     */
    override fun acknowledgeBetResult(isSuccess: Boolean): Completable {
        return Completable.fromCallable {
            if (isSuccess) {
                stateManager.notifyOnEvent(Event.BetSuccessfulResultAcknowledged)
            }
        }.andThen(
            couponStateUC.resetSelectedCouponBetType()
        ).andThen(
            if (stateManager.state is State.CouponBet &&
                isSuccess &&
                betSettingsProvider.betSettings?.clearCouponAfterBet == true
            ) {
                // Trace: CouponBet with success and clearCouponAfterBet true clears the cart and
                // old bets. Any other CouponBet result keeps the cart, as do ReadyForCoupon and
                // FastBet. SingleBet clears the cart whatever the result.
                cartRepository.clear().andThen(betController.clearOldBets())
            } else if (stateManager.state !is State.SingleBet) {
                Completable.complete()
            } else {
                cartRepository.clear().andThen(betController.clearOldBets())
            }
        ).andThen(
            resetBetStatus()
        ).andThen(
            Completable.fromCallable {
                betSettingsProvider.overrideApplyChangesType(null)
                // These settings change only when the chain reaches this step, after the status
                // reset. They undo the values written by selectCarouselItem,
                // notifyOnManualStakeChange and useBonusFreeBet.
                betSettingsProvider.bonusFreeBetIdForUse = null
                betSettingsProvider.lastKnownStake = (
                    null
                )
            }
        )
    }

    /**
     * Set immediately, without Rx; null deselects the free bet.
     */
    override fun useBonusFreeBet(freeBetId: String?) {
        betSettingsProvider.bonusFreeBetIdForUse = freeBetId
    }

    /**
     * Reads straight through to the shared settings provider, so it reflects writes made in any
     * mode.
     */
    override val bonusFreeBetIdForUse get() = betSettingsProvider.bonusFreeBetIdForUse

    /**
     * Reads the state when called. ReadyForCoupon gets no reset here, even though
     * requestCouponUpdate routes it to the coupon use case.
     */
    private fun resetBetStatus(): Completable = when (stateManager.state) {
        is State.SingleBet -> {
            singleBetStateUC.betProcessProvider.resetStatus()
        }
        is State.CouponBet -> {
            couponStateUC.betProcessProvider.resetStatus()
        }
        is State.FastBet -> {
            fastBetStateUC.betProcessProvider.resetStatus()
        }
        else -> Completable.complete()
    }

    /**
     * Wraps updaters from the single-bet and coupon use cases. The fast-bet use case contributes
     * none here, though it shares the single-bet repository.
     */
    override fun <E, Q> createCouponItemUpdater(
        eventAdapter: IEventAdapter<in E, out Q>,
        quoteAdapter: IQuoteAdapter<in Q>
    ): ICouponItemUpdater<E, Q> = CouponItemUpdater(
        singleBetStateUC.couponItemsProvider.createCouponItemUpdater(
            eventAdapter,
            quoteAdapter
        ),
        couponStateUC.couponItemsProvider.createCouponItemUpdater(
            eventAdapter,
            quoteAdapter
        )
    )

    /**
     * Passes the override straight to the shared settings provider used by all three modes.
     */
    override fun overrideApplyChangesType(overriddenSetting: ApplyQuotesChangesType?): Completable {
        return betSettingsProvider.overrideApplyChangesType(overriddenSetting)
    }

    /**
     * Marks the combo alert as shown only for the current mode; the ready states, None and Dormant
     * complete without effect.
     */
    override fun closeComboAlert(): Completable =
        when (stateManager.state) {
            is State.SingleBet -> singleBetStateUC.comboBetAlertStateProvider.markAsShown()
            is State.CouponBet -> couponStateUC.comboBetAlertStateProvider.markAsShown()
            is State.FastBet -> fastBetStateUC.comboBetAlertStateProvider.markAsShown()
            else -> Completable.complete()
        }
}
