/*
 * Builds the list shown on a pager of line events and runs one-tap fast bets placed from it.
 * loadEvents asks the events repository for events by discipline or by tournament ids, and the
 * results arrive through the repository's events stream. The data stream combines each loaded
 * resource with the expanded-event ids and with the quote changes between the last two packets,
 * then passes it through adjust. Quote taps either build a one-item coupon and send it to the bet
 * controller, or become navigation events. The isPlacingBet flag is shared by placeBet and
 * performQuoteNavigation and allows only one placement at a time.
 */
package com.meldalor.ui.viewmodel.impl

import android.util.Log
import com.meldalor.UpdateInterval
import com.meldalor.data.controller.IAnalyticController
import com.meldalor.data.controller.contract.IBetController
import com.meldalor.data.controller.contract.ISettingsController
import com.meldalor.data.controller.contract.IUserController
import com.meldalor.data.dto.AuthorizationEvent
import com.meldalor.data.dto.SubscriptionTypeDTO
import com.meldalor.data.dto.TimerIndicatorDTO
import com.meldalor.data.repository.contract.ILineEventsRepository
import com.meldalor.data.repository.contract.ISubscriptionsRepository
import com.meldalor.data.resource.Resource
import com.meldalor.data.util.RxEnvironment
import com.meldalor.core.ui.vo.Change
import com.meldalor.data.vo.CouponItemVO
import com.meldalor.data.vo.LineEventVO
import com.meldalor.data.vo.QuoteChangeVO
import com.meldalor.data.vo.SubcategoryChangeVO
import com.meldalor.sdk.bet.BetChangeSettings
import com.meldalor.sdk.bet.model.Coupon
import com.meldalor.sdk.line.model.Event
import com.meldalor.sdk.line.model.LineType
import com.meldalor.sdk.line.model.Quote
import com.meldalor.ui.viewmodel.contract.ILineBasePagerViewModel
import com.meldalor.ui.viewmodel.contract.ILineEventsPagerViewModel
import com.meldalor.utils.RxTimer
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import org.jetbrains.anko.doAsync
import timber.log.Timber

