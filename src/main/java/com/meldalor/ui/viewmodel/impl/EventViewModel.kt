/*
 * Drives one event screen: it turns the event lineup, the user's bet history, favorite-subcategory
 * settings, expanded sections and subscriptions into a flat list of LineupItemVO rows, and it
 * places and sells bets from that screen. The init block wires two long-lived chains: one feeds
 * historyItemsRelay from the lineup and history coupons, and the other combines eight sources,
 * rebuilds the list on the computation scheduler and pushes it into lineupItemResourceRelay, from
 * which lineupItems, mainLineupItems and the DiffUtil diff are derived. As a side effect, the
 * second chain refreshes quoteDTOs, eventDTOs and the previous quote snapshot, which getQuoteDTO,
 * getEventDTO and the quote-change diff read. User actions such as toggleSubcategory,
 * toggleExistingBets or a finished sale change shared state and re-emit a relay, which triggers a
 * rebuild. The isPlacingBet and isSelling flags make a second bet or sale request a no-op until
 * the first one reaches a terminal status or fails.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.betting.domain.data.QuoteState
import androidx.recyclerview.widget.DiffUtil
import com.meldalor.UpdateInterval
import com.meldalor.data.ObservableAccessor
import com.meldalor.data.controller.IAnalyticController
import com.meldalor.data.controller.IAnalyticController.BetGroup
import com.meldalor.data.controller.IAnalyticController.QueueEvent
import com.meldalor.data.controller.contract.IBetController
import com.meldalor.data.controller.contract.IBetController.SellStatus
import com.meldalor.data.controller.contract.IBetController.Status
import com.meldalor.data.controller.contract.IClock
import com.meldalor.data.controller.contract.ISettingsController
import com.meldalor.data.controller.contract.IUserController
import com.meldalor.data.dto.AuthorizationEvent
import com.meldalor.data.dto.BetSellSettingDTO
import com.meldalor.data.dto.CompositeQuoteID
import com.meldalor.data.dto.HistoryMarkerItem
import com.meldalor.data.dto.PeriodInfoDTO
import com.meldalor.data.dto.QuoteData
import com.meldalor.data.dto.SellCancelationDTO
import com.meldalor.data.dto.SubscriptionTypeDTO
import com.meldalor.data.dto.TimerIndicatorDTO
import com.meldalor.data.dto.TranslationInfoDTO
import com.meldalor.data.provider.contract.IDisciplineDataProvider
import com.meldalor.data.provider.contract.ILineMobileProvider
import com.meldalor.data.repository.contract.IEventRepository
import com.meldalor.data.repository.contract.IHistoryRepository
import com.meldalor.data.repository.contract.ISubscriptionsRepository
import com.meldalor.data.resource.Resource
import com.meldalor.data.settings.SubcategoryFilterSettings
import com.meldalor.data.storage.impl.Storage
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.core.ui.vo.Change
import com.meldalor.data.vo.CouponItemVO
import com.meldalor.data.vo.EventInfoVO
import com.meldalor.data.vo.EventLineupVO
import com.meldalor.data.vo.HistoryItemVO
import com.meldalor.data.vo.LineEventVO
import com.meldalor.data.vo.LineupItemVO
import com.meldalor.data.vo.LineupTableRowVO
import com.meldalor.data.vo.MatchCenterDataVO
import com.meldalor.data.vo.QuoteChangeVO
import com.meldalor.data.vo.QuoteVO
import com.meldalor.data.vo.SubcategoryVO
import com.meldalor.data.wrapper.DiffWrapper
import com.meldalor.sdk.bet.BetChangeSettings
import com.meldalor.sdk.bet.model.Coupon
import com.meldalor.sdk.line.model.Event
import com.meldalor.sdk.line.model.LineType
import com.meldalor.sdk.line.model.Quote
import com.meldalor.ui.viewmodel.contract.IEventViewModel
import com.meldalor.ui.viewmodel.contract.IHistoryViewModel.DialogEvent
import com.meldalor.utils.RxClock
import com.meldalor.utils.RxTimer
import com.meldalor.utils.asKotlinPair
import com.solrerix.core.common.ext.head
import com.meldalor.utils.splitByMarker
import com.solrerix.core.common.ext.tail
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function8
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedList
import kotlin.collections.emptyList
import kotlin.collections.emptyMap
import org.jetbrains.anko.doAsync
import timber.log.Timber

/**
 * lineType is used only to pick the update interval of lineupClockObservable. Every filter that
 * limits data to this screen compares against repository.eventId and repository.disciplineId.
 */
