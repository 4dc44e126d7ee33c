/*
 * Builds the coupon history screen from history coupons, subscription markers, bet-sell state,
 * session attributes and periodic event miscs, and handles the screen's incoming UI events. Relays
 * hold what the UI selects: the status filter, marker filter, event id filter, expanded coupons
 * and coupons whose subscription is in progress. Writing to any relay re-runs a combined stream
 * that builds item view objects through CouponHistoryUcUtil. That unfiltered resource is throttled
 * and shared, and feeds both the list of status filters worth offering and a copy narrowed to the
 * selected status filter. Those two streams become rxFilterInfo and rxCouponHistoryState. Incoming
 * events either update relays at once or return Completables that call the sell, subscription or
 * event use cases, and their results go out through rxOutgoingUiEvents.
 */
package com.meldalor.history.commons.domain.usecase

import com.solrerix.core.common.ext.combineLatest
import com.solrerix.domain.event.model.EventData
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.betting.api.domain.usecase.IBetSellUC
import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.data.Resource
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.commons.ext.getErrorData
import com.meldalor.core.commons.utils.filterSuccess
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.content.api.domain.IContentRepositoryRx
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.core.sportbook.api.event.EventPrefetchInfo
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.core.sportbook.api.eventupdater.IEventMiscUpdater
import com.meldalor.core.sportbook.api.fullline.IFullLineRepository
import com.meldalor.core.sportbook.commons.eventupdater.EventMiscUpdater
import com.meldalor.event.api.domain.repository.IEventRepositoryRx
import com.meldalor.history.api.domain.CouponHistoryFilterPayload
import com.meldalor.history.api.domain.model.CouponHistoryFilterItem
import com.meldalor.history.api.domain.model.CouponHistoryFilterItem.All
import com.meldalor.history.api.domain.model.CouponHistoryFilterItem.Calculated
import com.meldalor.history.api.domain.model.CouponHistoryFilterItem.ForSale
import com.meldalor.history.api.domain.model.CouponHistoryFilterItem.InGame
import com.meldalor.history.api.domain.model.CouponHistoryFilterItem.Subscribed
import com.meldalor.history.api.domain.model.CouponHistoryFiltersInfo
import com.meldalor.history.api.domain.model.CouponHistoryOutgoingUiEvent
import com.meldalor.history.api.domain.model.CouponHistoryOutgoingUiEvent.GlobalLoading
import com.meldalor.history.api.domain.model.CouponHistoryOutgoingUiEvent.OpenEvent
import com.meldalor.history.api.domain.model.CouponHistoryOutgoingUiEvent.ShowError
import com.meldalor.history.api.domain.model.CouponHistoryState
import com.meldalor.history.api.domain.repository.IHistoryRepositoryRx
import com.meldalor.history.api.domain.usecase.ICouponHistoryUC
import com.meldalor.history.api.ui.event.CouponHistoryIncomingUiEvent
import com.meldalor.history.api.ui.vo.CouponHistoryItemVO
import com.meldalor.history.commons.R
import com.meldalor.history.commons.domain.usecase.util.CouponHistoryUcUtil
import com.meldalor.subscription.api.domain.usecase.ICouponSubscriptionUC
import com.meldalor.subscription.api.domain.usecase.IEventSubscriptionUC
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rx.replayingShare
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import java.util.Collections
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Some constructor dependencies are not kept as fields. They are read only while the stream
 * properties and the init block are built, so they are not reachable afterwards.
 */
