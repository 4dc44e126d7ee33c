/*
 * Drives the event screen: it merges the event lineup, the event catalog, coupon history, bet item
 * states, quote changes and local UI selections into LiveData that the view observes. The init
 * block wires every subscription once. handleUiEvent and scrollToPosInCurrentTab change the
 * BehaviorRelays and the volatile scroll-request fields, and the main combineLatest pipeline reads
 * them on its next pass. That pipeline clears each request after the UI-thread subscriber sees it
 * echoed back in the state. fetch reloads the lineup and retries the catalog after a failure, and
 * onCleared reverses the fetching and registration started in init.
 */
package com.meldalor.event.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.android.async.livedata.SingleLiveEvent
import com.meldalor.betting.domain.usecase.betsettings.IBetSettingsUC
import com.meldalor.betting2.domain.data.BetSource
import com.meldalor.core.data.TimerIndicatorInfo
import com.meldalor.core.ui.viewmodel.impl.BaseViewModel
import com.meldalor.core.util.extensions.combineLatest
import com.meldalor.data.dto.CompositeQuoteID
import com.meldalor.data.resource.Resource
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.data.vo.QuoteVO
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.event.domain.agent.IEventAgent
import com.meldalor.event.domain.event.InternalEventHeaderUiEvent
import com.meldalor.event.domain.internal.CompoundUpdateBundle
import com.meldalor.event.domain.model.EventCatalogModel
import com.meldalor.event.domain.model.QuoteData
import com.meldalor.event.domain.repository.IEventRepository
import com.meldalor.event.domain.repository.IFavoriteCatalogTableRepository
import com.meldalor.event.domain.usecase.IEventHeaderUC
import com.meldalor.event.ui.catalog.EventCatalogTableCompoundID
import com.meldalor.event.ui.catalog.IEventCatalogTableWidgetCreator
import com.meldalor.event.ui.data.EventPayload
import com.meldalor.event.ui.delegate.EventBottomSheetBetVMDelegate
import com.meldalor.event.ui.delegate.IEventBottomSheetBetVMDelegate
import com.meldalor.event.ui.event.EventIncomingUiEvent
import com.meldalor.event.ui.event.EventOutcomingUiEvent
import com.meldalor.event.ui.internal.EventViewModelUtil
import com.meldalor.event.ui.model.EventCommonInfo
import com.meldalor.event.ui.model.EventLandscapeState
import com.meldalor.event.ui.model.EventPageInnerScrollRequest
import com.meldalor.event.ui.model.EventPageScrollRequest
import com.meldalor.event.ui.model.EventPagesState
import com.meldalor.event.ui.model.EventSaleChangeState
import com.meldalor.event.ui.model.EventSubmarketPosition
import com.meldalor.event.ui.model.EventSubmarketsState
import com.meldalor.event.ui.model.EventTabScrollRequest
import com.meldalor.event.ui.vo.EventHeaderState
import com.meldalor.event.ui.vo.EventTabsState
import com.meldalor.event.ui.vo.EventToolbarState
import com.meldalor.history.domain.model.CouponSaleState
import com.meldalor.history.domain.usecase.ICouponHistoryUC
import com.meldalor.history.ui.event.CouponHistoryIncomingUiEvent
import com.meldalor.restriction.domain.usecase.IRestrictionUC
import com.meldalor.subscription.domain.usecase.IEventSubscriptionUC
import com.meldalor.subscription.ui.delegate.IEventSubscriptionErrorNotificationVMDelegate
import com.meldalor.subscription.ui.delegate.IEventSubscriptionNotificationVMDelegate
import com.meldalor.subscription.ui.delegate.IResultSubscriptionNotificationVMDelegate
import com.meldalor.subscription.commons.ui.data.EventSubscriptionState
import com.meldalor.utils.filterSuccess
import com.meldalor.utils.pairs
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rx.replayingShare
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo

import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * Much of the screen API comes from Kotlin interface delegation. The bet sheet and notification
 * interfaces forward to the injected delegates. The header, subscription, restriction and
 * bet-settings interfaces forward to objects that the use cases create once, while this instance
 * is being constructed. betDelegate is also kept as a property so the class can call
 * updateCouponItems, selectCouponItem and unregister on it directly.
 */
