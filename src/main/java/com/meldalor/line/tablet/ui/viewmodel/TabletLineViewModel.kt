/*
 * Builds the screen state for a tablet line of sports events, in live, upcoming or favourite mode,
 * from repository event streams, bet history counts, event subscriptions, coupon item states and
 * per-event odds tables. Two shared mutable maps, one counting attached tables per event id and
 * one caching loaded tables per event id, are pushed through behavior relays whenever they change.
 * A lazy-loading pipeline reads the counter map and fills the table cache, and the cache in turn
 * feeds the combined line pipelines. UI calls such as attach, detach, toggle, search and filter
 * selection only update these relays and maps; the Rx chains built in init produce the LiveData
 * outputs.
 */
package com.meldalor.line.tablet.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.core.util.component1
import androidx.core.util.component2

import com.meldalor.betting.domain.usecase.betplace.compound.ICompoundBetUC
import com.meldalor.betting.domain.usecase.betplace.core.adapter.CouponItemCreator
import com.meldalor.betting.domain.usecase.betsettings.IBetSettingsUC
import com.meldalor.core.ui.viewmodel.impl.BaseViewModelOld
import com.meldalor.core.util.extensions.Tuple6
import com.meldalor.core.util.extensions.Tuple7
import com.meldalor.core.commons.utils.livedata.LiveDataWithSubscription
import com.meldalor.data.resource.Resource
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.history.domain.repository.IHistoryRepository
import com.meldalor.line.tablet.domain.adapter.EventAdapter
import com.meldalor.line.tablet.domain.adapter.QuoteAdapter
import com.meldalor.line.tablet.domain.repository.ITabletLineRepository
import com.meldalor.line.tablet.ui.view.data.TabletLinePayload
import com.meldalor.line.tablet.ui.viewmodel.internal.TabletLineViewModelUtils
import com.meldalor.line.tablet.ui.vo.TabletLineItemsWrapper
import com.meldalor.line.tablet.ui.vo.TabletLineMode
import com.meldalor.line.tablet.ui.vo.anchor.TabletAnchorDataBundle
import com.meldalor.line.tablet.ui.vo.anchor.TabletLineAnchorVO
import com.meldalor.line.ui.filter.LineFilterFactory
import com.meldalor.line.ui.viewmodel.delegate.ILineTabFilterDelegate
import com.meldalor.line.ui.viewmodel.delegate.LineTabFilterDelegate
import com.meldalor.line.ui.vo.TableEntryVO
import com.meldalor.sdk.line.model.LineType
import com.meldalor.sdk.tablet.line.util.EventHandler
import com.meldalor.sdk.tablet.table.internal.TransformedTable
import com.meldalor.subscription.domain.model.EventSubscription
import com.meldalor.subscription.domain.usecase.IEventSubscriptionUC
import com.meldalor.utils.toLiveData
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.Observables

import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * Most interface members come by delegation to objects built from the injected use cases, so only
 * the members below are implemented here. The filter delegate is given the same event stream for
 * the payload mode, and any mode other than LIVE maps to the UPCOMING line type.
 */