class EventViewModel(
        rx: RxEnvironment,
        _clock: IClock,
        settingsController: ISettingsController,
        disciplinesDataProvider: IDisciplineDataProvider,
        subscriptionsRepository: ISubscriptionsRepository,
        analyticsController: IAnalyticController,
        sellCancellationStorage: Storage<SellCancelationDTO>,
        private val repository: IEventRepository,
        historyRepository: IHistoryRepository,
        private val lineType: LineType,
        private val betController: IBetController,
        private val dateFormatFactory: DateFormatFactory,
        internal val userController: IUserController,
        mobileNetworkProvider: ILineMobileProvider) :
        SubscriptionsBaseViewModel(rx,
                mobileNetworkProvider,
                subscriptionsRepository,
                settingsController,
                analyticsController,
                sellCancellationStorage),
        IEventViewModel {

    /**
     * Set just before a bet request starts and cleared when a terminal Status arrives or the
     * stream errors. placeBet and performEventNavigation ignore new requests while it is true.
     */
    internal var isPlacingBet: Boolean = false

    /**
     * Set when a sale starts and cleared on a terminal SellStatus or an error. While it is true,
     * an approved sellItem call does nothing.
     */
    internal var isSelling: Boolean = false

    /**
     * Mirrors whether BoundExistingBets is in expandedSections. extractLineupItems builds
     * ExistingBetVO rows only while it is true, though the existing-bets header is built either
     * way.
     */
    private var showExistingBets: Boolean = false

    /**
     * True until adjustExpandedSections sees the first successful lineup. After that, the first
     * secondary subcategory is never auto-expanded again.
     */
    private var isBeforeFirstSuccess: Boolean = true

    /**
     * The one mutable set of expanded sections. The same instance is pushed through
     * expandedSectionsRelay and returned by adjustExpandedSections, so a change made anywhere is
     * seen by the next rebuild.
     */
    private val expandedSections: HashSet<ExpandableSection> = HashSet()

    /**
     * While true, composeLineupItems expands secondary subcategories whose favorite state has
     * shouldExpand set. extractLineupItems clears it after the first full successful build.
     */
    internal var shouldExpandFavorites: Boolean = true

    private var sortSubcategoriesUponInit: Boolean = true

    /**
     * Starts with an empty list so the historyItems combineLatest can emit before any history has
     * been loaded.
     */
    private val historyItemsRelay: BehaviorRelay<List<HistoryItemVO>> = BehaviorRelay.createDefault(emptyList())

    /**
     * A BehaviorRelay, so the last dialog event is replayed to each new subscriber.
     */
    private val dialogEventsRelay = BehaviorRelay.create<DialogEvent>()

    /**
     * Replays the latest SellStatus to new subscribers, including a terminal one from an earlier
     * sale.
     */
    private val sellStatusRelay: BehaviorRelay<SellStatus> = BehaviorRelay.create()

    /**
     * Seeded with the mutable expandedSections set itself. Each later accept passes that same
     * instance, and no distinctUntilChanged sits on this relay in init, so every accept triggers a
     * list rebuild.
     */
    private val expandedSectionsRelay: BehaviorRelay<Set<ExpandableSection>> = BehaviorRelay.createDefault(expandedSections)


    /**
     * The getter reads authorizationEventsRelay only when accessed, so it is fine that the relay
     * is declared further down once construction has finished. The same holds for the three
     * getters below.
     */
    override val authorizationEvents: Observable<AuthorizationEvent>
        get() = authorizationEventsRelay


    override val betPlacement: Observable<Status>
        get() = betPlacementRelay


    override val couponItems: Observable<List<CouponItemVO>>
        get() = couponItemsRelay


    override val uiEvents: Observable<UIEvents>
        get() = uiEventsRelay


    /**
     * Builds a new combineLatest on every read; only the init block reads it. The history relay
     * passes a value only when a different list instance is accepted (identity comparison), which
     * is why sellItem publishes a copy rather than the same list. The other three sources pass
     * only real changes.
     */
    private val historyItems: Observable<List<HistoryItemVO>>
        get() {
            return Observable.combineLatest(
                    historyItemsRelay.distinctUntilChanged { previous, current -> previous === current },
                    subscriptionsRepository.watchMarkers().distinctUntilChanged(),
                    settingsController.betSellSettings.observable.distinctUntilChanged(),
                    isSubscribingRelay.distinctUntilChanged(),
                    EventViewModelHistoryItemsClosure)
        }


    override val sellEvents: Observable<SellStatus>
        get() = sellStatusRelay


    override val dialogEvents: Observable<DialogEvent>
        get() = dialogEventsRelay


    /**
     * Sells the bet identified by marker at price. The sale runs when the user has approved
     * selling before or approves it with this call (writeApproval). If not approved, a
     * confirmation dialog is requested instead. If approved while another sale is running, the
     * call does nothing.
     */
    override fun sellItem(marker: Long, price: Double, writeApproval: Boolean) {
        // The stored approval and the caller's flag are combined. For example, stored false with
        // writeApproval true still proceeds, and the approval is then persisted below.
        val approved = settingsController.betSellSettings.get().approved || writeApproval
        if (approved && !isSelling) {
            isSelling = true

            // Only an explicit approval from this call is written back, so later calls pass even
            // with writeApproval false.
            if (writeApproval) {
                settingsController.approveSell()
            }

            // The callable's result is not passed on: flatMap calls betController.sell with the
            // captured marker and price and the current bet-sell setting value read at that
            // moment.
            val betSell = Single
                    .fromCallable(EventViewModelSellItemClosure(this, marker))
                    .toFlowable()
                    .flatMap {
                        betController.sell(marker, price, settingsController.betSellSettings.get().value)
                    }

            betSell.runAsync({
                sellStatusRelay.accept(it)

                // On success, the balance grows by the returned sum and the matching history item
                // is switched to the sold state.
                if (it is SellStatus.Success && historyItemsRelay.hasValue()) {
                    val saldo = it.response.sum
                    userController.incrementSaldoBy(saldo)
                    // A fresh list is built because historyItemsRelay is filtered by identity in
                    // historyItems; re-accepting the same instance would be dropped. The item
                    // itself is changed in place.
                    val items = LinkedList<HistoryItemVO>(historyItemsRelay.value)
                    // History markers are strings, so the numeric marker is compared through
                    // toString, for example 42 matches "42". If nothing matches, the copy is still
                    // published unchanged.
                    items.find { historyItemVO ->
                        historyItemVO.marker == marker.toString()
                    }?.let { historyItemVO ->
                        historyItemVO.moveToSoldState(price)
                    }
                    historyItemsRelay.accept(items)
                }

                // Non-terminal statuses keep isSelling set, so further sell calls stay blocked
                // until the final status.
                if (it.isTerminal) {
                    isSelling = false
                }
            }, {
                Timber.e(it)
                isSelling = false
            })
        } else if (!approved) {
            dialogEventsRelay.accept(DialogEvent.ShowConfirmationDialog())
        }
    }


    /**
     * Declared before lineupItemsDiff and lineupItems because their initializers read it through
     * the lineupItemsResource getter. Kotlin runs property initializers in declaration order, so
     * moving it below them would make them see null during construction.
     */
    private val lineupItemResourceRelay: BehaviorRelay<Resource<List<LineupItemVO>>> = BehaviorRelay.create()


    private val lineupItemsResource: Observable<Resource<List<LineupItemVO>>>
        get() = lineupItemResourceRelay


    /**
     * buffer(2, 1) emits sliding pairs of consecutive item lists. Lists A, B, C give [A, B] and
     * then [B, C], and each pair becomes one DiffUtil result. No pair exists until the second list
     * arrives, so startWith(None) supplies an empty diff at first. This chain is cold: each
     * subscriber to lineupItems runs its own buffering and diff computation.
     */
    private val lineupItemsDiff: Observable<Optional<DiffWithHeadersInfo>> =
            lineupItemsResource
                    .filter(EventViewModelLineupItemsDiffClosure)
                    .map(EventViewModelLineupItemsDiffClosure2)
                    .buffer(2, 1)
                    .map { pair -> composeLineupDiff(pair[0], pair[1]).toOptional() }
                    .startWith(None)



    /**
     * Each lineup resource is joined with the diff most recently produced. withLatestFrom drops
     * main emissions until the other source has emitted, and the leading None in lineupItemsDiff
     * means the first resource is not dropped.
     */
    override val lineupItems: Observable<Resource<DiffWraperWithHeadersInfo<LineupItemVO>>> =
            lineupItemsResource
                    .withLatestFrom(lineupItemsDiff, EventViewModelLineupItemsClosure)


    /**
     * Keeps only the primary rows (main outcomes, hand, total) of the parent event itself. Child
     * events' primary rows and every secondary subcategory row are removed. Non-success states are
     * rebuilt only to change the resource's type parameter.
     */
    override val mainLineupItems: Observable<Resource<List<LineupItemVO>>> =
            lineupItemsResource
                    .map { lineupItemsResource ->
                        when (lineupItemsResource) {
                            is Resource.Success -> Resource.Success(lineupItemsResource.data.filter { lineupItemVO ->
                                (lineupItemVO is LineupItemVO.MainOutcomesVO
                                        && lineupItemVO.eventId == repository.eventId)
                                        || (lineupItemVO is LineupItemVO.HandVO
                                        && lineupItemVO.eventId == repository.eventId)
                                        || (lineupItemVO is LineupItemVO.TotalVO
                                        && lineupItemVO.eventId == repository.eventId)
                            }, lineupItemsResource.source)
                            is Resource.Loading -> Resource.Loading()
                            is Resource.Error -> Resource.Error(lineupItemsResource.errorCode, lineupItemsResource.errorValue, lineupItemsResource.errorMessage)
                            is Resource.Failure -> Resource.Failure(lineupItemsResource.throwable)
                        }
                    }


    override val lineupClockObservable: Observable<TimerIndicatorDTO> =
            repository.lineup
                    .filter(EventViewModelLineupClockObservableClosure)
                    .switchMap {
                        // Runs the timer for each qualifying lineup and then emits a final full
                        // indicator. switchMap drops the previous timer when a new lineup arrives.
                        Observable.concat(
                                RxTimer(20, UpdateInterval.fromLineType(lineType)).map(EventViewModelLineupClockObservableClosure2x1),
                                Observable.just(TimerIndicatorDTO(true, 0f)))
                    }


    /**
     * Success is mapped through extractEventInfo with the injected date formats. Other states are
     * copied field by field, because a Resource of a different type is needed.
     */
    override val eventInfo: Observable<Resource<EventInfoVO>> =
            repository.lineup
                    .map { lineupResource ->
                        when (lineupResource) {
                            is Resource.Success -> Resource.Success(lineupResource.data.extractEventInfo(dateFormatFactory), lineupResource.source)
                            is Resource.Loading -> Resource.Loading()
                            is Resource.Error -> Resource.Error(lineupResource.errorCode, lineupResource.errorValue, lineupResource.errorMessage)
                            is Resource.Failure -> Resource.Failure(lineupResource.throwable)
                        }
                    }

    /**
     * Only moves subscription to the IO scheduler. Values arrive whenever the repository stream
     * emits.
     */
    override val translationInfo: Observable<Resource<TranslationInfoDTO>> =
            repository.translationInfo
                    .subscribeOn(rx.ioScheduler)

    override val matchCenterData: Observable<Resource<MatchCenterDataVO>> =
            repository.matchCenterData
                    .subscribeOn(rx.ioScheduler)

    // The repository's accessor is typed nullable; the event screen reads it as always set.
    @Suppress("UNCHECKED_CAST")
    override val betChangeSettings: ObservableAccessor<BetChangeSettings> =
            repository.betChangeSettings as ObservableAccessor<BetChangeSettings>

    override val clock: Observable<Long> = RxClock(_clock, 200L)

    /**
     * repository.disciplineId is read once, when the view model is constructed, so the Maybe
     * always refers to that discipline.
     */
    override val periodInfo: Maybe<PeriodInfoDTO> =
            disciplinesDataProvider
                    .periodInfoByDisciplineId(repository.disciplineId)
                    .subscribeOn(rx.ioScheduler)

    /**
     * The quote snapshot from the last successful lineup. It is null until then, and the first
     * comparison uses an empty map instead.
     */
    private var quoteData: Map<CompositeQuoteID, QuoteData>? = null
    /**
     * Replaced wholesale on each successful lineup. getQuoteDTO reads it, so lookups before the
     * first success fail.
     */
    internal var quoteDTOs: Map<CompositeQuoteID, Quote> = HashMap()
    /**
     * Keyed by event id for the parent and all child events. getEventDTO reads it and links each
     * child to its parent.
     */
    internal var eventDTOs: Map<Int, Event> = HashMap()
    private var itemsFilter: (HistoryItemVO) -> Boolean = EventViewModelItemsFilterClosure

    init {

        // First chain: the lineup, reduced through the closures, is combined with the history
        // coupons, and every result replaces the contents of historyItemsRelay.
        // distinctUntilChanged stops repeated identical lineup projections from rebuilding
        // history.
        Observable.combineLatest(
                        repository.lineup
                                .filter(EventViewModelClosure)
                                .map(EventViewModelClosure2)
                                .map(EventViewModelClosure3)
                                .distinctUntilChanged(),
                        historyRepository.historyCoupons,
                        EventViewModelClosure4
                ).runAsync(
                { newItems -> historyItemsRelay.accept(newItems) },
                EventViewModelClosure6)

        // Second chain: combineLatest emits only once all eight sources have emitted. After that,
        // any one of them re-triggers a full rebuild. Sources are favorite settings, expanded
        // sections, history items, result-subscription markers, the lineup with its quote changes,
        // bet-sell settings, per-marker subscribing flags, and subscriptions. Subscriptions are
        // limited to the event and its direct children (parentId equal to eventId) and keyed by
        // event id. When two entries share an event id, associate keeps the last one.
        Observable.combineLatest(
                repository.subcategoryFilterSettings,
                expandedSectionsRelay,
                historyItems,
                subscriptionsRepository.watchMarkers(),
                repository.lineup.map { resource ->
                    when (resource) {
                        is Resource.Success -> {
                            // Work inside this map runs once for each lineup emission. It updates
                            // the view model's fields before the combiner runs, so getQuoteDTO and
                            // getEventDTO always reflect the latest successful lineup.
                            val lineup = resource.data

                            quoteDTOs = collectQuoteDTOs(lineup)
                            eventDTOs = collectEventDTOs(lineup)

                            val newQuoteData = QuoteData.create(lineup)
                            // The old snapshot is compared with the new one, and the result
                            // travels on as quoteChanges to composeQuoteVO. Loading, Error and
                            // Failure carry an empty change map and leave quoteData alone, so the
                            // next success is compared with the last successful snapshot.
                            val diff = QuoteData.compare(quoteData ?: emptyMap(), newQuoteData)
                            quoteData = newQuoteData

                            Pair(resource, diff)
                        }
                        is Resource.Loading -> Pair(resource, emptyMap<CompositeQuoteID, QuoteChangeVO>())
                        is Resource.Error -> Pair(resource, emptyMap<CompositeQuoteID, QuoteChangeVO>())
                        is Resource.Failure -> Pair(resource, emptyMap<CompositeQuoteID, QuoteChangeVO>())
                    }
                },
                settingsController.betSellSettings.observable.distinctUntilChanged(EventViewModelClosure8),
                isSubscribingRelay.distinctUntilChanged(),
                subscriptionsRepository.getSubscriptions().map { subscriptionItemDTOs ->
                    subscriptionItemDTOs
                            .filter { item -> item.event.parentId == repository.eventId || item.event.id == repository.eventId }
                            .associate { item -> item.eventId to item.type }
                            .let { map -> HashMap<Int, SubscriptionTypeDTO>(map) }
                },
                Function8<SubcategoryFilterSettings,
                        Set<ExpandableSection>,
                        Collection<HistoryItemVO>,
                        List<HistoryMarkerItem>,
                        Pair<Resource<EventLineupVO>, Map<CompositeQuoteID, QuoteChangeVO>>,
                        BetSellSettingDTO,
                        List<Pair<String, Boolean>>,
                        HashMap<Int, SubscriptionTypeDTO>, Info8>
                { subcategoryFilterSettings,
                  _,
                  historyItems,
                  histroyMarkerItems,
                  pair,
                  betSellSettings,
                  isSubscribingData,
                  subscriptions ->

                    val lineup = pair!!.first
                    // pair is the lineup resource with the quote-change map computed for that same
                    // emission.
                    val quoteChanges = pair.second

                    // The expanded-sections argument from the relay is ignored.
                    // adjustExpandedSections is called instead, which may auto-expand a
                    // subcategory on the first success and then returns the live set.
                    Info8(lineup,
                            subcategoryFilterSettings,
                            adjustExpandedSections(lineup),
                            historyItems,
                            histroyMarkerItems,
                            betSellSettings,
                            quoteChanges,
                            isSubscribingData,
                            subscriptions)
                })
                .observeOn(rx.computationScheduler)
                .map { eventLineupWrapper ->
                    val lineup = eventLineupWrapper.lineup

                    // The list is built on the computation scheduler, because composing rows and
                    // quotes for every subcategory can be heavy.
                    when (lineup) {
                        is Resource.Success -> {
                            val eventLineup = lineup.data

                            val comment = eventLineup.parentEvent.event.comment
                            // When the parent event's comment reports it has finished, a Success
                            // with an empty list is emitted. In that case extractLineupItems is
                            // skipped, so shouldExpandFavorites is not cleared either.
                            val items = if (comment != null && comment.hasFinished()) {
                                emptyList()
                            } else {
                                extractLineupItems(
                                    eventLineup,
                                    eventLineupWrapper.settings,
                                    eventLineupWrapper.expandedSections,
                                    eventLineupWrapper.historyItems,
                                    eventLineupWrapper.histroyMarkerItems,
                                    eventLineupWrapper.betSellSettings,
                                    eventLineupWrapper.quoteChangeData,
                                    eventLineupWrapper.isSubscribingData,
                                    eventLineupWrapper.subscriptions
                                )
                            }

                            // The data source of the incoming lineup is kept on the resulting
                            // list.
                            Resource.Success(items, lineup.source)
                        }
                        is Resource.Loading -> {
                            // Non-success states carry no items; they are rebuilt only to take the
                            // list's type parameter.
                            Resource.Loading<List<LineupItemVO>>()
                        }
                        is Resource.Error -> {
                            Resource.Error<List<LineupItemVO>>(lineup.errorCode, lineup.errorValue, lineup.errorMessage)
                        }
                        is Resource.Failure -> {
                            Resource.Failure<List<LineupItemVO>>(lineup.throwable)
                        }
                    }
                }
                .subscribe(lineupItemResourceRelay)
                .let { rx.disposables.add(it) }
    }

    private val authorizationEventsRelay = PublishRelay.create<AuthorizationEvent>()

    private val betPlacementRelay = PublishRelay.create<Status>()

    private val couponItemsRelay = BehaviorRelay.create<List<CouponItemVO>>()

    private val uiEventsRelay = PublishRelay.create<UIEvents>()

    /**
     * Only starts the request. subscribe() without consumers ignores any emitted values, and the
     * disposable is held in rx.disposables. The same applies to the next two load methods.
     */
    override fun loadLineup() {
        rx.disposables.add(repository
                .requestLineup()
                .applySchedulers()
                .subscribe())
    }

    override fun loadTranslationInfo() {
        rx.disposables.add(repository
                .requestTranslationInfo()
                .applySchedulers()
                .subscribe())
    }

    override fun loadMatchCenterData() {
        rx.disposables.add(repository
                .requestMatchCenterData()
                .applySchedulers()
                .subscribe())
    }

    /**
     * Toggles a secondary subcategory's favorite state to an unconfirmed value and stores it for
     * the item's discipline. The write happens inside a Completable run through runAsync.
     * saveFavoritesState later turns unconfirmed states into final ones.
     */
    override fun favoriteSubcategory(item: LineupItemVO.SecondarySubcategoryHeaderVO) {
        (Completable.fromAction {
                    // The current favorite list is read and written back through the same settings
                    // accessor. The stored set replaces the previous one.
                    settingsController.subcategoryVisibilitySettings(item.disciplineId )
                            .set(
                                    SubcategoryFilterSettings(
                                            disciplineId = item.disciplineId,
                                            hiddenSubcategoriesIds = settingsController
                                                    .subcategoryVisibilitySettings(item.disciplineId )
                                                    .get()
                                                    .getFavoriteSubcategories()
                                                    .toMutableList()
                                                    .apply {
                                                        // Mapping for the matched subcategory: NotFavorite
                                                        // or NotFavoriteUnconfirmed becomes
                                                        // FavoriteUnconfirmed, and Favorite or
                                                        // FavoriteUnconfirmed becomes
                                                        // NotFavoriteUnconfirmed. A subcategory not yet in
                                                        // the list is added as FavoriteUnconfirmed.
                                                        find { it.id == item.subcategoryId }
                                                                ?.let {
                                                                    // The replacement keeps the state it replaced in
                                                                    // previousState. composeLineupItems groups by that
                                                                    // too, so a Favorite toggled once to
                                                                    // NotFavoriteUnconfirmed stays in the favorites
                                                                    // group until confirmed.
                                                                    indexOf(it).let { index ->
                                                                        set(index, when (it) {
                                                                            is SubcategoryFilterSettings.FavoriteState.NotFavoriteUnconfirmed,
                                                                            is SubcategoryFilterSettings.FavoriteState.NotFavorite ->
                                                                                SubcategoryFilterSettings.FavoriteState.FavoriteUnconfirmed(it.id)
                                                                            is SubcategoryFilterSettings.FavoriteState.FavoriteUnconfirmed,
                                                                            is SubcategoryFilterSettings.FavoriteState.Favorite ->
                                                                                SubcategoryFilterSettings.FavoriteState.NotFavoriteUnconfirmed(it.id)
                                                                        }.also { state -> state.previousState = it })
                                                                    }
                                                                }
                                                                ?: add(SubcategoryFilterSettings.FavoriteState.FavoriteUnconfirmed(item.subcategoryId))
                                                    }
                                                    .toSet()))
                }).runAsync(
                EventViewModelFavoriteSubcategoryClosure2,
                EventViewModelFavoriteSubcategoryClosure3)
    }

    /**
     * Confirms pending changes for a discipline: NotFavoriteUnconfirmed becomes NotFavorite,
     * FavoriteUnconfirmed becomes Favorite, and every other state is kept. Unlike
     * favoriteSubcategory, this runs on the caller's thread.
     */
    override fun saveFavoritesState(disciplineId: Int) {
        settingsController.subcategoryVisibilitySettings(disciplineId)
                .set(
                        SubcategoryFilterSettings(
                                disciplineId = disciplineId,
                                hiddenSubcategoriesIds = settingsController
                                        .subcategoryVisibilitySettings(disciplineId)
                                        .get()
                                        .getFavoriteSubcategories()
                                        .toMutableList()
                                        .map {
                                            when (it) {
                                                is SubcategoryFilterSettings.FavoriteState.NotFavoriteUnconfirmed -> SubcategoryFilterSettings.FavoriteState.NotFavorite(it.id)
                                                is SubcategoryFilterSettings.FavoriteState.FavoriteUnconfirmed -> SubcategoryFilterSettings.FavoriteState.Favorite(it.id)
                                                else -> it
                                            }
                                        }.toSet()))
    }

    /**
     * Places a single-item fast-bet coupon. It requires a signed-in user and no bet already in
     * flight; otherwise the call does nothing and emits nothing.
     */
    override fun placeBet(couponItem: CouponItemVO, overrideBetSettings: Boolean) {
        if (userController.isSignedIn && !isPlacingBet) {
            isPlacingBet = true

            // The coupon item is shown as confirmed and published as the only coupon item before
            // the request starts.
            couponItem.confirmed = true
            couponItemsRelay.accept(listOf(couponItem))

            // Coupon building runs inside the stream, so any exception thrown while building or
            // posting analytics reaches the error callback and clears isPlacingBet.
            val placeBet = Observable.fromCallable(EventViewModelPlaceBetClosure2(couponItem))
                    .map { couponItem ->
                        Coupon.Builder()
                                .apply {
                                    item(couponItem)
                                }.apply {
                                    // With overrideBetSettings, the coupon gets settings that
                                    // accept every odds change and hand or total changes, keeping
                                    // the stored fast-bet stake and fast-bet flag. Otherwise the
                                    // stored settings are used unchanged. The stake is always the
                                    // stored fast-bet stake.
                                    if (!overrideBetSettings) {
                                        betChangeSettings(settingsController.betChangeSettings.get())
                                    } else {
                                        val betChangeSettings = settingsController.betChangeSettings.get()
                                        betChangeSettings(
                                                BetChangeSettings
                                                        .Builder()
                                                        .applyChangesType(BetChangeSettings.ApplyChangesType.ALL)
                                                        .applyHandTotalChanges(true)
                                                        .fastBetStake(betChangeSettings.fastBetStake)
                                                        .fastBetEnabled(betChangeSettings.isFastBetEnabled)
                                                        .build()
                                        )
                                    }
                                }.stake(settingsController.betChangeSettings.get().fastBetStake).apply {
                                    analyticsController.postQueueEvent(
                                            QueueEvent.PivotalEvent(
                                                    IAnalyticController.GroupName.Bet,
                                                    BetGroup.Fields.TYPE.key,
                                                    "fast"
                                            )
                                    )

                                    // The analytics values are read from the stored settings, not
                                    // from the settings put on the coupon. With
                                    // overrideBetSettings they describe the stored settings. The
                                    // mapping is NONE to "no", UP to "up", ALL to "all".
                                    val typeValue = when (settingsController.betChangeSettings.get().applyChangesType) {
                                        BetChangeSettings.ApplyChangesType.NONE -> "no"
                                        BetChangeSettings.ApplyChangesType.UP -> "up"
                                        BetChangeSettings.ApplyChangesType.ALL -> "all"
                                    }
                                    analyticsController.postQueueEvent(
                                            QueueEvent.Event(
                                                    IAnalyticController.GroupName.Bet,
                                                    BetGroup.Fields.ODDS_SETTINGS.key,
                                                    typeValue
                                            )
                                    )

                                    val totalHandValue =
                                            if (settingsController.betChangeSettings.get().isApplyHandTotalChanges) {
                                                "yes"
                                            } else {
                                                "no"
                                            }
                                    analyticsController.postQueueEvent(
                                            QueueEvent.Event(
                                                    IAnalyticController.GroupName.Bet,
                                                    BetGroup.Fields.HAND_TOTAL_SETTINGS.key,
                                                    totalHandValue
                                            )
                                    )

                                    val fastBetStake =
                                            settingsController.betChangeSettings.get().fastBetStake
                                    analyticsController.postQueueEvent(
                                            QueueEvent.Event(
                                                    IAnalyticController.GroupName.Bet,
                                                    BetGroup.Fields.VALUE.key,
                                                    fastBetStake
                                            )
                                    )

                                    val currencyCode = userController.currency.currencyCode

                                    analyticsController.postQueueEvent(
                                            QueueEvent.Event(
                                                    IAnalyticController.GroupName.Bet,
                                                    BetGroup.Fields.CURRENCY.key,
                                                    currencyCode
                                            )
                                    )
                                }
                                .build()
                                .apply {
                                    analyticsController.postQueueEvent(
                                            QueueEvent.Event(
                                                    IAnalyticController.GroupName.Bet,
                                                    BetGroup.Fields.NUM_ITEMS.key,
                                                    items.size
                                            )
                                    )
                                }
                    }
                    .toFlowable(BackpressureStrategy.LATEST)
                    .flatMap { coupon: Coupon -> betController.place(coupon) }

            // Every status is logged if it is a Failure, passed to postBetStatus and republished
            // on betPlacementRelay. Only a terminal status or a stream error allows the next bet.
            placeBet
                    .applyAsyncSchedulers()
                    .subscribe({ status ->
                        if (status.isTerminal) {
                            isPlacingBet = false
                        }
                        if (status is Status.Failure) {
                            Timber.e(status.errorData.throwable)
                        }
                        // Runs before the relay is notified, and it is handed off to a background
                        // task.
                        postBetStatus(status)
                        betPlacementRelay.accept(status)
                    }, {
                        Timber.e(it)
                        isPlacingBet = false
                    })
        }
    }

    /**
     * Opens the quote screen or, when fast bet is enabled or overridden, places a fast bet on the
     * quote. In the betting path, a user who is not signed in gets an UnauthorizedEvent, and a bet
     * already in flight makes the call do nothing beyond publishing the coupon item.
     */
    override fun performEventNavigation(event: Event, quote: Quote, overrideFastBet: Boolean, overrideBetSettings: Boolean) {
        // The quote is shown instead of bet on only when stored fast-bet is off and the caller
        // does not override it.
        if (!settingsController.betChangeSettings.get().isFastBetEnabled && !overrideFastBet) {
            uiEventsRelay.accept(UIEvents.ShowQuote(event, quote))
        } else {
            // The coupon item is published as confirmed before the sign-in and in-flight checks,
            // so the coupon list updates even when no bet is placed.
            val couponItemVO = CouponItemVO.fromQuote(quote, event, false)
            couponItemVO.confirmed = true
            couponItemsRelay.accept(listOf(couponItemVO))

            // From here on the flow matches placeBet: the same coupon building, analytics events
            // and status handling, with the coupon item built from event and quote.
            if (userController.isSignedIn && !isPlacingBet) {
                isPlacingBet = true

                val placeBet = Observable.fromCallable(EventViewModelPerformEventNavigationClosure2(event, quote))
                    .map {
                        Coupon.Builder()
                            .apply {
                                item(it)
                            }.apply {
                                if (!overrideBetSettings) {
                                    betChangeSettings(settingsController.betChangeSettings.get())
                                } else {
                                    val betChangeSettings = settingsController.betChangeSettings.get()
                                    betChangeSettings(
                                        BetChangeSettings
                                            .Builder()
                                            .applyChangesType(BetChangeSettings.ApplyChangesType.ALL)
                                            .applyHandTotalChanges(true)
                                            .fastBetStake(betChangeSettings.fastBetStake)
                                            .fastBetEnabled(betChangeSettings.isFastBetEnabled)
                                            .build()
                                    )
                                }
                            }.stake(settingsController.betChangeSettings.get().fastBetStake).apply {
                                analyticsController.postQueueEvent(
                                    QueueEvent.PivotalEvent(
                                        IAnalyticController.GroupName.Bet,
                                        BetGroup.Fields.TYPE.key,
                                        "fast"
                                    )
                                )

                                val typeValue = when (settingsController.betChangeSettings.get().applyChangesType) {
                                    BetChangeSettings.ApplyChangesType.NONE -> "no"
                                    BetChangeSettings.ApplyChangesType.UP -> "up"
                                    BetChangeSettings.ApplyChangesType.ALL -> "all"
                                }
                                analyticsController.postQueueEvent(
                                    QueueEvent.Event(
                                        IAnalyticController.GroupName.Bet,
                                        BetGroup.Fields.ODDS_SETTINGS.key,
                                        typeValue
                                    )
                                )

                                val totalHandValue =
                                    if (settingsController.betChangeSettings.get().isApplyHandTotalChanges) {
                                        "yes"
                                    } else {
                                        "no"
                                    }
                                analyticsController.postQueueEvent(
                                    QueueEvent.Event(
                                        IAnalyticController.GroupName.Bet,
                                        BetGroup.Fields.HAND_TOTAL_SETTINGS.key,
                                        totalHandValue
                                    )
                                )

                                val fastBetStake =
                                    settingsController.betChangeSettings.get().fastBetStake
                                analyticsController.postQueueEvent(
                                    QueueEvent.Event(
                                        IAnalyticController.GroupName.Bet,
                                        BetGroup.Fields.VALUE.key,
                                        fastBetStake
                                    )
                                )

                                val currencyCode = userController.currency.currencyCode

                                analyticsController.postQueueEvent(
                                    QueueEvent.Event(
                                        IAnalyticController.GroupName.Bet,
                                        BetGroup.Fields.CURRENCY.key,
                                        currencyCode
                                    )
                                )
                            }
                            .build()
                            .apply {
                                analyticsController.postQueueEvent(
                                    QueueEvent.Event(
                                        IAnalyticController.GroupName.Bet,
                                        BetGroup.Fields.NUM_ITEMS.key,
                                        items.size
                                    )
                                )
                            }
                    }
                    .toFlowable(BackpressureStrategy.LATEST)
                    .flatMap { coupon: Coupon -> betController.place(coupon) }

                placeBet
                    .applyAsyncSchedulers()
                    .subscribe({ status ->
                        if (status.isTerminal) {
                            isPlacingBet = false
                        }
                        if (status is Status.Failure) {
                            Timber.e(status.errorData.throwable)
                        }
                        postBetStatus(status)
                        betPlacementRelay.accept(status)
                    }, {
                        Timber.e(it)
                        isPlacingBet = false
                    })
            } else if (!userController.isSignedIn) {
                // Sent only when the user is not signed in. A bet already in flight gives no
                // event.
                authorizationEventsRelay.accept(AuthorizationEvent.UnauthorizedEvent())
            }
        }
    }

    /**
     * Uses Anko's doAsync, so the task runs off the calling thread and this method returns at
     * once.
     */
    private fun postBetStatus(status: Status) {
        doAsync(task = EventViewModelPostBetStatusClosure(this, status))
    }

    /**
     * Flips the existing-bets section based on whether the set currently contains
     * BoundExistingBets. The toggled argument is not read.
     */
    override fun toggleExistingBets(toggled: Boolean) {
        expandedSections.let {
            val boundExistingBets = ExpandableSection.BoundExistingBets()
            // BoundExistingBets is a data class with a default id, so a new instance equals the
            // one stored earlier and contains or remove find it.
            if (it.contains(boundExistingBets)) {
                showExistingBets = false
                it.remove(boundExistingBets)
            } else {
                showExistingBets = true
                it.add(boundExistingBets)
            }
        }

        // Re-accepting the same set instance re-triggers the lineup rebuild in init.
        expandedSectionsRelay.accept(expandedSections)
    }

    /**
     * Adds the subcategory's key if absent, removes it if present, then re-emits the shared set to
     * rebuild the list. Keys compare by eventId and subcategoryId.
     */
    override fun toggleSubcategory(eventId: Int, subcategoryId: Int) {
        val key = ExpandableSection.BoundSubcategory(eventId, subcategoryId)
        if (expandedSections.contains(key)) {
            expandedSections.remove(key)
        } else {
            expandedSections.add(key)
        }
        expandedSectionsRelay.accept(expandedSections)
    }

    /**
     * Looks up the quote from the latest successful lineup by event id, quote id and parameter.
     * Throws IllegalStateException when absent, for example before the first success or after the
     * quote left the lineup.
     */
    override fun getQuoteDTO(eventId: Int, quoteId: Int, quoteParam: Int?): Quote {
        return quoteDTOs[CompositeQuoteID(eventId, quoteId, quoteParam)]
                ?: throw IllegalStateException("Quote not found: [eventId=$eventId, quoteId=$quoteId]")
    }

    /**
     * Returns the event from the latest successful lineup and, for a child event (parentId not 0),
     * sets its parent to the stored parent event. That change is made on the stored Event itself.
     */
    override fun getEventDTO(eventId: Int): Event {
        return eventDTOs[eventId]
            ?.apply {
                // If the parent id is not in the map, parent is set to null.
                if (parentId != 0) {
                    parent = eventDTOs[parentId]
                }
            }
            ?: throw IllegalStateException("SubscriptionEvent not found: [eventId=$eventId]")
    }

    /**
     * Called by the init combiner for every lineup state. Non-success states return the current
     * set unchanged.
     */
    private fun adjustExpandedSections(resourceLineup: Resource<EventLineupVO>): Set<ExpandableSection> {
        val eventLineups = (resourceLineup as? Resource.Success)?.data
        if (eventLineups != null) {
            val parentEvent = eventLineups.parentEvent
            val childEvents = eventLineups.childEvents
            val allSubcategories = parentEvent
                    .orderedSubcategories
                    .values
                    .union(childEvents.flatMap { it.orderedSubcategories.values })
            // Subcategories of the parent and every child event are joined; union drops
            // duplicates.
            val hasNoPrimarySubcategories = allSubcategories.none {
                it.isPrimary
            }

            // Without primary subcategories the first secondary one starts expanded
            if (hasNoPrimarySubcategories && isBeforeFirstSuccess) {
                allSubcategories.find { it.isSecondary }?.let {
                    expandedSections.add(
                            ExpandableSection.BoundSubcategory(it.eventId, it.id)
                    )
                }
            }
            // Cleared on the first success even when nothing was expanded, so the auto-expansion
            // is tried only once.
            isBeforeFirstSuccess = false

        }

        // Returns the live mutable set, not a copy, so rows built later reflect any mutation made
        // before they are composed.
        return expandedSections
    }

    /**
     * The parent's quotes come first and the children's entries are added after with plus, so a
     * child entry replaces a parent entry with the same CompositeQuoteID. Among children, the
     * later child wins.
     */
    private fun collectQuoteDTOs(eventVO: EventLineupVO): Map<CompositeQuoteID, Quote> {
        val childEvents = eventVO.childEvents

        return EventViewModelCollectQuoteDTOsClosure(eventVO.parentEvent)
                .plus(childEvents.flatMap {
                    EventViewModelCollectQuoteDTOsClosure(it).entries
                }.associate {
                    it.toPair()
                })
    }

    /**
     * Same merge order as collectQuoteDTOs: child entries replace parent entries with the same
     * event id.
     */
    private fun collectEventDTOs(eventVO: EventLineupVO): Map<Int, Event> {
        val childEvents = eventVO.childEvents

        return EventViewModelCollectEventDTOsClosure(eventVO.parentEvent)
                .plus(childEvents.flatMap {
                    EventViewModelCollectEventDTOsClosure(it).entries
                }.associate {
                    it.toPair()
                })
    }

    /**
     * Builds the full row list: the parent event's rows first, without an event header, then each
     * child event that has subcategories, each behind its own event header.
     */
    private fun extractLineupItems(
            eventLineup: EventLineupVO,
            subcategoryFilterSettings: SubcategoryFilterSettings,
            expandedSections: Set<ExpandableSection>,
            historyItems: Collection<HistoryItemVO>,
            histroyMarkerItems: List<HistoryMarkerItem>,
            betSellSettings: BetSellSettingDTO,
            quoteChanges: Map<CompositeQuoteID, QuoteChangeVO>,
            isSubscribingData: List<Pair<String, Boolean>>,
            subscriptions: HashMap<Int, SubscriptionTypeDTO>): List<LineupItemVO> {
        val lineupItems = ArrayList<LineupItemVO>()

        val parentEvent = eventLineup.parentEvent

        // Existing-bet rows are built only when the section is toggled open. Each history item is
        // changed in place before being wrapped.
        val existingBetsVO = if (showExistingBets) {
            historyItems
                    .map {
                        // Each item is stamped with the current bet-sell settings so its row can
                        // show sell options.
                        it.betSellSetting = betSellSettings
                        val marker = isSubscribingData.find { isSubscribingData ->
                                            isSubscribingData.first == it.marker }
                        // Items with no subscribing entry for their marker are treated as not
                        // subscribing.
                        val isSubscribing = marker?.second ?: false
                        it.isSubscribing = isSubscribing
                        val historyMarkerItem = histroyMarkerItems.find { histroyMarker ->
                            histroyMarker.marker.toString() == it.marker }
                        // An item has a result subscription when a watched marker matches its
                        // marker string.
                        it.hasResultSubscription = historyMarkerItem != null; it
                    }
                    .map { LineupItemVO.ExistingBetVO(it) }
        } else {
            emptyList()
        }
        // The header is built from all history items, even while the rows are hidden. With no
        // history it is null, and composeLineupItems then adds no bet rows either.
        lineupItems.addAll(composeLineupItems(
                parentEvent,
                false,
                extractExistingBetsHeader(historyItems),
                existingBetsVO,
                subcategoryFilterSettings,
                expandedSections,
                quoteChanges,
                subscriptions))

        // Child events without subcategories add no rows at all, not even a header.
        eventLineup.childEvents.forEach {
            if (it.orderedSubcategories.isNotEmpty()) {
                lineupItems.addAll(composeLineupItems(
                        it,
                        true,
                        null,
                        emptyList(),
                        subcategoryFilterSettings,
                        expandedSections,
                        quoteChanges,
                        subscriptions))
            }
        }

        // Cleared only after every event has been composed, so favorite auto-expansion applies to
        // the whole first successful build.
        shouldExpandFavorites = false

        return lineupItems
    }

    /**
     * Returns null for an empty collection. Otherwise it carries the number of bets and starts
     * collapsed; composeLineupItems sets the real expanded flag.
     */
    private fun extractExistingBetsHeader(items: Collection<HistoryItemVO>): LineupItemVO.ExistingBetsHeaderVO? {
        return if (items.isEmpty()) {
            null
        } else {
            // Sell data comes from the first item whose sell condition is sellable and not
            // temporarily blocked. If none qualifies, the header has no sell data.
            LineupItemVO.ExistingBetsHeaderVO(items.size,
                    false,
                    items.find { historyItemVO ->
                        historyItemVO.sellCondition?.let { it.isSellable() && !it.isTemporarilyBlocked() } == true
                    }?.sellCondition?.let {
                        LineupItemVO.ExistingBetsHeaderVO.SellData.fromDTO(it)
                    })
        }
    }

    /**
     * Builds the rows for one event in a fixed order: optional event header, optional
     * existing-bets header with its bets, primary subcategories, then secondary subcategories with
     * favorites first.
     */
    private fun composeLineupItems(
            lineEvent: LineEventVO,
            requiresHeader: Boolean,
            existingBetsHeaderVO: LineupItemVO.ExistingBetsHeaderVO?,
            exisingBetsVO: List<LineupItemVO.ExistingBetVO>,
            subcategoryFilterSettings: SubcategoryFilterSettings,
            expandedSections: Set<ExpandableSection>,
            quoteChanges: Map<CompositeQuoteID, QuoteChangeVO>,
            subscriptions: HashMap<Int, SubscriptionTypeDTO>): List<LineupItemVO> {
        val lineupItems = ArrayList<LineupItemVO>()

        // A missing subscription defaults to HasNoSubscription. A score with a missing side shows
        // that side as 0.
        if (requiresHeader) {
            lineupItems.add(
                    LineupItemVO.EventHeaderVO(
                            lineEvent.id,
                            lineEvent.event.sportKind,
                            lineEvent.event.name,
                            lineEvent.event.comment?.fullComment,
                            lineEvent.event.isBlocked,
                            subscriptions.get(lineEvent.id) ?: SubscriptionTypeDTO.HasNoSubscription(),
                            lineEvent.event.score?.let { Pair(it.first ?: 0, it.second ?: 0) },
                            lineEvent.event))
        }

        // The expanded flag is set on the header object passed in.
        if (existingBetsHeaderVO != null) {
            existingBetsHeaderVO.isExpanded = expandedSections.contains(
                    ExpandableSection.BoundExistingBets())

            lineupItems.add(existingBetsHeaderVO)
            lineupItems.addAll(exisingBetsVO)
        }


        // Primary subcategories keep the lineup's order. Each must be main, hand or total; any
        // other kind throws IllegalStateException.
        lineEvent.orderedSubcategories
                .values
                .asSequence()
                .filter(EventViewModelComposeLineupItemsClosure1x2)
                .map {
                    when {
                        // A main-outcomes row holds every quote of the subcategory, in order.
                        it.isMain -> {
                            LineupItemVO.MainOutcomesVO(
                                    lineEvent.id,
                                    it.subcategory
                                            .quotes
                                            .map { quote ->
                                                composeQuoteVO(lineEvent.id, quote, quoteChanges, it)
                                            }
                            )
                        }
                        // A hand row uses the first two quotes as home and guest, with their
                        // params as labels ("" when absent). Fewer than two quotes throws
                        // IndexOutOfBoundsException.
                        it.isHand -> {
                            val homeQuote = it.subcategory.quotes[0]
                            val guestQuote = it.subcategory.quotes[1]
                            LineupItemVO.HandVO(
                                    lineEvent.id,
                                    homeQuote.param ?: "",
                                    guestQuote.param ?: "",
                                    composeQuoteVO(lineEvent.id, homeQuote, quoteChanges, it),
                                    composeQuoteVO(lineEvent.id, guestQuote, quoteChanges, it)
                            )
                        }
                        // A total row uses the first two quotes. The label is the first quote's
                        // param, taken before the swap below.
                        it.isTotal -> {
                            var overQuote = composeQuoteVO(
                                    lineEvent.id,
                                    it.subcategory.quotes[0],
                                    quoteChanges,
                                    it)

                            var underQuote = composeQuoteVO(
                                    lineEvent.id,
                                    it.subcategory.quotes[1],
                                    quoteChanges,
                                    it)

                            // Quote 930 always goes first
                            if (overQuote.id == 931 && underQuote.id == 930) {
                                val tmp = overQuote
                                overQuote = underQuote
                                underQuote = tmp
                            }

                            // After the swap, overQuote always holds quote 930 when the pair
                            // arrived as 931 then 930. Any other pair keeps its lineup order.
                            LineupItemVO.TotalVO(
                                    lineEvent.id,
                                    it.subcategory.quotes[0].param ?: "",
                                    overQuote,
                                    underQuote
                            )
                        }
                        else -> throw IllegalStateException("Unknown primary subcategory: ${it.id}")
                    }
                }
                .forEach { primaryLineupVO -> lineupItems.add(primaryLineupVO) }

        // Secondary subcategories are split into two groups. A subcategory counts as favorite when
        // its state or its previous state is Favorite, so an unconfirmed un-favoriting keeps its
        // place until saveFavoritesState.
        val favoritesMap = lineEvent.orderedSubcategories.values
            .filter { it.isSecondary }
            .groupBy { subcategoryFilterSettings.isFavoriteSubcategory(it.id) is SubcategoryFilterSettings.FavoriteState.Favorite ||
                    subcategoryFilterSettings.isFavoriteSubcategory(it.id).previousState is SubcategoryFilterSettings.FavoriteState.Favorite }
            .entries
            .map { it.key to it.value }

        // Favorites come first and the rest follow; within each group the lineup order is kept.
        // For example, A favorite, B not, C favorite gives A, C, B.
        val favoriteSubcategories = favoritesMap.find { it.first }
            ?.second
            ?: emptyList()

        val unfavoriteSubcategories = favoritesMap.find { !it.first }
            ?.second
            ?: emptyList()

        (favoriteSubcategories + unfavoriteSubcategories)
                .asSequence()
                .flatMap {
                    // The current state, not the grouping flag, goes on the header, so the header
                    // can show the pending change.
                    val favoriteType =
                        subcategoryFilterSettings.isFavoriteSubcategory(it.id)

                    // A header is expanded when the user opened it or, on the first build only,
                    // when its favorite state asks for expansion. An expanded header is followed
                    // by its table.
                    LineupItemVO.SecondarySubcategoryHeaderVO(
                            lineEvent.id,
                            it.id,
                            lineEvent.event.sportKind,
                            it.subcategory.name,
                            expandedSections.contains(ExpandableSection.BoundSubcategory(lineEvent.id, it.id)) || (shouldExpandFavorites && favoriteType.shouldExpand),
                            favoriteType).let { header ->
                        if (header.isExpanded) {
                            // The table holds rows built from the subcategory's quotes, grouped by
                            // composeRows.
                            LineupItemVO.SecondarySubcategoryTableVO(
                                    lineEvent.id,
                                    it.id,
                                    composeRows(it, lineEvent.id, quoteChanges),
                                    null).also { rows ->
                                if (shouldExpandFavorites) {
                                    // Pushing into expandedSectionsRelay re-triggers the
                                    // combineLatest in init and so rebuilds the list.
                                    // shouldExpandFavorites is cleared after all events are composed,
                                    // so this push happens only while the first lineup is built.
                                    expandedSectionsRelay.accept(this@EventViewModel.expandedSections.apply {
                                        add(ExpandableSection.BoundSubcategory(lineEvent.id, it.id))})
                                }
                            }.let { rows ->
                                sequenceOf(header as LineupItemVO, rows as LineupItemVO)
                            }
                        } else {
                            sequenceOf(header as LineupItemVO)
                        }
                    }
                }
                .forEach { lineupItems.add(it) }

        return lineupItems
    }

    /**
     * Splits the subcategory's quotes into groups with the closure and turns each group into table
     * rows. Subtitle-led groups of short-named quotes become compact rows; everything else becomes
     * a header plus one row per quote.
     */
    private fun composeRows(
        subcategory: SubcategoryVO,
        eventId: Int,
        quoteChanges: Map<CompositeQuoteID, QuoteChangeVO>): List<LineupTableRowVO> {
        val rows = ArrayList<LineupTableRowVO>()
        subcategory.subcategory.quotes.splitByMarker(EventViewModelComposeRowsClosure1x1).forEach {
            when {
                // A subtitle with two quotes named in at most three characters becomes one row
                // with two quotes, for example a subtitle with quotes "Yes" and "No".
                it.size == 3 && it[0].isSubtitle && it[1].name.length <= 3 && it[2].name.length <= 3 -> {
                    rows.add(
                            LineupTableRowVO.DoubleQuoteVO(
                                    it[0].name,
                                    composeQuoteVO(eventId, it[1], quoteChanges, subcategory),
                                    composeQuoteVO(eventId, it[2], quoteChanges, subcategory)))
                }
                // A subtitle with one short-named quote becomes a single quote under that
                // subtitle.
                it.size == 2 && it[0].isSubtitle && it[1].name.length <= 3 -> {
                    rows.add(
                            LineupTableRowVO.SingleQuoteWithHeaderVO(
                                    it[0].name,
                                    composeQuoteVO(eventId, it[1], quoteChanges, subcategory)))
                }
                else -> {
                    // Every other group: a leading subtitle becomes a header row, and each
                    // remaining quote gets its own row. A subtitle followed by one quote named
                    // "Over 2.5" ends up here, because the name is longer than three characters.
                    if (it.head.isSubtitle) {
                        rows.add(LineupTableRowVO.HeaderVO(it[0].name))
                        it.tail
                    } else {
                        it.asSequence()
                    }
                            .forEach { quote ->
                                rows.add(LineupTableRowVO.SingleQuoteVO(
                                        composeQuoteVO(eventId, quote, quoteChanges, subcategory)))
                            }
                }
            }
        }

        return rows
    }

    /**
     * Builds the display quote with its change markers. A quote absent from quoteChanges gets
     * Change.NONE for both its param and its value.
     */
    private fun composeQuoteVO(
            eventId: Int,
            dto: Quote,
            quoteChanges: Map<CompositeQuoteID, QuoteChangeVO>,
            subcategoryVO: SubcategoryVO): QuoteVO {
        val quoteID = dto.id
        // The change key uses the quote's paramValue, so the same quote id with a different
        // parameter is tracked separately.
        val quoteChange = quoteChanges[CompositeQuoteID(eventId, quoteID, dto.paramValue)]

        return QuoteVO.create(
                eventId,
                dto,
                QuoteChangeVO(
                        quoteID,
                        quoteChange?.paramChange ?: Change.NONE,
                        quoteChange?.valueChange ?: Change.NONE),
                subcategoryVO,
                QuoteState.default())
    }

    /**
     * DiffUtil calls the callback during calculateDiff, so shouldRedrawHeaders must be read only
     * after the calculation, as done here.
     */
    private fun composeLineupDiff(
            prevResource: List<LineupItemVO>,
            currResource: List<LineupItemVO>): DiffWithHeadersInfo {
        val callback = LineupItemsDiffCallback(prevResource, currResource)
        val diffResult = DiffUtil.calculateDiff(callback)

        return DiffWithHeadersInfo(
                diffResult,
                callback.shouldRedrawHeaders)
    }

    /**
     * A diffable list that also tells the view whether event headers need redrawing. The diff
     * result is nullable for when no diff is available.
     */
    class DiffWraperWithHeadersInfo<T>(
        data: List<T>,
        diffResult: DiffUtil.DiffResult?,
        val shouldRedrawHeaders: Boolean
    ) : DiffWrapper<T>(data, diffResult) {

    }

    /**
     * Pairs a DiffUtil result with the header-redraw flag for lineupItemsDiff.
     */
    data class DiffWithHeadersInfo(val diffResult: DiffUtil.DiffResult, val shouldRedrawHeaders: Boolean)
        : Serializable

    /**
     * Matches old and new rows by kind and identifying ids. Contents are never treated as equal,
     * so every matched row is reported as changed.
     */
    private inner class LineupItemsDiffCallback(private val oldItems: List<LineupItemVO>,
                                                private val newItems: List<LineupItemVO>)
        : DiffUtil.Callback() {

        /**
         * Becomes true once any event header matches one in the new list, and stays true for the
         * rest of this diff.
         */
        var shouldRedrawHeaders = false
        private val shouldChangeRedrawHeaders = true

        override fun getOldListSize() = oldItems.size

        override fun getNewListSize() = newItems.size

        /**
         * Rows of different kinds never match. Within a kind, the listed ids decide identity.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]

            // A matching event header also raises shouldRedrawHeaders, because
            // shouldChangeRedrawHeaders is always true.
            return if (oldItem is LineupItemVO.EventHeaderVO && newItem is LineupItemVO.EventHeaderVO) {
                val same = oldItem.eventId == newItem.eventId
                if (same && shouldChangeRedrawHeaders) {
                    shouldRedrawHeaders = true
                }
                same
            } else if (oldItem is LineupItemVO.MainOutcomesVO && newItem is LineupItemVO.MainOutcomesVO) {
                oldItem.eventId == newItem.eventId
            } else if (oldItem is LineupItemVO.HandVO && newItem is LineupItemVO.HandVO) {
                oldItem.eventId == newItem.eventId
            } else if (oldItem is LineupItemVO.TotalVO && newItem is LineupItemVO.TotalVO) {
                oldItem.eventId == newItem.eventId
            } else if (oldItem is LineupItemVO.SecondarySubcategoryHeaderVO && newItem is LineupItemVO.SecondarySubcategoryHeaderVO) {
                oldItem.eventId == newItem.eventId
                        && oldItem.subcategoryId == newItem.subcategoryId
            } else if (oldItem is LineupItemVO.SecondarySubcategoryTableVO && newItem is LineupItemVO.SecondarySubcategoryTableVO) {
                oldItem.eventId == newItem.eventId
                        && oldItem.subcategoryId == newItem.subcategoryId
            } else if (oldItem is LineupItemVO.ExistingBetsHeaderVO && newItem is LineupItemVO.ExistingBetsHeaderVO) {
                // Existing-bets headers match only when the bet count is unchanged. A new count
                // makes DiffUtil treat the header as removed and inserted.
                oldItem.numberOfBets == newItem.numberOfBets
            } else if (oldItem is LineupItemVO.ExistingBetVO && newItem is LineupItemVO.ExistingBetVO) {
                oldItem.data.marker == newItem.data.marker
            } else {
                false
            }
        }

        /**
         * Always false, so DiffUtil reports a change for every matched pair, and the adapter
         * rebinds all rows still present.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return false
        }

        /**
         * No payload is given, so change notifications carry no partial-update data.
         */
        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            return null
        }

    }

    /**
     * One-off navigation events for the screen. ShowQuote is emitted by performEventNavigation
     * when the quote screen should open instead of a fast bet.
     */
    sealed class UIEvents : Serializable {

        data class ShowQuote(val event: Event, val quote: Quote) : UIEvents()

    }

    /**
     * Keys stored in expandedSections. All are data classes, so new instances with the same values
     * match stored ones in contains and remove.
     */
    internal sealed class ExpandableSection : Serializable {

         data class BoundExistingBetsHeader(val isExpanded: Boolean) : ExpandableSection()

         /**
          * The default id means every BoundExistingBets() is equal to every other, giving one
          * existing-bets key per screen.
          */
         data class BoundExistingBets(val id: Int = 1) : ExpandableSection()

         /**
          * Identifies one secondary subcategory of one event. The same subcategory id under
          * another event is a different key.
          */
         data class BoundSubcategory(val eventId: Int, val subcategoryId: Int)
            : ExpandableSection()

    }

}