class EventViewModel(
    private val payload: EventPayload,
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
    private val eventAgent: IEventAgent,
    private val eventRepository: IEventRepository,
    eventHeaderUC: IEventHeaderUC,
    eventSubscriptionUC: IEventSubscriptionUC,
    private val couponHistoryUC: ICouponHistoryUC,
    restrictionUC: IRestrictionUC,
    betSettingsUC: IBetSettingsUC,
    private val betDelegate: EventBottomSheetBetVMDelegate,
    private val eventSubscriptionNotificationVMDelegate: IEventSubscriptionNotificationVMDelegate,
    private val resultSubscriptionNotificationVMDelegate: IResultSubscriptionNotificationVMDelegate,
    private val eventSubscriptionErrorNotificationVMDelegate: IEventSubscriptionErrorNotificationVMDelegate,
    tableWidgetCreator: IEventCatalogTableWidgetCreator,
    private val favoriteCatalogRepository: IFavoriteCatalogTableRepository,
    private val appFeatures: AppFeatures
) : BaseViewModel(scopesProvider, schedulersProvider),
    IEventViewModel,
    IEventBottomSheetBetVMDelegate by betDelegate,
    IEventSubscriptionNotificationVMDelegate by eventSubscriptionNotificationVMDelegate,
    IResultSubscriptionNotificationVMDelegate by resultSubscriptionNotificationVMDelegate,
    IEventSubscriptionErrorNotificationVMDelegate by eventSubscriptionErrorNotificationVMDelegate,
    IEventHeaderUC.Interaction by eventHeaderUC.createInteraction(scopesProvider),
    IEventSubscriptionUC.Interaction by eventSubscriptionUC.createInteraction(scopesProvider),
    IRestrictionUC.Interaction by restrictionUC.createInteraction(),
    IRestrictionUC.Presentation by restrictionUC.createPresentation(),
    IBetSettingsUC.Interaction by betSettingsUC.createInteraction(),
    IBetSettingsUC.Presentation by betSettingsUC.createPresentation() {

    companion object {
        /**
         * Error code that the lineup filter drops once a successful lineup has been seen.
         */
        private const val EVENT_NOT_FOUND_ERROR = 1
    }

    // Set by the doOnNext in rxLineupData and never reset here, so after the first Success it
    // stays true for the life of the view model.
    @Volatile
    private var isLineupDataShowed = false

    // Read each time the coupon history bundle is mapped, so its value at that moment goes into
    // EventViewModelUtil.map.
    @Volatile
    private var isScrollToTopRequested = false

    // Like the two requests below, it is set by a UI call, read when the main pipeline maps, and
    // cleared only once an emitted state carries an equal request.
    @Volatile
    private var pageInnerScrollRequest: EventPageInnerScrollRequest? = null

    @Volatile
    private var pageScrollRequest: EventPageScrollRequest? = null

    @Volatile
    private var tabScrollRequest: EventTabScrollRequest? = null

    // Becomes true on ContentVisible and is passed into every mapping of the main pipeline.
    @Volatile
    internal var wasContentShown = false

    // Starts as an empty bundle, so a quote click before the first successful lineup finds nothing
    // and only gets logged.
    @Volatile
    internal var lastCompoundUpdateBundle = CompoundUpdateBundle()

    @Volatile
    internal var latestProcessedCouponSalesInfo: Map<String, CouponSaleState> = emptyMap()

    // Kept apart from onClearDisposables so downloadEventCatalog can cancel an earlier catalog
    // fetch without disposing the screen's other subscriptions.
    private val catalogFetchCompositeDisposable = CompositeDisposable()
    // Collapsed by default; ToggleCouponHistory flips it.
    private val rxExpandedCouponHistory = BehaviorRelay.createDefault(false)

    // Once the lineup has been shown, a later "event not found" error is ignored
    private val rxLineupData = eventAgent.rxLineupData.doOnNext {
        // doOnNext runs before the filter below, so the Success that sets the flag is itself
        // passed on.
        if (it is Resource.Success) {
            isLineupDataShowed = true
        }
    }.filter { isLineupDataShowed.not() || it !is Resource.Error || (it.errorCode != EVENT_NOT_FOUND_ERROR) }
    // replayingShare makes every subscriber share one upstream subscription and replays the last
    // Success to late subscribers.
    private val rxPureLineupData = rxLineupData.filterSuccess().replayingShare()
    // Has no initial value. The coupon history chain in init fills it, and the take(1) chain waits
    // for its first map.
    internal var rxCurrentCouponSalesInfo = BehaviorRelay.create<Map<String, CouponSaleState>>()
    // Starts as Empty and is reset to Empty whenever the EventViewModelClosure8 stream emits true.
    internal val rxSaleChangeState = BehaviorRelay.createDefault<EventSaleChangeState>(EventSaleChangeState.Empty)
    // The coupon sale chain observes on this computation scheduler.
    internal val saleChangesScheduler = schedulersProvider.computationScheduler
    // A Unit is pushed here each time a bet place status passes EventViewModelClosure4.
    private val rxRenewQuotePagesDataset = BehaviorRelay.createDefault(Unit)

    // Starts as Loading. downloadEventCatalog replaces it, and fetch retries the download when it
    // holds Failure or Error.
    private val rxEventCatalog = BehaviorRelay.createDefault<Resource<EventCatalogModel>>(Resource.Loading())
    // None until a tab is chosen. Accepting the same id again still emits, which is how scroll
    // requests get pushed through the pipeline.
    private val rxOptSelectedTab = BehaviorRelay.createDefault<Optional<String>>(None)
    // Maps each table id to its expanded flag and is replaced with a fresh copy on every change.
    private val rxExpandableTables = BehaviorRelay.createDefault<Map<EventCatalogTableCompoundID, Boolean>>(emptyMap())
    private val rxTablesCustomWidgetMode =
        BehaviorRelay.createDefault<Map<EventCatalogTableCompoundID, Boolean>>(emptyMap())
    // Maps each selectable widget id to its selected item id.
    private val rxSelectableWidgetState = BehaviorRelay.createDefault<Map<String, String>>(emptyMap())

    // Filled from the main pipeline's submarketPositions and read by the submarket pipeline.
    private val rxSubmarketAnchorsItems = BehaviorRelay.createDefault<Optional<List<EventSubmarketPosition>>>(None)
    private val rxTopBottomVisiblePositions =
        BehaviorRelay.createDefault<Optional<EventViewModelUtil.AnchorTopBottomPositions>>(None)
    // Only one of this and rxTopBottomVisiblePositions holds a value at a time, because each UI
    // event that sets one clears the other.
    private val rxOptSelectedAnchorId = BehaviorRelay.createDefault<Optional<String>>(None)

    override val tabItems = MutableLiveData<EventTabsState>(EventTabsState.Hidden)
    override val updateInterval = MutableLiveData<TimerIndicatorInfo>(TimerIndicatorInfo(true, 0f))
    override val submarketState = MutableLiveData<EventSubmarketsState>(EventSubmarketsState.Hidden)
    // Starts in the loading state, so pages.value is non-null from the beginning; the null checks
    // in handleUiEvent still guard it.
    override val pages = MutableLiveData<EventPagesState>(EventPagesState.loadingState())
    override val toolbarState = MutableLiveData<EventToolbarState>()
    override val headerState = MutableLiveData<EventHeaderState>()
    override val headerLandscapeState = MutableLiveData<EventLandscapeState>()
    override val requestedOrientation = MutableLiveData<Int>()
    override val eventCommonInfo = MutableLiveData<EventCommonInfo>()
    // handleUiEvent sends to it with postValue, which the platform allows from any thread.
    override val uiEvent: MutableLiveData<EventOutcomingUiEvent> = SingleLiveEvent()
    override val eventSubscription = MutableLiveData<EventSubscriptionState>(EventSubscriptionState.Disabled)

    init {
        // Starts the catalog download before the pipelines subscribe. rxEventCatalog is a
        // BehaviorRelay, so the combined pipeline picks up whatever value it holds when it
        // subscribes.
        downloadEventCatalog()
        setEventId(payload.eventId)
        // Turned on here and off again in onCleared.
        couponHistoryUC.switchCouponConditionsFetching(true)

        // Prefetch info is applied only when the payload carries it.
        payload.prefetchInfo?.let { setEventPrefetchInfo(it) }

        // Only successful lineups reach eventCommonInfo, and equal consecutive values are skipped.
        rxLineupData
            .filterSuccess()
            .map(EventViewModelClosure)
            .distinctUntilChanged()
            .subscribeTo(eventCommonInfo)

        // couponEventsFilter runs on the computation scheduler and only when the mapped value
        // changes.
        rxPureLineupData
            .observeOn(schedulersProvider.computationScheduler)
            .map(EventViewModelClosure2)
            .distinctUntilChanged()
            .subscribe {
                couponHistoryUC.couponEventsFilter(it)
            }
            .addTo(scopesProvider.onClearDisposables)

        betDelegate
            .rxBetPlaceStatus
            .filter(EventViewModelClosure4)
            .distinctUntilChanged()
            .subscribe {
                // The flag is set before the relay fires, so any coupon history mapping that
                // follows reads true.
                isScrollToTopRequested = true
                rxRenewQuotePagesDataset.accept(Unit)
            }
            .addTo(scopesProvider.onClearDisposables)

        // Filters and maps the coupon history state on saleChangesScheduler, then feeds the result
        // into rxCurrentCouponSalesInfo, which acts as the consumer here.
        couponHistoryUC
            .rxCouponHistoryState
            .observeOn(saleChangesScheduler)
            .filter(EventViewModelSpecialInlinedFilterAndMapClosure)
            .map(EventViewModelSpecialInlinedFilterAndMapClosure2)
            .filter(EventViewModelClosure6)
            .map(EventViewModelClosure7)
            .subscribe(rxCurrentCouponSalesInfo)
            .addTo(scopesProvider.onClearDisposables)

        // take(1) waits for the first sale info map only. After that, EventViewModelClosure8
        // drives the stream, and each true it emits resets the sale change state.
        rxCurrentCouponSalesInfo
            .take(1)
            .switchMap(EventViewModelClosure8(this))
            .subscribe { isStateColored ->
                if (isStateColored) {
                    rxSaleChangeState.accept(EventSaleChangeState.Empty)
                }
            }
            .addTo(scopesProvider.onClearDisposables)

        // For each successful lineup, builds the bundle, stores it for quote clicks and updates
        // the coupon items. It then derives a quote map and hands the result to
        // eventAgent.setQuoteChanges.
        rxLineupData
            .observeOn(schedulersProvider.computationScheduler)
            .filterSuccess()
            .map(EventViewModelClosure10)
            .doOnNext { bundle ->
                lastCompoundUpdateBundle = bundle
                // lastCompoundUpdateBundle is assigned before this call, so onQuoteClicked already
                // sees the bundle that the coupon items were updated from.
                betDelegate.updateCouponItems(bundle.eventsUpdateInfo)
            }
            .map(EventViewModelClosure12)
            .pairs(emptyMap<CompositeQuoteID, QuoteData>())
            .map(EventViewModelClosure13)
            .subscribe({
                eventAgent.setQuoteChanges(it)
            }, EventViewModelClosure15
            ).addTo(scopesProvider.onClearDisposables)

        // Emits only after the coupon history state, the expanded flag and the sale change state
        // have each emitted. The last two are relays with defaults, so in practice it waits for
        // the coupon history.
        val rxCouponHistoryInfoBundle = Observables
            .combineLatest(
                couponHistoryUC.rxCouponHistoryState,
                rxExpandedCouponHistory,
                rxSaleChangeState
            )
            .map { (couponHistory, isCouponHistoryExpanded, saleChangeState) ->
                EventViewModelUtil.map(
                    couponHistory,
                    isCouponHistoryExpanded,
                    saleChangeState,
                    isScrollToTopRequested
                )
            }

        // The four table-extra streams are merged and throttled to 100 ms, then combined with
        // seven more sources and throttled again to 200 ms on the computation scheduler.
        // combineLatest emits nothing until every source has emitted at least once. That includes
        // the lineup, logos, item states, quote changes and favorite tables, which have no
        // defaults here.
        Observable
            .combineLatest(
                rxExpandableTables,
                rxTablesCustomWidgetMode,
                favoriteCatalogRepository.favoriteCatalogTables,
                rxSelectableWidgetState,
                EventViewModelSpecialInlinedCombineLatestClosure()
            ).throttleLatest(100, TimeUnit.MILLISECONDS)
            .let { tablesExtraInfo ->
                Observables.combineLatest(
                    rxEventCatalog,
                    rxLineupData,
                    eventAgent.rxLogos,
                    betDelegate.betUC.rxItemStates,
                    eventAgent.rxQuoteChanges,
                    rxOptSelectedTab,
                    tablesExtraInfo,
                    rxCouponHistoryInfoBundle
                )
            }
            .observeOn(schedulersProvider.computationScheduler)
            .throttleLatest(200, TimeUnit.MILLISECONDS)
                .map { (catalog, lineupData, logos, pairs, quoteChanges, selectedTabId, tablesExtraInfo, couponHistoryInfoBundle) ->
                    EventViewModelUtil.map(
                        catalog, lineupData, logos, tableWidgetCreator, pairs, quoteChanges,
                        selectedTabId, tablesExtraInfo, tabScrollRequest, pageScrollRequest,
                        pageInnerScrollRequest, wasContentShown, couponHistoryInfoBundle, appFeatures
                    )
            }.observeOn(schedulersProvider.uiScheduler)
            .subscribe({
                // The tab and page LiveData are set directly, because the subscriber already runs
                // on the UI scheduler.
                tabItems.value = it.tabsState
                pages.value = it.pagesState
                // A request is cleared only when the state carries the same value. If a new
                // request was set after the map ran, the values differ and the new one stays
                // pending for the next emission.
                if (it.pagesState.pageScrollRequest == pageScrollRequest) {
                    pageScrollRequest = null
                }
                (it.tabsState as? EventTabsState.Data)?.let { data ->
                    if (data.tabScrollRequest == tabScrollRequest) {
                        tabScrollRequest = null
                    }
                }

                // The null check is needed because a null request in the state would otherwise
                // match a null field.
                if (it.pageInnerScrollRequest != null
                    && it.pageInnerScrollRequest == pageInnerScrollRequest
                ) {
                    pageInnerScrollRequest = null
                }
                // Writes back the tab the mapping settled on. The inequality check matters because
                // accepting re-triggers this pipeline, and re-pushing an equal id would loop.
                if (it.actualSelectedTab != null && it.actualSelectedTab != rxOptSelectedTab.value?.toNullable()) {
                    rxOptSelectedTab.accept(it.actualSelectedTab.toOptional())
                }
                // Feeding the positions here re-runs the submarket pipeline.
                rxSubmarketAnchorsItems.accept(it.submarketPositions.toOptional())
            }, EventViewModelClosure18)
            .addTo(scopesProvider.onClearDisposables)

        // Uses the unfiltered eventAgent.rxLineupData, so the event-not-found filter above does
        // not apply to the subscription state.
        Observables
            .combineLatest(
                eventSubscriptionUC.rxEventSubscriptions,
                eventAgent.rxLineupData.filterSuccess(),
                eventSubscriptionUC.rxIsFullSubscriptionAvailable
            ).map(EventViewModelClosure19)
            .subscribeTo(eventSubscription)

        // switchMap drops the previous inner stream whenever a new lineup value arrives.
        eventAgent.rxLineupData
            .switchMap(EventViewModelClosure20)
            .subscribeTo(updateInterval)

        // Visible positions are deduplicated, combined with the anchors and the clicked anchor,
        // throttled to the last value every 100 ms, and mapped on the computation scheduler into
        // submarketState.
        rxTopBottomVisiblePositions
            .distinctUntilChanged()
            .let {
                Observables.combineLatest(
                    it,
                    rxSubmarketAnchorsItems,
                    rxOptSelectedAnchorId
                )
            }
            .throttleLast(100, TimeUnit.MILLISECONDS)
            .observeOn(schedulersProvider.computationScheduler)
            .map(EventViewModelClosure21)
            .doOnError(EventViewModelClosure22)
            .subscribeTo(submarketState)

        eventHeaderUC.rxRequestedOrientation.subscribeTo(requestedOrientation)
        eventHeaderUC.rxToolbarState.subscribeTo(toolbarState)
        eventHeaderUC.rxHeaderLandscapeState.subscribeTo(headerLandscapeState)
        eventHeaderUC.rxHeaderState.subscribeTo(headerState)
        // Quotes clicked in the header take the same path as OnQuoteClicked from the page.
        eventHeaderUC.rxClickedQuote.subscribe { onQuoteClicked(it) }.addTo(scopesProvider.onClearDisposables)
    }

    override fun fetch(withLoading: Boolean) {
        // Only a failed catalog is downloaded again. A loaded or loading catalog is kept.
        if (rxEventCatalog.value is Resource.Failure || rxEventCatalog.value is Resource.Error) {
            downloadEventCatalog()
        }
        // Each call adds a new subscription to onClearDisposables. When withLoading is true,
        // translations are reloaded on the UI thread once loadLineup signals.
        eventAgent
            .loadLineup(payload.eventId, withLoading)
            .observeOn(schedulersProvider.uiScheduler)
            .subscribe {
                if (withLoading) {
                    handleUiEvent(InternalEventHeaderUiEvent.ReloadTranslations)
                }
            }
            .addTo(scopesProvider.onClearDisposables)
    }

    override fun handleUiEvent(event: EventIncomingUiEvent) {
        when (event) {
            is EventIncomingUiEvent.OnDescriptionClicked -> uiEvent.postValue(
                EventOutcomingUiEvent.ShowTextInfo(
                    event.title,
                    event.info
                )
            )

            is EventIncomingUiEvent.OnTabSelected -> {
                // The event is ignored if there is no pages state, if no page has the tab id, or
                // if the matching page is reserved.
                val pagesState = pages.value ?: return

                val pageIndex = pagesState.pages
                    .indexOfFirst { it.id == event.id }
                    .takeIf { it >= 0 }
                    ?: return

                if (pagesState.pages[pageIndex].isReservedPage) {
                    return
                }

                // The scroll request is set before the tab id is accepted. The pipeline pass
                // triggered by the accept then reads the new request.
                pageScrollRequest = EventPageScrollRequest(
                    pageIndex,
                    event.selectedByUser
                )
                rxOptSelectedTab.accept(event.id.toOptional())
            }

            EventIncomingUiEvent.RetryFetchDataset -> fetch(true)

            is EventIncomingUiEvent.OnQuoteClicked -> onQuoteClicked(event.quote)

            is EventIncomingUiEvent.FavoriteTableChanged -> {
                // The if expression yields the repository call, and its result is subscribed and
                // tied to onClearDisposables.
                if (event.isFavorite) {
                    favoriteCatalogRepository.addOrReplace(event.tableId)
                } else {
                    favoriteCatalogRepository.delete(event.tableId)
                }.subscribe().addTo(scopesProvider.onClearDisposables)
            }

            is EventIncomingUiEvent.ToggleTableVisibility -> {
                // The map is copied, updated and accepted as a new instance, because a
                // BehaviorRelay emits only on accept. The copy also leaves the maps emitted
                // earlier unchanged.
                rxExpandableTables.value.toMutableMap().apply {
                    put(event.tableId, event.isExpanded)
                }.let {
                    rxExpandableTables.accept(it)
                }
            }

            is EventIncomingUiEvent.ToggleTableWidgetMode -> {
                rxTablesCustomWidgetMode.value.toMutableMap().apply {
                    // A table with no entry is stored as false, and an existing entry is inverted.
                    // For example, absent becomes false, then true, then false.
                    put(event.tableId, this[event.tableId]?.not() ?: false)
                }.let {
                    rxTablesCustomWidgetMode.accept(it)
                }
            }

            is EventIncomingUiEvent.OnPageSelectedBySwipe -> {
                val pagesState = pages.value ?: return
                // An out-of-range index gives null and is ignored, and reserved pages are skipped
                // as in OnTabSelected.
                pagesState.pages.getOrNull(event.index)?.let { page ->
                    if (page.isReservedPage) {
                        return
                    }
                    tabScrollRequest = EventTabScrollRequest(event.index, event.smooth)
                    rxOptSelectedTab.accept(page.id.toOptional())
                }
            }

            EventIncomingUiEvent.ContentVisible -> wasContentShown = true

            EventIncomingUiEvent.ToggleCouponHistory -> {
                rxExpandedCouponHistory.accept(rxExpandedCouponHistory.value.not())
            }

            is EventIncomingUiEvent.OnTopBottomPositionsChanged -> {
                // Scrolling clears any clicked anchor, so the submarket mapping works from the
                // visible positions. OnAnchorClicked does the reverse.
                rxOptSelectedAnchorId.accept(None)
                rxTopBottomVisiblePositions.accept(
                    EventViewModelUtil.AnchorTopBottomPositions(
                        event.topVisiblePosition,
                        event.bottomVisiblePosition,
                        event.isChangedByScroll
                    ).toOptional()
                )
            }

            is EventIncomingUiEvent.OnSelectableItemSelected -> {
                rxSelectableWidgetState.value.toMutableMap().apply {
                    put(event.selectableId, event.selectedItemId)
                }.let {
                    rxSelectableWidgetState.accept(it)
                }
            }

            is EventIncomingUiEvent.OnAnchorClicked -> {
                rxOptSelectedAnchorId.accept(event.id.toOptional())
                rxTopBottomVisiblePositions.accept(None)
            }
        }
    }

    override fun handleUiEvent(event: CouponHistoryIncomingUiEvent) {
        // Whatever handleUiEvent returns is subscribed here and tied to onClearDisposables.
        couponHistoryUC.handleUiEvent(event).subscribe().addTo(scopesProvider.onClearDisposables)
    }

    override fun scrollToPosInCurrentTab(pos: Int) {
        // Without a selected tab, nothing happens. Otherwise the same id is accepted again, and
        // since BehaviorRelay does not deduplicate, the pipeline runs again carrying the inner
        // scroll request.
        val tabId = rxOptSelectedTab.value.toNullable() ?: return
        pageInnerScrollRequest = EventPageInnerScrollRequest(tabId, pos)
        rxOptSelectedTab.accept(tabId.toOptional())
    }

    private fun onQuoteClicked(quote: QuoteVO) {
        try {
            // error throws IllegalStateException when the event or quote is missing from the last
            // bundle. The catch turns that into a log entry, so no coupon item is selected.
            betDelegate.selectCouponItem(
                lastCompoundUpdateBundle.events[quote.eventId]
                    ?: error("Event with id ${quote.eventId} was not found"),
                lastCompoundUpdateBundle.quotes[quote.compositeQuoteID]
                    ?: error("Quote with id ${quote.compositeQuoteID} was not found"),
                BetSource.Event
            )
        } catch (e: IllegalStateException) {
            Timber.e(e)
        }
    }

    private fun downloadEventCatalog() {
        // Clearing first cancels a fetch still in flight, so an older result cannot overwrite a
        // newer one.
        catalogFetchCompositeDisposable.clear()
        // Loading is pushed on subscribe, and the fetch runs on the io scheduler. disciplineId is
        // null when the payload has no prefetch info.
        eventRepository
            .getEventCatalog(payload.prefetchInfo?.disciplineId)
            .doOnSubscribe { rxEventCatalog.accept(Resource.Loading()) }
            .subscribeOn(schedulersProvider.ioScheduler)
            .subscribe(rxEventCatalog)
            .addTo(catalogFetchCompositeDisposable)
    }

    override fun onCleared() {
        catalogFetchCompositeDisposable.clear()
        // Reverses the switch made in init and unregisters the bet delegate before the base class
        // disposes the shared subscriptions.
        couponHistoryUC.switchCouponConditionsFetching(false)
        betDelegate.unregister()
        super.onCleared()
    }
}
