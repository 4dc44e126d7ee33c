/*
 * Backs the line disciplines pager screen: it exposes repository streams of disciplines and top
 * events, keeps a local multi-selection of disciplines, and turns user actions into navigation
 * events. With fast bet it builds a one-item coupon and places it through the bet controller right
 * away. The selection lives in a mutable set that is republished to a relay as an immutable
 * snapshot after each change. The isPlacingBet flag is shared by placeBet and
 * performQuoteNavigation so only one placement runs at a time. Values emitted by the disciplines
 * and top-events streams pass through staleDataTracker, whose isStale result is negated into the
 * flag sent with each repository request in loadData.
 */
package com.meldalor.ui.viewmodel.impl

import android.util.Log

import com.meldalor.UpdateInterval
import com.meldalor.data.ObservableAccessor
import com.meldalor.data.controller.IAnalyticController
import com.meldalor.data.controller.IAnalyticController.BetGroup
import com.meldalor.data.controller.IAnalyticController.GroupName
import com.meldalor.data.controller.IAnalyticController.QueueEvent
import com.meldalor.data.controller.contract.IBetController
import com.meldalor.data.controller.contract.ISettingsController
import com.meldalor.data.controller.contract.IUserController
import com.meldalor.data.controller.impl.LineFilterFactory
import com.meldalor.data.dto.AuthorizationEvent
import com.meldalor.data.dto.EventTargetDTO
import com.meldalor.data.dto.TimerIndicatorDTO
import com.meldalor.data.repository.contract.ILineDisciplinesRepository
import com.meldalor.data.resource.Resource
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.vo.CouponItemVO
import com.meldalor.data.vo.LineDisciplineVO
import com.meldalor.data.vo.LineEventVO
import com.meldalor.sdk.bet.BetChangeSettings
import com.meldalor.sdk.bet.model.Coupon
import com.meldalor.sdk.line.model.Event
import com.meldalor.sdk.line.model.LineType
import com.meldalor.sdk.line.model.Quote
import com.meldalor.ui.viewmodel.contract.ILineBasePagerViewModel
import com.meldalor.ui.viewmodel.contract.ILineDisciplinesPagerViewModel
import com.meldalor.utils.RxTimer
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.Single

import org.jetbrains.anko.doAsync

import timber.log.Timber