class TabletLineViewModel(
    rx: RxEnvironment,
    private val payload: TabletLinePayload,
    private val lineFilterFactory: LineFilterFactory,
    private val tabletLineRepository: ITabletLineRepository,
    private val compoundBetUC: ICompoundBetUC,
    historyRepository: IHistoryRepository,
    betSettingsUC: IBetSettingsUC,
    private val eventSubscriptionUC: IEventSubscriptionUC,
    scopesProvider: IScopesProvider
) : BaseViewModelOld(rx),
    ITabletLineViewModel,
    ICompoundBetUC.Interaction by compoundBetUC.createInteraction(rx),
    IEventSubscriptionUC.Interaction by eventSubscriptionUC.createInteraction(scopesProvider),
    IBetSettingsUC.Presentation by betSettingsUC.createPresentation(),
    ILineTabFilterDelegate by LineTabFilterDelegate(
        tabletLineRepository.getEvents(payload.lineMode),
        { it.tabletEventsFilter },
        lineFilterFactory,
        when (payload.lineMode) {
            TabletLineMode.LIVE -> LineType.LIVE
            else -> LineType.UPCOMING
        },
        rx
    ) {

    // Starts at -1 so the anchor combineLatest has a value before any selectAnchor call.
    private val rxSelectedAnchorId = BehaviorRelay.createDefault(-1)
    private val rxAnchorItems = BehaviorRelay.createDefault(emptyList<TabletLineAnchorVO>())
    // Starts as None, so the non-favourite pipeline can emit before any filter is chosen.
    private val rxLineFilter =
        BehaviorRelay.createDefault<Optional<LineFilterFactory.Data>>(None)

    private val rxSearchFilter = BehaviorRelay.createDefault("")

    // Loaded tables per event id. The map is mutated in place and the relay re-emits the same
    // instance, so subscribers always read the current contents.
    private val rawEventTables: MutableMap<Int, List<TransformedTable>> = HashMap()
    private val rxRawEventTables = BehaviorRelay.createDefault(rawEventTables)

    // Starts empty; it is passed into the favourite wrapping step and read by removeAllFavorites
    // and the visibility getter.
    private val rxRemoveAllFavoriteEvents = BehaviorRelay.createDefault(emptyList<EventSubscription>())

    // Number of currently attached tables per event id
    private val displayedExpandedEvents: MutableMap<Int, Int> = HashMap()
    private val rxDisplayedExpandedEvents = BehaviorRelay.createDefault(displayedExpandedEvents)

    // Both adapters are bound to the same line mode and repository as the rest of the screen.
    private val couponItemCreator: CouponItemCreator<TableEntryVO, TableEntryVO> =
        CouponItemCreator(
            EventAdapter(payload.lineMode, tabletLineRepository),
            QuoteAdapter(payload.lineMode, tabletLineRepository)
        )

    private val noFavoriteLineEvents: LiveDataWithSubscription<Resource<TabletLineItemsWrapper>>
    private val favoriteLineEvents: LiveDataWithSubscription<Resource<TabletLineItemsWrapper>>
    override val lineEvents: LiveDataWithSubscription<Resource<TabletLineItemsWrapper>>
    override val anchorDisciplines: LiveData<TabletAnchorDataBundle>

    init {
        // Reloads the tables of every event that has attached tables whenever that id set changes
        // or the repository signals an invalidate for this mode.
        Observables.combineLatest(
            rxDisplayedExpandedEvents
                .observeOn(rx.computationScheduler)
                .map {
                    // Copying the keys gives a fresh list, so distinctUntilChanged compares
                    // contents: attaching a second table for event 5 moves its count from 1 to 2,
                    // but the keys stay [5] and no reload happens.
                    it.keys.toIntArray().asList()
                }
                .distinctUntilChanged(),
            tabletLineRepository.getLineInvalidate(payload.lineMode),
            { it, _ ->
                it
            }
        )
            .observeOn(rx.computationScheduler)
            .map {
                val tables = ArrayList<EventHandler>()
                // Ids the repository no longer resolves are skipped.
                for (eventId in it) {
                    val table = tabletLineRepository.getEventById(eventId, payload.lineMode)

                    if (table != null) {
                        tables.add(table)
                    }
                }

                tables.map {
                    it.tableGroupHandler.lazyCreateTables()
                }
            }
            .switchMap {
                // switchMap drops the previous batch when a new id list arrives, and any error
                // simply ends the current batch so the outer chain stays subscribed.
                Observable.mergeDelayError(it)
                    .onErrorResumeNext(Observable.empty())
            }
            .observeOn(rx.uiScheduler)
            .subscribe(
                { (eventHandler, rawTables) ->
                    rawEventTables[eventHandler.event.id] = rawTables
                    rxRawEventTables.accept(rawEventTables)
                },
                { }
            )
            .addTo(rx.disposables)

        // combineLatest emits only after all seven sources have produced a value. Table updates
        // are throttled to one per 100 ms, and LATEST backpressure drops intermediate states when
        // wrapping is slower than the inputs.
        noFavoriteLineEvents =
            Observables.combineLatest(
                tabletLineRepository.getEvents(payload.lineMode),
                historyRepository.rxHistoryBetCountByEventIds,
                rxLineFilter.distinctUntilChanged(),
                rxRawEventTables.throttleLast(100, TimeUnit.MILLISECONDS),
                rxSearchFilter,
                eventSubscriptionUC.rxEventSubscriptions,
                compoundBetUC.rxItemStates,
                { events, betCounts, lineFilter, tables, searchFilter, eventSubscriptions, itemStates ->
                    Tuple7(events, betCounts, lineFilter, tables, searchFilter, eventSubscriptions, itemStates)
                }
            )
                .observeOn(rx.computationScheduler)
                .toFlowable(BackpressureStrategy.LATEST)
                .map { (events, betCounts, lineFilter, tables, searchFilter, eventSubscriptions, itemStates) ->
                    TabletLineViewModelUtils.wrapNoFavoriteLineVO(
                        events,
                        betCounts,
                        lineFilter,
                        searchFilter,
                        eventSubscriptions,
                        itemStates,
                        rxAnchorItems,
                        lineFilterFactory,
                        tables,
                        payload.lineMode
                    )
                }
                .doOnError {

                }
                .subscribeOn(rx.ioScheduler)
                .onBackpressureLatest()
                .toLiveData()

        // Works like the non-favourite pipeline but uses the merged event stream with no line
        // filter. The removal relay is handed to the wrapping step instead of the anchor relay.
        favoriteLineEvents = Observables.combineLatest(
            tabletLineRepository.mergedEvents,
            historyRepository.rxHistoryBetCountByEventIds,
            rxRawEventTables.throttleLast(100, TimeUnit.MILLISECONDS),
            rxSearchFilter,
            eventSubscriptionUC.rxEventSubscriptions,
            compoundBetUC.rxItemStates,
            { events, betCounts, tables, searchFilter, eventSubscriptions, itemStates ->
                Tuple6(events, betCounts, tables, searchFilter, eventSubscriptions, itemStates)
            }
        )
            .observeOn(rx.computationScheduler)
            .toFlowable(BackpressureStrategy.LATEST)
            .map { (events, betCounts, tables, searchFilter, eventSubscriptions, itemStates) ->
                TabletLineViewModelUtils.wrapFavoriteLineVO(
                    events,
                    betCounts,
                    searchFilter,
                    eventSubscriptions,
                    itemStates,
                    tables,
                    rxRemoveAllFavoriteEvents
                )
            }
            .doOnError {
            }
            .subscribeOn(rx.ioScheduler)
            .onBackpressureLatest()
            .toLiveData()

        // Both pipelines are built in every mode; only the one for the payload mode is exposed.
        lineEvents = when (payload.lineMode) {
            TabletLineMode.FAVORITE -> favoriteLineEvents
            else -> noFavoriteLineEvents
        }

        // Repeated selections of the same id are ignored, and a new id must stay unchanged for 100
        // ms before it is used.
        anchorDisciplines = Observables.combineLatest(
            rxAnchorItems,
            rxSelectedAnchorId
                .distinctUntilChanged()
                .debounce(100, TimeUnit.MILLISECONDS),
            { items, selected ->
                Pair(items, selected)
            }
        )
            .filter {
                // In FAVORITE mode every pair is dropped, so anchorDisciplines never emits there.
                payload.lineMode != TabletLineMode.FAVORITE
            }
            .observeOn(rx.computationScheduler)
            .switchMap { (items, selected) ->
                TabletLineViewModelUtils.wrapToAnchorBundle(items, selected)
            }
            .distinctUntilChanged()
            .toLiveData()
    }

    // The getter creates a new LiveData on each access. In FAVORITE mode it is true while the
    // removal list is non-empty; in other modes it is a constant false.
    override val removeAllFavoriteVisibility: LiveData<Boolean>
        get() = when (payload.lineMode) {
            TabletLineMode.FAVORITE -> rxRemoveAllFavoriteEvents
                .map { it.isNotEmpty() }
                .toLiveData()
            else -> MutableLiveData(false)
        }

    // The relay was created with a default value, so value is never null here. The whole current
    // list is passed to removeAll.
    override fun removeAllFavorites() {
        eventSubscriptionUC
            .removeAll(rxRemoveAllFavoriteEvents.value!!)
            .subscribeOn(rx.ioScheduler)
            .subscribe()
            .addTo(rx.disposables)
    }

    // Counts attached tables per event; attaching two tables for event 7 leaves the count at 2.
    override fun onTableAttached(eventHandler: EventHandler) {
        displayedExpandedEvents[eventHandler.event.id] = (displayedExpandedEvents[eventHandler.event.id] ?: 0) + 1
        rxDisplayedExpandedEvents.accept(displayedExpandedEvents)
    }

    // Only ids already in the map are decremented. A key that reaches zero stays in the map, so
    // the lazy-load id set does not shrink here; only toggleTable removes an event from it.
    override fun onTableDetached(eventHandler: EventHandler) {
        displayedExpandedEvents[eventHandler.event.id]?.let {
            displayedExpandedEvents[eventHandler.event.id] = it - 1
        }

        rxDisplayedExpandedEvents.accept(displayedExpandedEvents)
    }

    // Collapsing removes the event from the counter map before clearing its cached tables, so the
    // lazy pipeline no longer includes it. Expanding loads the tables once.
    override fun toggleTable(eventHandler: EventHandler) {
        if (rawEventTables.containsKey(eventHandler.event.id)) {
            displayedExpandedEvents.remove(eventHandler.event.id)
            rxDisplayedExpandedEvents.accept(displayedExpandedEvents)
            rawEventTables.remove(eventHandler.event.id)
            rxRawEventTables.accept(rawEventTables)
        } else {
            refreshEventTable(eventHandler)
        }
    }

    // On success the result is stored in the cache on the UI scheduler, the same scheduler the
    // lazy pipeline writes from. On error the cache is left unchanged.
    private fun refreshEventTable(eventHandler: EventHandler) {
        eventHandler.tableGroupHandler
            .createTables()
            .subscribeOn(rx.computationScheduler)
            .observeOn(rx.uiScheduler)
            .subscribe(
                {
                    rawEventTables[eventHandler.event.id] = it
                    rxRawEventTables.accept(rawEventTables)
                },
                {}
            )
            .addTo(rx.disposables)
    }

    override fun toggleQuote(vo: TableEntryVO) {
        compoundBetUC.rxBetPlaceProcess
            .firstOrError()
            .flatMap { Single.just(it) }
            .subscribeOn(rx.computationScheduler)
            .observeOn(rx.ioScheduler)
            .subscribe(
                { }
            ) { }
            .addTo(rx.disposables)
    }

    // Feeds both line pipelines, which rebuild their output with the new text.
    override fun searchTextChanged(text: String) {
        rxSearchFilter.accept(text)
    }

    // Debounced in the anchor pipeline, so rapid selections collapse into the last one.
    override fun selectAnchor(id: Int) {
        rxSelectedAnchorId.accept(id)
    }

    // The non-favourite pipeline skips repeated equal filters.
    override fun selectLineFilter(filter: Optional<LineFilterFactory.Data>) {
        rxLineFilter.accept(filter)
    }

    // Asks the repository to refresh this mode now. Completion and errors are not observed here;
    // new data arrives through the repository streams.
    override fun retry() {
        tabletLineRepository.updateNow(payload.lineMode)
            .subscribe()
            .addTo(rx.disposables)
    }
}