class LineEventsPagerViewModel(
    rx: RxEnvironment,
    private val lineEventsRepository: ILineEventsRepository,
    private val lineType: LineType,
    private val source: Int,
    private val ids: List<Int>?,
    private val settingsController: ISettingsController,
    private val betController: IBetController,
    internal val userController: IUserController,
    private val subscriptionsRepository: ISubscriptionsRepository,
    internal val analyticsController: IAnalyticController
) :
    BaseViewModel(rx), ILineEventsPagerViewModel {

    /**
     * Set to true before a placement starts and cleared only by a terminal status or a stream
     * error; while it is true, both bet paths ignore new requests.
     */
    internal var isPlacingBet = false;

    /**
     * The mutable set of expanded ids, changed only by toggleSelection; subscribers only ever see
     * copies of it through the relay below.
     */
    private val expandedEventIds = HashSet<Int>()

    /**
     * Seeded with an empty copy so combineLatest in data can emit before the user expands
     * anything, since combineLatest waits for every source to emit once.
     */
    private val expandedEventIdsRelay =
        BehaviorRelay.createDefault<Set<Int>>(HashSet(expandedEventIds))

    override val events = PublishRelay.create<ILineBasePagerViewModel.LineEvent>()

    override val authorizationEvents = PublishRelay.create<AuthorizationEvent>()

    /**
     * Receives every bet status from both placement paths, after postBetStatus has been called.
     */
    override val betPlacementRelay = PublishRelay.create<IBetController.Status>()

    override val betChangeSettings = settingsController.betChangeSettings

    /**
     * A BehaviorRelay, so a late subscriber still gets the last one-item coupon list.
     */
    private val couponItemsRelay = BehaviorRelay.create<List<CouponItemVO>>()

    /**
     * The interval comes from the line type, and the timer is observed on the UI scheduler so
     * subscribers can update views directly.
     */
    override val updateTimer: Observable<TimerIndicatorDTO> = RxTimer(20, UpdateInterval.fromLineType(lineType))
        .map(LineEventsPagerViewModelUpdateTimerClosure)
        .observeOn(rx.uiScheduler)

    /**
     * Carries OnQuote and OnEvent events, and callers read it through navigation.
     */
    protected val navigationRelay = PublishRelay.create<ILineBasePagerViewModel.NavigationEvent>()

    // Pairs every two consecutive event packets and emits the quote changes between them
    private val quoteChanges = lineEventsRepository.events
        .filter(LineEventsPagerViewModelQuoteChangesClosure)
        .map(LineEventsPagerViewModelQuoteChangesClosure2)
        .buffer(2, 1)
        .map { compareQuoteData(composeQuoteData(it[0]), composeQuoteData(it[1])) }
        .startWith(HashMap<BoundQuote, QuoteChangeVO>())

    /**
     * Attached through doAfterNext to the repository events in data; the load methods read its
     * isStale flag when they start a request.
     */
    private val staleDataTracker = BaseViewModel.StaleDataTracker()

    // Comparing quote data of two packets by their bound quotes (pairs of event id and quote id)
    private fun compareQuoteData(prevQuotes: Map<BoundQuote, QuoteData>, currentQuotes: Map<BoundQuote, QuoteData>): Map<BoundQuote, QuoteChangeVO> {
        // Only quotes present in both packets get an entry, so quotes that are new or dropped are
        // absent; adjust later fills the absent ones with NONE.
        val quoteChanges = HashMap<BoundQuote, QuoteChangeVO>()

        currentQuotes.forEach { (boundQuote, quoteData) ->
            val prevQuoteData = prevQuotes[boundQuote]

            if (prevQuoteData != null)
                // The current data is the receiver and the previous data is the argument, so UP
                // means the quote rose since the previous packet.
                quoteChanges[boundQuote] = quoteData.composeChangeVO(boundQuote.quoteId, prevQuoteData)
        }

        return quoteChanges
    }

    // A quote snapshot with the embedded comparator used when finding changes in quotes
    internal data class QuoteData(val value: Double?, val param: Int?, val isBlocked: Boolean) {

        /**
         * Param and value are compared separately, and a null on either side gives NONE. Example:
         * prev value 1.85 and current 1.90 give a value change of UP, while param 2 followed by 2
         * gives NONE.
         */
        fun composeChangeVO(id: Int, prevData: QuoteData): QuoteChangeVO {
            // Both null checks also let the compiler smart-cast the properties for the comparison.
            val paramChange = if (this.param != null && prevData.param != null && param != prevData.param) {
                if (param > prevData.param) Change.UP else Change.DOWN
            } else Change.NONE

            // isBlocked is not compared
            val valueChange = if (value != null && prevData.value != null && value != prevData.value) {
                if (value > prevData.value) Change.UP else Change.DOWN
            } else Change.NONE

            return QuoteChangeVO(id, paramChange, valueChange)
        }

    }

    /**
     * Equality and hashing cover both fields, so the same quote id under two events gives two
     * distinct keys.
     */
    internal data class BoundQuote(val eventId: Int, val quoteId: Int)

    /**
     * Exposes the relay only as an Observable, so callers cannot push items into it.
     */
    override val couponItems: Observable<List<CouponItemVO>>
        get() = couponItemsRelay

    override fun showQuote(event: LineEventVO, quote: Quote) {
        navigationRelay.accept(ILineBasePagerViewModel.NavigationEvent.OnQuote(event, quote))
    }

    /**
     * Declared after quoteChanges and staleDataTracker because property initializers run in order,
     * and an earlier position would capture null. withLatestFrom drops emissions until
     * quoteChanges has emitted, which is why quoteChanges starts with an empty map. replay(1) with
     * refCount shares one upstream and gives the last list to new subscribers.
     */
    override val data = Observable.combineLatest(
        lineEventsRepository.events.doAfterNext(staleDataTracker),
        expandedEventIdsRelay,
        LineEventsPagerViewModelDataClosure1x1
    )
        .observeOn(rx.computationScheduler)
        .withLatestFrom(quoteChanges, LineEventsPagerViewModelDataClosure1x2)
        .map {
            // The combined value is destructured into the resource, the expanded ids and the quote
            // changes.
            val (data, expandedIds, quotes) = it

            // Non-success states are re-wrapped with the list type unchanged, and only Success
            // goes through adjust, keeping its source.
            when (data) {
                is Resource.Loading ->
                    Resource.Loading<List<LineEventVO>>()
                is Resource.Error ->
                    Resource.Error<List<LineEventVO>>(data.errorCode, data.errorValue, data.errorMessage)
                is Resource.Failure ->
                    Resource.Failure<List<LineEventVO>>(data.throwable)
                is Resource.Success ->
                    Resource.Success(adjust(data.data, expandedIds, quotes), data.source)
            }
        }
        .replay(1)
        .refCount()

    override val navigation: Observable<ILineBasePagerViewModel.NavigationEvent>
        get() = navigationRelay

    /**
     * Source 0 loads by disciplines and 1 by tournaments; any other value throws here, at load
     * time, not at construction.
     */
    override fun loadEvents() {
        when (source) {
            0 ->
                loadEventsByDisciplines(ids)
            1 ->
                loadEventsByTournaments(ids)
            else ->
                throw IllegalArgumentException("Unknown source: \"$source\"")
        }
    }

    override fun toggleSelection(element: LineEventVO) {
        // Toggles the id in or out. The relay then emits a copy of the set, not the mutable
        // instance.
        if (element.id in expandedEventIds)
            expandedEventIds.remove(element.id)
        else
            expandedEventIds.add(element.id)

        // Each toggle makes data emit again through combineLatest, which re-runs adjust on the
        // latest resource without reloading.
        expandedEventIdsRelay.accept(HashSet(expandedEventIds))
    }

    /**
     * Does nothing when the user is signed out or a bet is already in progress, and in the
     * signed-out case, unlike performQuoteNavigation, it sends no authorization event.
     */
    override fun placeBet(couponItem: CouponItemVO, overrideBetSettings: Boolean) {
        if (userController.isSignedIn && !isPlacingBet) {
            isPlacingBet = true
            // apply sets confirmed on the caller's own item before it is published.
            couponItemsRelay.accept(listOf(couponItem.apply { confirmed = true }))

            // The subscription is added to rx.disposables, so it is disposed together with the
            // view model.
            rx.disposables.add(Observable.fromCallable(
                LineEventsPagerViewModelPlaceBetClosure2(couponItem)
            ).map {
                Coupon.Builder().apply {
                    item(it)

                    // When the override is on, the apply-changes type becomes ALL and hand/total
                    // changes are turned on, while the stored stake and fast-bet flag are kept.
                    if (!overrideBetSettings)
                        betChangeSettings(settingsController.betChangeSettings.get())
                    else {
                        val settings = settingsController.betChangeSettings.get()
                        betChangeSettings(BetChangeSettings.Builder().apply {
                            applyChangesType(BetChangeSettings.ApplyChangesType.ALL)
                            applyHandTotalChanges(true)
                            fastBetStake(settings.fastBetStake)
                            fastBetEnabled(settings.isFastBetEnabled)
                        }.build())
                    }

                    // The stake is always the stored fast-bet stake.
                    stake(settingsController.betChangeSettings.get().fastBetStake)
                }.also {
                    // These analytics fields read the stored settings, so they report the user's
                    // choices even when the override replaced them on the coupon.
                    analyticsController.postQueueEvent(IAnalyticController.QueueEvent.PivotalEvent(IAnalyticController.GroupName.Bet, IAnalyticController.BetGroup.Fields.TYPE.key, "fast"))
                    analyticsController.postQueueEvent(IAnalyticController.QueueEvent.Event(IAnalyticController.GroupName.Bet, IAnalyticController.BetGroup.Fields.ODDS_SETTINGS.key, when (settingsController.betChangeSettings.get().applyChangesType) {
                        BetChangeSettings.ApplyChangesType.NONE -> "no"
                        BetChangeSettings.ApplyChangesType.UP -> "up"
                        BetChangeSettings.ApplyChangesType.ALL -> "all"
                    }))
                    analyticsController.postQueueEvent(IAnalyticController.QueueEvent.Event(IAnalyticController.GroupName.Bet, IAnalyticController.BetGroup.Fields.HAND_TOTAL_SETTINGS.key, if (settingsController.betChangeSettings.get().isApplyHandTotalChanges) "yes" else "no"))
                    analyticsController.postQueueEvent(IAnalyticController.QueueEvent.Event(IAnalyticController.GroupName.Bet, IAnalyticController.BetGroup.Fields.VALUE.key, settingsController.betChangeSettings.get().fastBetStake))
                    analyticsController.postQueueEvent(IAnalyticController.QueueEvent.Event(IAnalyticController.GroupName.Bet, IAnalyticController.BetGroup.Fields.CURRENCY.key, userController.currency.currencyCode))
                }.build().also {
                    // Posted after build so the count comes from the built coupon.
                    analyticsController.postQueueEvent(IAnalyticController.QueueEvent.Event(IAnalyticController.GroupName.Bet, IAnalyticController.BetGroup.Fields.NUM_ITEMS.key, it.items.size))
                }
            }.toFlowable(BackpressureStrategy.LATEST)
                .flatMap {
                    // The controller returns a stream, so one placement can report several
                    // statuses.
                    betController.place(it)
                }
                .applyAsyncSchedulers()
                .subscribe({
                    // Only a terminal status releases the flag, so intermediate statuses keep
                    // further bets blocked.
                    if (it.isTerminal)
                        isPlacingBet = false

                    // A failure is logged and then forwarded like any other status.
                    if (it is IBetController.Status.Failure)
                        Timber.e(it.errorData.throwable)

                    postBetStatus(it)
                    betPlacementRelay.accept(it)
                }, {
                    // A stream error only logs and resets the flag, and nothing reaches
                    // betPlacementRelay.
                    Timber.e(it)
                    isPlacingBet = false
                }))

        }
    }

    override fun getSubscriptionType(eventVO: LineEventVO): SubscriptionTypeDTO {
        // blockingGet blocks the calling thread until the repository yields the subscription type.
        return subscriptionsRepository.getSubscriptionForEventReturn(eventVO.event).blockingGet()
    }

    /**
     * Places a fast bet when fast bets are enabled or overrideFastBet is set, and otherwise asks
     * for navigation to the event. The coupon item is published before the sign-in check; when
     * signed out, an UnauthorizedEvent follows, and when a bet is already running, nothing else
     * happens.
     */
    override fun performQuoteNavigation(event: Event, quote: Quote, overrideFastBet: Boolean, overrideBetSettings: Boolean) {
        if (settingsController.betChangeSettings.get().isFastBetEnabled || overrideFastBet) {
            couponItemsRelay.accept(listOf(CouponItemVO
                .fromQuote(quote, event, false)
                .apply {confirmed = true})
            )

            if (userController.isSignedIn && !isPlacingBet) {
                isPlacingBet = true

                // Runs the same coupon-building pipeline as placeBet, but runAsync subscribes it
                // with the two callbacks below.
                Observable.fromCallable(
                    LineEventsPagerViewModelPerformQuoteNavigationClosure2(event, quote)
                ).map {
                    Coupon.Builder().apply {
                        item(it)

                        // Uses the same override rule as placeBet: ALL changes and hand/total on,
                        // with the stake and fast-bet flag kept.
                        if (!overrideBetSettings)
                            betChangeSettings(settingsController.betChangeSettings.get())
                        else {
                            val settings = settingsController.betChangeSettings.get()
                            betChangeSettings(BetChangeSettings.Builder().apply {
                                applyChangesType(BetChangeSettings.ApplyChangesType.ALL)
                                applyHandTotalChanges(true)
                                fastBetStake(settings.fastBetStake)
                                fastBetEnabled(settings.isFastBetEnabled)
                            }.build())
                        }

                        stake(settingsController.betChangeSettings.get().fastBetStake)
                    }.also {
                        analyticsController.postQueueEvent(IAnalyticController.QueueEvent.PivotalEvent(IAnalyticController.GroupName.Bet, IAnalyticController.BetGroup.Fields.TYPE.key, "fast"))
                        analyticsController.postQueueEvent(IAnalyticController.QueueEvent.Event(IAnalyticController.GroupName.Bet, IAnalyticController.BetGroup.Fields.ODDS_SETTINGS.key, when (settingsController.betChangeSettings.get().applyChangesType) {
                            BetChangeSettings.ApplyChangesType.NONE -> "no"
                            BetChangeSettings.ApplyChangesType.UP -> "up"
                            BetChangeSettings.ApplyChangesType.ALL -> "all"
                        }))
                        analyticsController.postQueueEvent(IAnalyticController.QueueEvent.Event(IAnalyticController.GroupName.Bet, IAnalyticController.BetGroup.Fields.HAND_TOTAL_SETTINGS.key, if (settingsController.betChangeSettings.get().isApplyHandTotalChanges) "yes" else "no"))
                        analyticsController.postQueueEvent(IAnalyticController.QueueEvent.Event(IAnalyticController.GroupName.Bet, IAnalyticController.BetGroup.Fields.VALUE.key, settingsController.betChangeSettings.get().fastBetStake))
                        analyticsController.postQueueEvent(IAnalyticController.QueueEvent.Event(IAnalyticController.GroupName.Bet, IAnalyticController.BetGroup.Fields.CURRENCY.key, userController.currency.currencyCode))
                    }.build().also {
                        analyticsController.postQueueEvent(IAnalyticController.QueueEvent.Event(IAnalyticController.GroupName.Bet, IAnalyticController.BetGroup.Fields.NUM_ITEMS.key, it.items.size))
                    }
                }.toFlowable(BackpressureStrategy.LATEST)
                    .flatMap {
                        betController.place(it)
                    }.runAsync({
                        // Uses the same release rule as placeBet: only terminal statuses clear the
                        // flag.
                        if (it.isTerminal)
                            isPlacingBet = false

                        if (it is IBetController.Status.Failure)
                            Timber.e(it.errorData.throwable)

                        postBetStatus(it)
                        betPlacementRelay.accept(it)
                    },
                        {
                            Timber.e(it)
                            isPlacingBet = false
                        })
            } else if (!userController.isSignedIn) {
                authorizationEvents.accept(AuthorizationEvent.UnauthorizedEvent())
            }
        } else {
            // Logs the quote details under the view model tag before emitting the navigation
            // event.
            Log.e("Upon LineEventsVM", "Event id: ${event.id} Quote id: ${quote.id} param: ${quote.param} value: ${quote.value}")
            events.accept(ILineBasePagerViewModel.LineEvent.NavigateToEvent(event, quote))
        }
    }

    private fun postBetStatus(status: IBetController.Status) {
        // Anko's doAsync runs the status closure off the calling thread.
        doAsync(task = LineEventsPagerViewModelPostBetStatusClosure(this, status))
    }

    override fun proceed(event: LineEventVO, subEvent: LineEventVO?) {
        navigationRelay.accept(ILineBasePagerViewModel.NavigationEvent.OnEvent(event, subEvent))
    }

    /**
     * A null id list becomes an empty list, and the third argument is the negation of isStale. The
     * subscription has no handlers because results arrive through the repository's events stream
     * instead.
     */
    private fun loadEventsByDisciplines(disciplineIds: List<Int>?) {
        rx.disposables.add(
            (lineEventsRepository.requestEventsByDisciplines(
                    lineType,
                    disciplineIds ?: emptyList(),
                    !staleDataTracker.isStale
                )).applySchedulers().subscribe()
        )
    }

    private fun loadEventsByTournaments(tournamentIds: List<Int>?) {
        rx.disposables.add(
            (lineEventsRepository.requestEventsByTournaments(
                    lineType,
                    tournamentIds ?: emptyList(),
                    !staleDataTracker.isStale
                )).applySchedulers().subscribe()
        )
    }

    /**
     * Merges the per-event maps into one, and with putAll a later event overwrites an earlier one
     * for a duplicate key.
     */
    private fun collectQuoteDTOs(events: List<LineEventVO>): Map<BoundQuote, Quote> {
        return HashMap<BoundQuote, Quote>().also {
            map ->
            events.forEach {
                map.putAll(LineEventsPagerViewModelCollectQuoteDTOsClosure.invoke(it))
            }
        }
    }

    /**
     * Builds the snapshot that quoteChanges compares for each of the two packets, and duplicate
     * keys keep the later event's entry.
     */
    private fun composeQuoteData(events: List<LineEventVO>): Map<BoundQuote, QuoteData> {
        return HashMap<BoundQuote, QuoteData>().also {
            quotes ->
            events.forEach {
                quotes.putAll(LineEventsPagerViewModelComposeQuoteDataClosure.invoke(it))
            }
        }
    }

    /**
     * Mutates the given view objects in place by setting parent, expanded and change fields, and
     * returns the visible ones in input order.
     */
    private fun adjust(
        lineEvents: List<LineEventVO>,
        expandedEventIds: Set<Int>,
        quoteChanges: Map<BoundQuote, QuoteChangeVO>
    ): List<LineEventVO> {

        // Sized for the case where every event stays visible.
        val result = ArrayList<LineEventVO>(lineEvents.size)

        // Maps each id to its first occurrence, keeping the input order, so later duplicates of an
        // id never get the parent flags.
        val rootsMap = lineEvents.groupBy { it.id }.asSequence()
            .associateTo(LinkedHashMap<Int, LineEventVO>()) { it.key to it.value.first() }

        for (e in lineEvents) {
            // Marks the roots of non-important sub-events as expandable parents
            val root = e.root

            // When the root is not in the list, the safe calls skip the flags without failing.
            if (root != e && !e.isImportant) {
                rootsMap[root.id]?.isParent = true
                rootsMap[root.id]?.isExpanded = root.id in expandedEventIds
            }

            // Every subcategory's changes are rebuilt on each emission, and a quote with no
            // recorded change gets NONE for both param and value.
            for ((_, subcategory) in e.orderedSubcategories) {
                subcategory.changeVO = subcategory.subcategory.quotes
                    .asSequence()
                    .associateTo(LinkedHashMap<Int, QuoteChangeVO>()) {
                        val quoteDto = it

                        val quoteChange = quoteChanges[BoundQuote(e.id, quoteDto.id)]
                            ?: QuoteChangeVO(quoteDto.id, Change.NONE, Change.NONE)

                        quoteDto.id to quoteChange
                    }
                    .let { SubcategoryChangeVO(it) }
            }

            // Because && binds tighter than ||, an event is kept if it is a root, if it is
            // important in a LIVE line, or if its root is expanded. Example: a non-important
            // sub-event whose root id is 7 is dropped until toggleSelection adds 7.
            if (root == e || e.isImportant && lineType == LineType.LIVE || root.id in expandedEventIds)
                result.add(e)
        }

        return result
    }

}