class LineDisciplinesPagerViewModel(
    rx: RxEnvironment,
    private val repository: ILineDisciplinesRepository,
    override val lineType: LineType,
    private val settingsController: ISettingsController,
    private val betController: IBetController,
    internal val userController: IUserController,
    internal val analyticsController: IAnalyticController

) : BaseViewModel(rx), ILineDisciplinesPagerViewModel {

    /**
     * Set to true before any coupon is built and cleared only on a terminal status or a stream
     * error. While it is true, both bet entry points return early.
     */
    internal var isPlacingBet = false

    /**
     * Receives NavigateToEvent from performQuoteNavigation when fast bet is not used.
     */
    override val events: PublishRelay<ILineBasePagerViewModel.LineEvent> = PublishRelay.create<ILineBasePagerViewModel.LineEvent>()

    /**
     * Emits UnauthorizedEvent only when a fast bet is attempted while signed out; placeBet stays
     * silent in that case.
     */
    override val authorizationEvents: PublishRelay<AuthorizationEvent> = PublishRelay.create<AuthorizationEvent>()

    /**
     * Every status from betController.place is forwarded here, after postBetStatus has been
     * scheduled.
     */
    override val betPlacementRelay: PublishRelay<IBetController.Status> = PublishRelay.create<IBetController.Status>()

    /**
     * The same accessor the placement code reads with get(), so the UI and the coupon see the same
     * stored settings.
     */
    override val betChangeSettings: ObservableAccessor<BetChangeSettings> = settingsController.betChangeSettings

    /**
     * The default of false means toggleTopEvents always finds a value to invert.
     */
    private val topEventsExpandedRelay = BehaviorRelay.createDefault(false)
    override val topEventsExpanded: Observable<Boolean>
        get() = topEventsExpandedRelay

    /**
     * Has no initial value, so subscribers see nothing until a bet attempt publishes a one-item
     * list.
     */
    private val couponItemsRelay: BehaviorRelay<List<CouponItemVO>> = BehaviorRelay.create<List<CouponItemVO>>()

    override val couponItems: Observable<List<CouponItemVO>>
        get() = couponItemsRelay

    /**
     * The tick period comes from UpdateInterval for this lineType; ticks are mapped to
     * TimerIndicatorDTO and delivered on the UI scheduler.
     */
    override val updateTimer: Observable<TimerIndicatorDTO> = with(RxTimer(20, UpdateInterval.fromLineType(lineType))) {
        map(LineDisciplinesPagerViewModelUpdateTimerClosure)
            .observeOn(rx.uiScheduler)
    }

    /**
     * The mutable source of the selection. Being a HashSet, LineDisciplineVO equality decides what
     * counts as a duplicate. Only toggleSelection and clearSelection change it, but
     * confirmSelection passes this live set, not a copy, to proceed.
     */
    private val selectedItemsCollection = hashSetOf<LineDisciplineVO>()

    /**
     * The relay emits a snapshot of the mutable set on each change, so later toggles do not
     * change what subscribers already received.
     */
    private val selectedItemsRelay = BehaviorRelay.createDefault<Collection<LineDisciplineVO>>(selectedItemsCollection.toSet())

    override val selectedItems: Observable<Collection<LineDisciplineVO>>
        get() = selectedItemsRelay

    /**
     * A PublishRelay keeps no history, so navigation emitted while nothing is subscribed is lost.
     */
    protected val navigationRelay = PublishRelay.create<ILineBasePagerViewModel.NavigationEvent>()

    override val navigation: Observable<ILineBasePagerViewModel.NavigationEvent>
        get() = navigationRelay

    /**
     * Used as the doAfterNext consumer of both data streams; loadData reads its isStale property.
     */
    private val staleDataTracker = StaleDataTracker()

    override fun showQuote(event: LineEventVO, quote: Quote) {
        navigationRelay.accept(ILineBasePagerViewModel.NavigationEvent.OnQuote(event, quote))
    }

    /**
     * Adds the element if it is absent and removes it if present. For example, {A} toggled with A
     * becomes {}, and toggling B then gives {B}.
     */
    override fun toggleSelection(element: LineDisciplineVO) {
        if (selectedItemsCollection.contains(element)) {
            selectedItemsCollection.remove(element)
        } else {
            selectedItemsCollection.add(element)
        }
        // Emits a fresh copy so the relay never holds the set that is being mutated.
        selectedItemsRelay.accept(selectedItemsCollection.toSet())
    }

    override fun toggleTopEvents() {
        // The default value set on the relay means this non-null assertion never meets an empty
        // relay.
        topEventsExpandedRelay.accept(!topEventsExpandedRelay.value!!)
    }

    /**
     * Empties the set and publishes an empty snapshot, so subscribers see that nothing is
     * selected.
     */
    override fun clearSelection() {
        selectedItemsCollection.clear()
        selectedItemsRelay.accept(selectedItemsCollection.toSet())
    }

    override fun confirmSelection(filterData: LineFilterFactory.Data) {
        // Navigates with the current selection; for line types other than LIVE and UPCOMING,
        // proceed does nothing.
        proceed(selectedItemsCollection, filterData)
    }

    /**
     * Each read builds a new chain, and the tracker sees every value only after downstream has
     * handled it.
     */
    override val disciplines: Observable<Resource<List<LineDisciplineVO>>>
        get() = repository
            .disciplines
            .doAfterNext(staleDataTracker)

    /**
     * When top events are hidden, a single value from the closure is emitted instead of calling
     * the repository. The switchMap drops earlier repository streams when the setting
     * changes.
     */
    override val topEvents: Observable<Resource<List<LineEventVO>>>
        get() = settingsController.showTopEvents
            .observable
            .switchMap {
                if (it.shouldShow) {
                    // Only this branch feeds the stale tracker, so top events count toward
                    // staleness only while they are shown.
                    repository.topEvents.doAfterNext(staleDataTracker)
                } else {
                    Single.fromCallable(LineDisciplinesPagerViewModelTopEventsClosure1x1).toObservable()
                }
            }

    /**
     * Disciplines are requested for every line type, and that subscription is kept in
     * rx.disposables. Top events are requested only for LIVE.
     */
    override fun loadData() {
        with(rx.disposables) {
            // The negated stale flag is passed as the second request argument.
            add((repository
                .requestDisciplines(lineType, !staleDataTracker.isStale)).applySchedulers()
                .subscribe())
            if (lineType == LineType.LIVE) {
                // take(1) reads only the current showTopEvents value, so a later settings change
                // does not trigger a new request here.
                settingsController.showTopEvents
                        .observable
                        .take(1L)
                        .filter(LineDisciplinesPagerViewModelLoadDataClosure)
                        .switchMapCompletable { repository.requestTopEvents(lineType, !staleDataTracker.isStale) }.runAsync(
                    LineDisciplinesPagerViewModelLoadDataClosure3,
                    LineDisciplinesPagerViewModelLoadDataClosure4
                )
            }
        }
    }

    /**
     * LIVE opens events for the chosen disciplines and UPCOMING opens tournaments; any other line
     * type is ignored with no event.
     */
    override fun proceed(items: Collection<LineDisciplineVO>, filterData: LineFilterFactory.Data) {
        when (lineType) {
            LineType.LIVE -> {
                navigationRelay.accept(ILineBasePagerViewModel.NavigationEvent.OnEventsByDisciplines(items, filterData))
            }
            LineType.UPCOMING -> {
                navigationRelay.accept(ILineBasePagerViewModel.NavigationEvent.OnTournamentsByDisciplines(items, filterData))
            }
            else -> {
            }
        }
    }

    override fun proceed(event: LineEventVO, subEvent: LineEventVO?, target: EventTargetDTO?) {
        navigationRelay.accept(ILineBasePagerViewModel.NavigationEvent.OnEvent(event, subEvent, target))
    }

    /**
     * Returns silently when signed out or while a placement is running. The flag is set before the
     * async chain, so a second call during coupon building is rejected.
     */
    override fun placeBet(couponItem: CouponItemVO, overrideBetSettings: Boolean) {
        if (!userController.isSignedIn || isPlacingBet) return
        isPlacingBet = true
        // The item is marked confirmed and published as the only coupon item before placement
        // starts.
        couponItem.confirmed = true
        couponItemsRelay.accept(listOf(couponItem))

        (Observable.fromCallable(LineDisciplinesPagerViewModelPlaceBetClosure2(couponItem))
        .map { couponItems ->
            Coupon.Builder().run {
                item(couponItems)
                // With override, the coupon gets ALL change acceptance and hand-total changes on,
                // keeping stake and fast-bet flag from the stored settings; the stored settings
                // are not modified.
                if (!overrideBetSettings) {
                    betChangeSettings(settingsController.betChangeSettings.get())
                } else {
                    with(settingsController.betChangeSettings.get()) {
                        betChangeSettings(
                            BetChangeSettings.Builder()
                                .applyChangesType(BetChangeSettings.ApplyChangesType.ALL)
                                .applyHandTotalChanges(true)
                                .fastBetStake(fastBetStake)
                                .fastBetEnabled(isFastBetEnabled)
                                .build()
                        )
                    }
                }
                // The stake is always the stored fast-bet stake, whatever overrideBetSettings is.
                stake(settingsController.betChangeSettings.get().fastBetStake)
                analyticsController.postQueueEvent(QueueEvent.PivotalEvent(GroupName.Bet, BetGroup.Fields.TYPE.key, "fast"))
                // Analytics reads the stored settings, not the override. For example, with UP
                // stored and override true, the coupon uses ALL but "up" is recorded.
                analyticsController.postQueueEvent(QueueEvent.Event(GroupName.Bet, BetGroup.Fields.ODDS_SETTINGS.key,when (settingsController.betChangeSettings.get().applyChangesType) {
                    BetChangeSettings.ApplyChangesType.NONE -> "no"
                    BetChangeSettings.ApplyChangesType.UP -> "up"
                    BetChangeSettings.ApplyChangesType.ALL -> "all"
                }))
                analyticsController.postQueueEvent(QueueEvent.Event(GroupName.Bet, BetGroup.Fields.HAND_TOTAL_SETTINGS.key, if(settingsController.betChangeSettings.get().isApplyHandTotalChanges) "yes" else "no"))
                analyticsController.postQueueEvent(QueueEvent.Event(GroupName.Bet, BetGroup.Fields.VALUE.key, settingsController.betChangeSettings.get().fastBetStake))
                analyticsController.postQueueEvent(QueueEvent.Event(GroupName.Bet, BetGroup.Fields.CURRENCY.key, userController.currency.currencyCode))
                // The coupon is built first so NUM_ITEMS reports the built item count.
                val coupon = build()
                analyticsController.postQueueEvent(QueueEvent.Event(GroupName.Bet, BetGroup.Fields.NUM_ITEMS.key, coupon.items.size))
                coupon
            }
        }
            .toFlowable(BackpressureStrategy.LATEST)
        .flatMap { coupon ->
            betController.place(coupon)
        }).applyAsyncSchedulers().subscribe({ status ->
            if (status.isTerminal) {
                isPlacingBet = false
            }
            if (status is IBetController.Status.Failure) {
                Timber.e(status.errorData.throwable)
            }
            // Analytics is scheduled before the UI relay sees the status.
            postBetStatus(status)
            betPlacementRelay.accept(status)
        }, {
            // On a stream error no status reaches betPlacementRelay; only the guard is released.
            Timber.e(it)
            isPlacingBet = false
        })
    }

    private fun postBetStatus(status: IBetController.Status) {
        // Anko doAsync runs the closure on a background executor, and the null argument means no
        // exception handler is passed.
        doAsync(null, LineDisciplinesPagerViewModelPostBetStatusClosure(this, status))
    }

    /**
     * Places a fast bet when fast bet is enabled in settings or overrideFastBet is true; otherwise
     * it asks the UI to open the event.
     */
    override fun performQuoteNavigation(event: Event, quote: Quote, overrideFastBet: Boolean, overrideBetSettings: Boolean) {
        // Fast bet places the quote right away instead of opening the event
        if (settingsController.betChangeSettings.get().isFastBetEnabled || overrideFastBet) {
            // The coupon item is published before the sign-in and busy checks, so the relay gets
            // it even when placement is refused.
            couponItemsRelay.accept(listOf(CouponItemVO.fromQuote(quote, event, false).apply { confirmed = true }))
            // Signed-out users get an UnauthorizedEvent; a busy placement returns without any
            // event.
            if (!userController.isSignedIn || isPlacingBet) {
                if (!userController.isSignedIn)  {
                    authorizationEvents.accept(AuthorizationEvent.UnauthorizedEvent())
                }
                return
            }
            isPlacingBet = true

            (Observable.fromCallable(LineDisciplinesPagerViewModelPerformQuoteNavigationClosure2(event, quote))
            .map { couponItems ->
                Coupon.Builder().run {
                    item(couponItems)
                    if (!overrideBetSettings) {
                        betChangeSettings(settingsController.betChangeSettings.get())
                    } else {
                        with(settingsController.betChangeSettings.get()) {
                            betChangeSettings(
                                BetChangeSettings.Builder()
                                    .applyChangesType(BetChangeSettings.ApplyChangesType.ALL)
                                    .applyHandTotalChanges(true)
                                    .fastBetStake(fastBetStake)
                                    .fastBetEnabled(isFastBetEnabled)
                                    .build()
                            )
                        }
                    }
                    stake(settingsController.betChangeSettings.get().fastBetStake)
                    analyticsController.postQueueEvent(QueueEvent.PivotalEvent(GroupName.Bet, BetGroup.Fields.TYPE.key, "fast"))
                    analyticsController.postQueueEvent(QueueEvent.Event(GroupName.Bet, BetGroup.Fields.ODDS_SETTINGS.key,when (settingsController.betChangeSettings.get().applyChangesType) {
                        BetChangeSettings.ApplyChangesType.NONE -> "no"
                        BetChangeSettings.ApplyChangesType.UP -> "up"
                        BetChangeSettings.ApplyChangesType.ALL -> "all"
                    }))
                    analyticsController.postQueueEvent(QueueEvent.Event(GroupName.Bet, BetGroup.Fields.HAND_TOTAL_SETTINGS.key, if(settingsController.betChangeSettings.get().isApplyHandTotalChanges) "yes" else "no"))
                    analyticsController.postQueueEvent(QueueEvent.Event(GroupName.Bet, BetGroup.Fields.VALUE.key, settingsController.betChangeSettings.get().fastBetStake))
                    analyticsController.postQueueEvent(QueueEvent.Event(GroupName.Bet, BetGroup.Fields.CURRENCY.key, userController.currency.currencyCode))
                val coupon = build()
                analyticsController.postQueueEvent(QueueEvent.Event(GroupName.Bet, BetGroup.Fields.NUM_ITEMS.key, coupon.items.size))
                coupon
                }
            }
            .toFlowable(BackpressureStrategy.LATEST)
            .flatMap {
                    coupon -> betController.place(coupon)
            }).applyAsyncSchedulers().subscribe({
                status ->
                if (status.isTerminal) {
                    // Same guard release rule as in placeBet.
                    isPlacingBet = false
                }
                if (status is IBetController.Status.Failure) {
                    Timber.e(status.errorData.throwable)
                }
                postBetStatus(status)
                betPlacementRelay.accept(status)
            }, {
                Timber.e(it)
                isPlacingBet = false
            })
        } else {
            // Logs the event and quote identifiers before the navigation request is emitted.
            Log.e("Upon LineDisciplinesVM", "Event id: ${event.id} Quote id: ${quote.id} param: ${quote.param} value: ${quote.value}")

            events.accept(ILineBasePagerViewModel.LineEvent.NavigateToEvent(event, quote))
        }
    }
}