class CouponHistoryUC @Inject constructor(
    sessionWatcher: ISessionController.Watcher,
    historyRepository: IHistoryRepositoryRx,
    fullLineRepository: IFullLineRepository,
    private val eventRepository: IEventRepositoryRx,
    eventSubscriptionUC: IEventSubscriptionUC,
    private val couponSubscriptionUC: ICouponSubscriptionUC,
    private val betSellUC: IBetSellUC,
    private val dateFormatFactory: IDateFormatFactory,
    private val currencyFormatter: ICurrencyFormatter,
    private val schedulersProvider: ISchedulerProvider,
    private val appFeatures: IAppFeatures,
    contentRepository: IContentRepositoryRx,
    private val appMetaInfo: IAppMetaInfo,
) : ICouponHistoryUC {

    /**
     * Events go out as lists, so one emission can carry several events together, such as a loading
     * flag plus an open or error event. A PublishRelay keeps nothing, so a subscriber sees only
     * events emitted after it subscribed.
     */
    override val rxOutgoingUiEvents: PublishRelay<List<CouponHistoryOutgoingUiEvent>> =
        PublishRelay.create()
    /**
     * Receives the coupon marker as soon as a CreateTicket event is handled. No Completable
     * subscription is involved.
     */
    override val rxCreateTicketEvent: PublishRelay<String> = PublishRelay.create()
    /**
     * Assigned in init, which runs after the stream properties above are declared. The combine
     * lambda reads it only when items flow, which happens after construction.
     */
    override val isSmartRequestAvailable: Boolean

    /**
     * Starts as All, so a status filter is always considered applied until a payload maps to null.
     * With All selected, toCouponHistoryState reports an empty history as Empty, not EmptyFilter.
     */
    private val rxOptSelectedStateFilter =
        BehaviorRelay.createDefault<Optional<CouponHistoryFilterItem>>(All.toOptional())
    /**
     * A marker narrows the history to one coupon and hides the filter bar in
     * toCouponHistoryFiltersInfo. None means the full history.
     */
    private val rxOptSelectedMarkerFilter = BehaviorRelay.createDefault<Optional<String>>(None)
    /**
     * Passed to the view object builder and carried into each batch, so CouponHistoryState.Data
     * reports the event id set the items were built with.
     */
    private val rxOptEventIdsFilter = BehaviorRelay.createDefault<Optional<Set<Int>>>(None)
    /**
     * Holds the markers of coupons whose bets are shown. ToggleBets adds or removes one marker at
     * a time.
     */
    private val rxExpandedCoupons = BehaviorRelay.createDefault<Set<String>>(emptySet())
    /**
     * The mutable source of truth for coupons whose subscription call is running. Every change is
     * made inside synchronized on this set, together with publishing a copy, so the relay never
     * holds this mutable instance and its snapshots follow the order of the changes.
     */
    private val couponsSubscriptionInProgress: MutableSet<String> =
        Collections.synchronizedSet(hashSetOf())
    /**
     * Starts with an empty snapshot. combineLatest emits nothing until each source has a value, so
     * this relay must have one from the start.
     */
    private val rxCouponsSubscriptionInProgress =
        BehaviorRelay.createDefault(couponsSubscriptionInProgress.toSet())
    /**
     * Built here rather than injected, with a 6000 ms interval. Its rxEventMiscs is one input of
     * the combined history stream, and toggleUpdating switches it on and off.
     */
    private val miscUpdater: IEventMiscUpdater = EventMiscUpdater(
        updatingIntervalMillis = 6_000L,
        fullLineRepository = fullLineRepository,
        schedulersProvider = schedulersProvider
    )
    /**
     * Emits only after every source has emitted once. The two in-progress streams are paired into
     * one tuple, read below as first and second. throttleLast keeps only the latest combination
     * per 300 ms window: expanding two coupons 100 ms apart rebuilds the view objects once.
     * replayingShare runs one upstream for all subscribers and replays the last result to late
     * ones. The session mapping treats a missing session or missing attributes as selling not
     * blocked.
     */
    private val rxNonFilteredCouponHistory = Observables.combineLatest(
        historyRepository.rxHistoryCoupons,
        couponSubscriptionUC.rxCouponMarkerItems,
        betSellUC.rxBetSellChangeOption,
        Observables.combineLatest(
            betSellUC.rxCouponSellInProgress,
            rxCouponsSubscriptionInProgress
        ),
        betSellUC.rxCouponSellStatus,
        rxOptSelectedMarkerFilter,
        rxOptEventIdsFilter,
        sessionWatcher.rxSessionInfo.map { it.toNullable()?.attributes?.sellBlocked ?: false },
        rxExpandedCoupons,
        miscUpdater.rxEventMiscs,
        eventSubscriptionUC.rxIsFullSubscriptionAvailable
    )
        .throttleLast(300, TimeUnit.MILLISECONDS)
        .observeOn(schedulersProvider.computationScheduler)
        .map { (couponHistory, couponMarkerItems,
                   betSellChangeOption, inProgressTuple,
                   couponSellStatusMap, optMarkerFilter, optEventIdsFilter,
                   isCouponSellForbiddenToUser, expandedCoupons, eventIdsToEventMiscs,
                   isFullSubscriptionAvailable) ->
            CouponHistoryUcUtil.createCouponHistoryVO(
                couponHistory,
                couponMarkerItems,
                inProgressTuple.first,
                couponSellStatusMap,
                optMarkerFilter,
                optEventIdsFilter,
                betSellChangeOption,
                dateFormatFactory,
                currencyFormatter,
                isCouponSellForbiddenToUser,
                expandedCoupons,
                inProgressTuple.second,
                eventIdsToEventMiscs,
                appFeatures.supportSettings.isTickets2Enabled,
                isSmartRequestAvailable,
                appFeatures.useBettingTermsV2,
                isFullSubscriptionAvailable
            )
        }
        .replayingShare()

    /**
     * Uses only Success results, so loading and error states never change the offered filters.
     * Each candidate is kept when at least one item satisfies it, then the list is ordered by
     * sortOrder. The starting empty list lets rxFilterInfo emit before the first success, and it
     * hides the filters meanwhile. distinctUntilChanged drops rebuilds that leave the list
     * unchanged.
     */
    private val rxAvailableFiltersByStatus = rxNonFilteredCouponHistory.filterSuccess()
        .map { historyItems ->
            listOf(
                All,
                InGame,
                ForSale,
                Calculated,
                Subscribed
            )
                .filter { couponHistoryFilterItem ->
                    if (appMetaInfo.appVariant == AppVariant.PARIBET_RU)
                        // For PARIBET_RU every filter except Subscribed is offered regardless of
                        // the items. Subscribed still needs a matching item: with no subscribed
                        // coupon, the list is All, InGame, ForSale and Calculated.
                        couponHistoryFilterItem != Subscribed || historyItems.items.any(
                            couponHistoryFilterItem.isSatisfied
                        )
                    else
                        historyItems.items.any(
                            couponHistoryFilterItem.isSatisfied
                        )
                }
                .sortedBy { it.sortOrder }
        }
        .startWith(emptyList<CouponHistoryFilterItem>())
        .distinctUntilChanged()

    /**
     * Narrows items inside every Resource variant while keeping the variant and its loading flag,
     * error fields or throwable. A missing payload stays missing. With no status filter (None),
     * the elvis turns the check into true and every item is kept. A filter change reapplies at
     * once to the last built batch without passing through the 300 ms throttle.
     */
    private val rxFilteredCouponHistoryItems: Observable<Resource<CouponHistoryItemBatch>> =
        Observables.combineLatest(rxNonFilteredCouponHistory, rxOptSelectedStateFilter)
            .observeOn(schedulersProvider.computationScheduler)
            .map { (historyVoItems, optSelectedStateFilter) ->
                when (historyVoItems) {
                    is Resource.Loading -> Resource.Loading(
                        data = historyVoItems.data?.let { data ->
                            data.copy(
                                items = data.items.filter {
                                    (optSelectedStateFilter.toNullable()?.isSatisfied
                                        ?.invoke(it) ?: true)
                                }
                            )
                        },
                        isForced = historyVoItems.isForced
                    )
                    is Resource.Success -> historyVoItems.copy(
                        data = historyVoItems.data.copy(
                            items = historyVoItems.data.items.filter {
                                (optSelectedStateFilter.toNullable()?.isSatisfied
                                    ?.invoke(it) ?: true)
                            }
                        )
                    )
                    is Resource.Error -> Resource.Error(
                        errorCode = historyVoItems.errorCode,
                        errorValue = historyVoItems.errorValue,
                        errorMessage = historyVoItems.errorMessage,
                        data = historyVoItems.data?.let { data ->
                            data.copy(
                                items = data.items.filter {
                                    (optSelectedStateFilter.toNullable()?.isSatisfied
                                        ?.invoke(it) ?: true)
                                }
                            )
                        }
                    )
                    is Resource.Failure -> Resource.Failure(
                        throwable = historyVoItems.throwable,
                        resolver = historyVoItems.resolver,
                        data = historyVoItems.data?.let { data ->
                            data.copy(
                                items = data.items.filter {
                                    (optSelectedStateFilter.toNullable()?.isSatisfied
                                        ?.invoke(it) ?: true)
                                }
                            )
                        }
                    )
                }
            }

    /**
     * The state filter relay reaches this combine both directly and through the filtered items,
     * which are delivered on the computation scheduler. One filter change can therefore produce
     * more than one state.
     */
    override val rxCouponHistoryState: Observable<CouponHistoryState> =
        Observables.combineLatest(
            sessionWatcher.rxIsSignedIn,
            rxFilteredCouponHistoryItems,
            rxOptSelectedStateFilter
        ) { isSignedIn, couponHistoryState, optStateFilter ->
            toCouponHistoryState(
                filterApplied = optStateFilter.toNullable() != null,
                isSignedIn = isSignedIn,
                resource = couponHistoryState,
                selectedFilter = optStateFilter.toNullable()
            )
        }

    /**
     * distinctUntilChanged and replayingShare keep repeated identical filter bars from reaching
     * the UI, and give late subscribers the current bar.
     */
    override val rxFilterInfo: Observable<CouponHistoryFiltersInfo> = Observables.combineLatest(
        rxOptSelectedStateFilter,
        rxOptSelectedMarkerFilter,
        rxAvailableFiltersByStatus
    ) { stateFilter, markerFilter, availableFiltersByStatus ->
        toCouponHistoryFiltersInfo(
            stateFilter = stateFilter.toNullable(),
            markerFilter = markerFilter.toNullable(),
            availableFiltersByStatus = availableFiltersByStatus
        )
    }.distinctUntilChanged()
        .replayingShare()

    init {
        // Looks up a content setting entry by alias and type. Its presence and validity decide
        // whether smart requests are offered.
        val entry = contentRepository
            .getPreparedEntryByAlias("requestsNew.doNotUseSmartRequests", "Content.Setting")
        // Smart requests are available unless the entry exists and is valid. No entry gives true,
        // an invalid entry gives true, and a valid entry gives false.
        isSmartRequestAvailable = !(entry != null && entry.isValid())
    }

    /**
     * Starts or stops the periodic misc refresh that feeds rxEventMiscs into the history stream.
     */
    override fun toggleUpdating(enabled: Boolean) {
        miscUpdater.toggle(enabled)
    }

    /**
     * Signed out gives NotAuthorize. Data already loaded is shown in every Resource state; without
     * data a load shows Loading and an error shows Error. An empty list is EmptyFilter when a
     * filter other than All is selected, else Empty.
     */
    private fun toCouponHistoryState(
        filterApplied: Boolean,
        isSignedIn: Boolean,
        resource: Resource<CouponHistoryItemBatch>,
        selectedFilter: CouponHistoryFilterItem?
    ): CouponHistoryState {
        // Checked before any data, so a signed-out user gets NotAuthorize even if coupons are
        // still cached in the resource.
        if (!isSignedIn) return CouponHistoryState.NotAuthorize
        // Takes the payload from whichever variant arrived, so cached items can still be shown
        // while the next load or error is in flight.
        val batch = when (resource) {
            is Resource.Success -> resource.data
            is Resource.Loading -> resource.data
            is Resource.Error -> resource.data
            is Resource.Failure -> resource.data
        }
        return when {
            // The event id filter is copied into the state so the UI knows which events the list
            // was narrowed to.
            batch != null && batch.items.isNotEmpty() ->
                CouponHistoryState.Data(batch.items, batch.optEventIdsFilter.toNullable().toOptional())
            // Reached only with no items: for example, a Loading whose batch is null or empty
            // shows Loading rather than Empty.
            resource is Resource.Loading -> CouponHistoryState.Loading
            resource is Resource.Error -> CouponHistoryState.Error(resource.getErrorData())
            resource is Resource.Failure -> CouponHistoryState.Error(resource.getErrorData())
            // filterApplied is false only when the selected filter is None. In that case, as with
            // All, an empty history is Empty.
            filterApplied && selectedFilter != All -> CouponHistoryState.EmptyFilter
            else -> CouponHistoryState.Empty
        }
    }

    /**
     * Filters are shown for the whole history only: a history narrowed to one coupon by its marker,
     * or one with no filter to offer, hides them.
     */
    private fun toCouponHistoryFiltersInfo(
        stateFilter: CouponHistoryFilterItem?,
        markerFilter: String?,
        availableFiltersByStatus: List<CouponHistoryFilterItem>
    ): CouponHistoryFiltersInfo =
        if (markerFilter != null || availableFiltersByStatus.isEmpty()) {
            // A marker filter wins over the offered status filters.
            CouponHistoryFiltersInfo.Gone
        } else {
            // stateFilter marks the selected entry. It is null when no status filter is set.
            CouponHistoryFiltersInfo.Visible(availableFiltersByStatus, stateFilter)
        }

    /**
     * Each call replaces the previous set and rebuilds the history through the combined stream.
     */
    override fun couponEventsFilter(eventIds: Set<Int>) {
        rxOptEventIdsFilter.accept(eventIds.toOptional())
    }

    /**
     * Replaces any earlier marker. The filter bar hides and the history rebuilds for that coupon.
     */
    override fun couponMarkerFilter(marker: String) {
        rxOptSelectedMarkerFilter.accept(marker.toOptional())
    }

    /**
     * Replaces the selection rather than flipping it. If createFilterFromPayload yields null,
     * toOptional gives None and every item passes.
     */
    override fun couponStateFilterToggle(filter: CouponHistoryFilterPayload) {
        rxOptSelectedStateFilter.accept(
            CouponHistoryUcUtil.createFilterFromPayload(filter).toOptional()
        )
    }

    /**
     * The subscribe, sell, sell-change and event branches do nothing until the caller subscribes
     * to the returned Completable. ToggleBets and CreateTicket change state as soon as this method
     * runs, and their Completable just completes.
     */
    override fun handleUiEvent(event: CouponHistoryIncomingUiEvent): Completable {
        val completable = when (event) {
            is CouponHistoryIncomingUiEvent.OnCouponSubscribeToggle -> {
                // The marker is in the in-progress set from subscription until a result arrives,
                // so the view objects can show progress for that coupon.
                couponSubscriptionUC.subscribe(event.marker, event.isSubscribed, true)
                    .doOnSubscribe {
                        // Changing the set and publishing its copy under one lock keeps two
                        // concurrent toggles from publishing snapshots out of order.
                        synchronized(couponsSubscriptionInProgress) {
                            couponsSubscriptionInProgress += event.marker
                            rxCouponsSubscriptionInProgress.accept(couponsSubscriptionInProgress.toSet())
                        }
                    }
                    .doOnSuccess { resultResource ->
                        synchronized(couponsSubscriptionInProgress) {
                            // Removing the marker here ends the progress state before any error
                            // event is sent.
                            couponsSubscriptionInProgress -= event.marker
                            rxCouponsSubscriptionInProgress.accept(couponsSubscriptionInProgress.toSet())
                        }

                        // Only Error and Failure results reach the user, as a ShowError built from
                        // the result's error data. Other results just complete.
                        when (resultResource) {
                            is Resource.Error -> rxOutgoingUiEvents.accept(
                                listOf(
                                    ShowError(
                                        errorData = resultResource.getErrorData()
                                    )
                                )
                            )
                            is Resource.Failure -> rxOutgoingUiEvents.accept(
                                listOf(
                                    ShowError(
                                        errorData = resultResource.getErrorData()
                                    )
                                )
                            )
                            else -> { /*no-op*/
                            }
                        }
                    }
                    .subscribeOn(schedulersProvider.ioScheduler)
                    .ignoreElement()
            }
            is CouponHistoryIncomingUiEvent.OnCouponSellClicked -> {
                // fromAction defers the sell start until subscription, so calling handleUiEvent
                // alone does not start a sale.
                Completable.fromAction {
                    betSellUC.startCouponSell(
                        marker = event.marker,
                        amount = event.price,
                        couponKind = event.couponKind
                    )
                }
            }
            is CouponHistoryIncomingUiEvent.OnCouponSellChangeToggle -> {
                // Returns the bet-sell use case's own Completable unchanged.
                betSellUC.couponSellChangeToggle(event.change)
            }
            is CouponHistoryIncomingUiEvent.OnEventClicked -> {
                // Loads the event and emits loading, error or open events. The returned
                // Completable finishes once the load has been handled.
                goToEvent(event.eventId)
            }

            is CouponHistoryIncomingUiEvent.ToggleBets -> {
                // value is nullable from Kotlin, so orEmpty guards it. The copy is changed and
                // then published as a new set, leaving the previous value untouched.
                val newExpandedCouponsSet = rxExpandedCoupons.value.orEmpty().toMutableSet()

                // Flips membership: from {A}, ToggleBets B gives {A, B}, then ToggleBets A gives
                // {B}.
                if (newExpandedCouponsSet.contains(event.marker)) {
                    newExpandedCouponsSet.remove(event.marker)
                } else {
                    newExpandedCouponsSet.add(event.marker)
                }

                // The new set reaches the combined stream, and the throttle may merge it with
                // nearby toggles.
                rxExpandedCoupons.accept(newExpandedCouponsSet)
                Completable.complete()
            }
            is CouponHistoryIncomingUiEvent.CreateTicket -> {
                // Notifies listeners at once with the marker, outside the returned Completable.
                rxCreateTicketEvent.accept(event.marker)
                Completable.complete()
            }
        }

        // Each branch's Completable is wrapped before being returned.
        return Completable.wrap(completable)
    }

    // region Utils

    private fun goToEvent(eventId: Int) = eventRepository.getEvent(eventId)
        .toObservable()
        .startWith(Resource.Loading())
        .subscribeOn(schedulersProvider.ioScheduler)
        .onErrorReturn { Resource.Failure(throwable = it) }
        .doOnNext { eventDataLoading ->
            rxOutgoingUiEvents.accept(listOfNotNull(
                GlobalLoading(isEnabled = eventDataLoading is Resource.Loading),
                when (eventDataLoading) {
                    is Resource.Error -> ShowError(
                        errorData = ErrorData.Message(
                            errorMessage = IStringVO.Resource(
                                resId = R.string.event_not_found_title
                            )
                        )
                    )
                    is Resource.Failure -> ShowError(
                        eventDataLoading.getErrorData()
                    )
                    is Resource.Success -> {
                        // startWith Loading sends GlobalLoading(true) alone first, because
                        // listOfNotNull drops the null event. The result then sends
                        // GlobalLoading(false) together with its error or open event.
                        // onErrorReturn turns a failed load into a Failure, so the Completable
                        // completes instead of erroring. A loaded event that is not a match, or is
                        // finished, is reported as not found rather than opened.
                        if (eventDataLoading.data.mainEvent.isNotMatch
                            || eventDataLoading.data.mainEvent.isFinished
                        ) {
                            // Uses the same not-found message as a Resource.Error from the
                            // repository.
                            ShowError(
                                errorData = ErrorData.Message(
                                    errorMessage = IStringVO.Resource(
                                        resId = R.string.event_not_found_title
                                    )
                                )
                            )
                        } else {
                            // The event is opened with prefetch data built from the loaded main
                            // event. When the loaded data has no line type, UPCOMING is used.
                            OpenEvent(
                                eventId = eventDataLoading.data.mainEvent.eventId,
                                lineType = eventDataLoading.data.lineType
                                    ?: LineType.UPCOMING, /*Default line type*/
                                eventPrefetchInfo = eventDataLoading.data.mainEvent.mapToEventPrefetchInfo(),
                            )
                        }
                    }
                    else -> null
                }
            ))
        }
        .ignoreElements()

    /**
     * Copies the event's header fields for prefetching. All four score fields become null when
     * isScoreNotRequired is set, and serving is copied either way.
     */
    private fun EventData.mapToEventPrefetchInfo() =
        EventPrefetchInfo(
            eventId = eventId,
            disciplineId = tournamentInfo.disciplineId,
            eventName = name,
            team1 = team1Name,
            team2 = team2Name,
            score1 = if (scoreInfo.isScoreNotRequired) null else scoreInfo.score1,
            specialScore1 = if (scoreInfo.isScoreNotRequired) null else scoreInfo.specialScore1,
            score2 = if (scoreInfo.isScoreNotRequired) null else scoreInfo.score2,
            specialScore2 = if (scoreInfo.isScoreNotRequired) null else scoreInfo.specialScore2,
            serving = scoreInfo.servingTeam,
            tournamentName = tournamentInfo.tournamentName,
            tournamentId = tournamentInfo.tournamentId,
            translationInfo = translationInfo,
            isFinished = isFinished,
            lineType = lineType,
        )

    // endregion

    // region Models

    data class CouponHistoryItemBatch(
        val items: List<CouponHistoryItemVO>,
        val optEventIdsFilter: Optional<out Set<Int>>
    )

    // endregion
}
