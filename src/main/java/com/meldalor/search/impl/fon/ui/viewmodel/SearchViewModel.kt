/*
 * Runs the search screen. Text from search() enters rxSearchText and is delayed into queries. Each
 * query is combined with the recently viewed events to produce either suggestions built from
 * recent data (short text) or remote search results filtered by the payload's tournaments. Those
 * results are recombined with expanded tournaments, the selected target, the live-only filter, bet
 * item states and favorite disciplines. The outcome is wrapped in SearchResultExtras, shared with
 * replay, merged with the footer and pushed into rxResultsState, which feeds resultsState. Relays
 * hold the mutable state and LiveData fields mirror them through subscribeTo. A separate timer
 * chain drives the update indicator, and refreshResults re-runs the active search.
 */
package com.meldalor.search.impl.fon.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.footer.api.FooterState
import com.meldalor.analytics.api.domain.ProductAnalyticEvent
import com.meldalor.analytics.api.domain.controller.IAnalyticsController
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.data.Resource
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.commons.data.TimerIndicatorInfo
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.commons.ext.flatMapInstance
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.core.commons.utils.rxTimer
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.impl.fon.ext.toProblemStateVO
import com.meldalor.core.profile.api.domain.IFavoriteDisciplinesUC
import com.meldalor.core.sportbook.api.SportbookConst
import com.meldalor.core.sportbook.api.event.EventPrefetchInfo
import com.meldalor.core.sportbook.api.event.LineEventData
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.core.sportbook.api.logo.ILogoRepository
import com.meldalor.core.sportbook.api.quote.domain.Quote
import com.meldalor.core.sportbook.api.sponsorlogo.provider.ISponsorLogoProvider
import com.meldalor.core.sportbook.commons.event.repository.ILineEventRepository
import com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui.SponsorLoadingVO
import com.meldalor.coupon.api.domain.data.BetSource
import com.meldalor.event.api.ui.data.EventPayload
import com.meldalor.feature.favoriteteam.api.domain.usecase.ICheckedFavoriteTeamFlagsObservableUC
import com.meldalor.feature.favoriteteam.api.ui.data.IFavoriteFlagLoaderProvider
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.footer.impl.fon.ext.toVoWithTopDivider
import com.meldalor.navigation.api.screen.BaseScreenPayload
import com.meldalor.search.api.domain.repository.ISearchRepository
import com.meldalor.search.api.network.dto.SearchDTO
import com.meldalor.search.api.ui.payload.SearchPayload
import com.meldalor.search.impl.fon.data.db.ISearchRecentDataSource
import com.meldalor.search.impl.fon.domain.repository.IFilterStateRepository
import com.meldalor.search.impl.fon.ui.data.SearchCompoundUpdateBundle
import com.meldalor.search.impl.fon.ui.delegate.ISearchBottomSheetBetVMDelegate
import com.meldalor.search.impl.fon.ui.delegate.SearchBottomSheetBetVMDelegate
import com.meldalor.search.impl.fon.ui.holder.SearchTargetVO
import com.meldalor.search.impl.fon.ui.viewmodel.internal.ISearchViewModelMapper
import com.meldalor.search.impl.fon.ui.viewmodel.internal.RecentEventsState
import com.meldalor.search.impl.fon.ui.viewmodel.internal.SearchRequest
import com.meldalor.search.impl.fon.ui.viewmodel.internal.SearchResult
import com.meldalor.search.impl.fon.ui.viewmodel.internal.SearchTarget
import com.meldalor.search.impl.fon.ui.vo.SearchHeaderState
import com.meldalor.search.impl.fon.ui.vo.SearchResultsState
import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsVMDelegate
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rx.replayingShare
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function7
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * ViewModel behind the search screen; it implements ISearchViewModel itself and forwards the bet
 * sheet, footer and unauthorized-controls interfaces to the injected delegates through Kotlin
 * class delegation.
 */
class SearchViewModel
@Inject constructor(
    savedStateHandle: SavedStateHandle,
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
    unauthorizedControlsVMDelegate: IUnauthorizedControlsVMDelegate,
    private val searchRecentDataSource: ISearchRecentDataSource,
    sponsorLogoProvider: ISponsorLogoProvider,
    favouriteTeamFlagLoaderProvider: IFavoriteFlagLoaderProvider,
    private val searchRepository: ISearchRepository,
    val logoRepository: ILogoRepository,
    val dateFormatFactory: IDateFormatFactory,
    private val lineEventRepository: ILineEventRepository,
    private val betDelegate: SearchBottomSheetBetVMDelegate,
    val appFeatures: IAppFeatures,
    private val appMetaInfo: IAppMetaInfo,
    val deviceInfo: IDeviceInfo,
    private val checkedFavouriteTeamFlagsObservableUC: ICheckedFavoriteTeamFlagsObservableUC,
    private val footerVMDelegate: IFooterVMDelegate,
    private val analyticsController: IAnalyticsController,
    private val favoriteDisciplinesUC: IFavoriteDisciplinesUC,
    val mapper: ISearchViewModelMapper,
    private val filterStateRepository: IFilterStateRepository
) : BaseViewModel(scopesProvider, schedulersProvider),
    ISearchViewModel,
    ISearchBottomSheetBetVMDelegate by betDelegate,
    IFooterVMDelegate by footerVMDelegate,
    IUnauthorizedControlsVMDelegate by unauthorizedControlsVMDelegate {

    // Last SearchResultExtras that reached the UI scheduler; selectQuote looks up events and
    // quotes in its bundle, and it stays null until the first result arrives.
    internal var currentResult: SearchResultExtras? = null
    // Query of the last result pushed into rxResultsState; comparing against it posts
    // scrollToTopEvent only when the query changes, not when the same query is refreshed or
    // recombined.
    internal var currentQuery: String? = null

    companion object {
        /**
         * Text shorter than this shows suggestions from recent data instead of a remote search, so
         * "a" gives suggestions and "ab" searches.
         */
        private const val SEARCH_QUERY_MIN_LENGTH = 2
    }

    // Pairs the UI state with the bundle that selectQuote reads by id, the expanded tournament ids
    // and the query, which is "" for anything that is not a completed query, including errors.
    internal data class SearchResultExtras(
        val state: SearchResultsState,
        val bundle: SearchCompoundUpdateBundle,
        val expandedTournamentIds: Set<Int>?,
        val query: String
    )

    // Latest trimmed request from search(); the empty default means currentSearchText's non-null
    // assertion holds from construction.
    private val rxSearchText = BehaviorRelay.createDefault(
        SearchRequest(query = "", isRecent = false)
    )
    // Set true when a query of minimum length passes the delay, and set false when any result
    // reaches the UI scheduler; it is combined with the text into headerState.
    private val rxInProgress = BehaviorRelay.createDefault(false)
    // Expanded tournament ids: toggled by the user, extended by
    // expandFirstTournamentOnQueryChanged, and cleared each time suggestions are emitted.
    private val rxExpandedTournaments = BehaviorRelay.createDefault<Set<Int>>(setOf())
    // Holds the discipline chosen in selectDiscipline; None until the first selection.
    private val rxSelectedDisciplineId = BehaviorRelay.createDefault<Optional<Int>>(None)
    // Defaults to Events and is reset to Events whenever the text drops below the minimum length;
    // the search combine reads it through distinctUntilChanged, so re-selecting the same target
    // recomputes nothing.
    private val rxSelectedSearchTarget = BehaviorRelay.createDefault<SearchTarget>(SearchTarget.Events)
    // Indicator state, written both by text changes and by the results-driven timer chain below,
    // with the latest write winning; it is mirrored into updateInterval.
    private val rxUpdateInterval = BehaviorRelay.createDefault(
        TimerIndicatorInfo(
            requiresDataUpdate = true,
            percent = 0f
        )
    )
    // Queries waiting to be persisted as recent; it has no default, so nothing is written until a
    // completed query asks to be saved.
    private val rxRecentQuery = BehaviorRelay.create<String>()

    override val currentSearchText: String
        get() = rxSearchText.value!!.query

    // Favorite disciplines mirrored from the use case; the empty default keeps the non-null
    // assertion in expandFirstTournamentOnQueryChanged valid before the use case emits.
    private val rxFavouriteDisciplines = BehaviorRelay.createDefault<Set<Int>>(setOf())

    // One-shot navigation target, posted by selectEvent.
    override val redirectPayload = SingleLiveEvent<BaseScreenPayload>()
    override val updateInterval = MutableLiveData<TimerIndicatorInfo>()

    // Starts with a single sponsor loading item until the first combined result replaces it;
    // requiresDelayedUpdate is false, so the timer chain begins idle.
    private val rxResultsState =
        BehaviorRelay.createDefault(
            SearchResultsState(
                targets = listOf(),
                items = listOf(
                    SponsorLoadingVO(
                        sponsorLogo = sponsorLogoProvider.nextLogo,
                        appVariant = appMetaInfo.appVariant,
                        shouldUseWorldCupLoader = false,
                        favouriteTeamLoaderVO = favouriteTeamFlagLoaderProvider.getNextFlagLoaderVO()
                    )
                ),
                shouldShowLiveOnlyToggle = false,
                requiresDelayedUpdate = false,
                couponModeBarCanBeVisible = false
            )
        )

    override val resultsState = MutableLiveData<SearchResultsState>()

    // Set true after a successful search and on discipline selection; the view sets it back
    // through notifyOnResultsUpdated.
    override val smoothResultsUpdateDisabled = MutableLiveData(false)

    override val headerState = MutableLiveData(
        SearchHeaderState(
            cleanable = false,
            isLoading = false
        )
    )

    // Seeded synchronously from the repository's current value, then kept in step by the distinct
    // stream subscribed in init.
    override val isShowingLiveOnly: MutableLiveData<Boolean> =
        MutableLiveData(filterStateRepository.rxIsShowingLiveOnlyValue)

    // Posted when a result arrives for a query different from currentQuery.
    override val scrollToTopEvent = SingleLiveEvent<Unit>()

    // Each emission resubscribes the active remote search through repeatWhen; as a PublishRelay it
    // drops emissions made while no search branch is subscribed, for example while suggestions are
    // shown.
    private var rxRefreshDataSignal: Relay<Unit> = PublishRelay.create()
    // The saved state must hold a SearchPayload under "payload", otherwise construction throws;
    // its tournamentIDs restrict the search results.
    private val payload = savedStateHandle.get<SearchPayload>("payload")
        ?: throw UninitializedPropertyAccessException("${SearchPayload::class.java.canonicalName} missing")

    override val favouriteTeamFlags = MutableLiveData<List<IImageVO>>()

    init {
        setScreen(ScreenKind.SEARCH)

        // The queries stream is built first because the results stream combines it; neither does
        // work until the footer combine below subscribes.
        val rxQueries = createQueriesStream()
        val rxResults = createSearchResultsStream(rxQueries)

        subscribeTo(favoriteDisciplinesUC.rxFavoriteDisciplines, rxFavouriteDisciplines)
        subscribeTo(rxResultsState, resultsState)

        subscribeTo(rxUpdateInterval, updateInterval)

        // Every text change, including the default request, pushes an idle indicator with no
        // update required and 0 percent.
        val updateIntervalFromTextCounter = rxSearchText
            .map {
                TimerIndicatorInfo(
                    requiresDataUpdate = false,
                    percent = 0f
                )
            }

        subscribeTo(updateIntervalFromTextCounter, rxUpdateInterval)

        val STATIC_DELTA = 20L
        // In delayed-update mode only the first distinct query seen by a fresh inner chain runs
        // the timer; each rxResultsState emission with the flag true builds a new chain, and the
        // BehaviorRelay replays the current query at once, which makes the counter 1 and restarts
        // the timer.
        val updateIntervalFromResultsCounter = rxResultsState.map { it.requiresDelayedUpdate }
            .switchMap { requiresDelayedUpdate ->
                if (requiresDelayedUpdate) {
                    // Local to each inner chain, so it starts again from 0 every time the outer
                    // switchMap replaces that chain.
                    var counter = 0
                    rxSearchText
                        .map { it.query }
                        .distinctUntilChanged()
                        .doOnNext { counter++ }
                        .switchMap {
                            // Example: a chain starts with "ab", the counter becomes 1 and the
                            // timer runs; typing "abc" makes it 2 and switches to the idle item
                            // until results emit again.
                            if (counter == 1) {
                                // concat emits the requiresDataUpdate true item only after rxTimer
                                // completes, so the indicator asks for an update once the
                                // countdown ends.
                                Observable.concat(
                                    rxTimer(
                                        STATIC_DELTA,
                                        SportbookConst.getUpdateInterval(LineType.LIVE)
                                    ).map { timerPercent ->
                                        TimerIndicatorInfo(
                                            requiresDataUpdate = false,
                                            percent = timerPercent
                                        )
                                    },
                                    Observable.just(
                                        TimerIndicatorInfo(
                                            requiresDataUpdate = true,
                                            percent = 0f
                                        )
                                    )
                                )
                            } else {
                                Observable.just(
                                    TimerIndicatorInfo(
                                        requiresDataUpdate = false,
                                        percent = 0f
                                    )
                                )
                            }
                        }
                } else {
                    // Without delayed updates the indicator stays idle at 0 percent.
                    Observable.just(
                        TimerIndicatorInfo(
                            requiresDataUpdate = false,
                            percent = 0f
                        )
                    )
                }
            }

        // This chain and the text-driven chain both feed rxUpdateInterval, so a text change resets
        // the indicator even while a timer runs.
        subscribeTo(updateIntervalFromResultsCounter, rxUpdateInterval)

        // Deduplicated so that equal consecutive values cause no extra LiveData posts.
        val rxIsShowingLiveOnly =
            filterStateRepository.rxIsShowingLiveOnly.distinctUntilChanged()

        subscribeTo(rxIsShowingLiveOnly, isShowingLiveOnly)

        // Header state is rebuilt whenever progress or text changes.
        subscribeTo(Observable.combineLatest(rxInProgress, rxSearchText, HeaderStateCombiner()), headerState)

        // Subscribing here is what starts the shared results stream; combineLatest rebuilds the
        // list when only the footer changes, with no new search.
        Observables
            .combineLatest(rxResults, rxFooterState)
            .subscribe { (extras, footerState) ->
                val footerVO =
                    if (footerState is FooterState.Enabled) footerState.toVoWithTopDivider() else listOf()
                // Footer items are appended after the result items only when the footer is
                // Enabled; all other fields are copied unchanged.
                rxResultsState.accept(
                    SearchResultsState(
                        extras.state.targets,
                        extras.state.items + footerVO,
                        extras.state.shouldShowLiveOnlyToggle,
                        extras.state.requiresDelayedUpdate,
                        extras.state.couponModeBarCanBeVisible
                    )
                )

                // Example: results for "ab" followed by clearing the text give extras.query "",
                // which differs from "ab", so the list scrolls to the top.
                if (currentQuery != extras.query) {
                    scrollToTopEvent.postValue(Unit)
                    currentQuery = extras.query
                }
            }.addTo(scopesProvider.onClearDisposables)

        // Persists queries to recent storage on the IO scheduler; switchMap disposes the write
        // chain of the previous query when a newer distinct query arrives, and the emitted query
        // is ignored.
        rxRecentQuery
            .distinctUntilChanged()
            .switchMap { query ->
                searchRecentDataSource
                    .addRecentQuery(query)
                    .subscribeOn(schedulersProvider.ioScheduler)
                    .andThen(Observable.just(query))
            }.subscribe().addTo(scopesProvider.onClearDisposables)

        subscribeTo(
            checkedFavouriteTeamFlagsObservableUC.rxCheckedFavoriteTeamFlags,
            favouriteTeamFlags
        )
    }

    // Delays text into search requests: each new text replaces the pending timer through
    // switchMap, so only a pause yields a request, and startWith guarantees an initial empty
    // request.
    private fun createQueriesStream(): Observable<SearchRequest> =
        rxSearchText
            .doOnNext { request ->
                val length = request.query.length
                // Runs before the delay, so the target snaps back to Events as soon as the text
                // becomes too short.
                if (length < SEARCH_QUERY_MIN_LENGTH) {
                    resetSearchTarget()
                }
            }
            .switchMap { request ->
                if (request.query.isNotEmpty()) {
                    // Example: a selected recent query fires at once, "abc" after 500 ms, and "a"
                    // or "ab" after 1000 ms; empty text passes through with no timer.
                    val delay = when {
                        request.isRecent -> 0L
                        request.query.length > 2 -> 500L
                        else -> 1000L
                    }

                    Observable.timer(delay, TimeUnit.MILLISECONDS)
                        .map { request }
                } else {
                    Observable.just(request)
                }
            }
            .startWith(SearchRequest("", false))
            .distinctUntilChanged()
            .doOnNext { request ->
                if (request.query.length >= SEARCH_QUERY_MIN_LENGTH) {
                    // Only real searches raise the progress flag; shorter text goes to
                    // suggestions, which still clear it when they reach the UI.
                    rxInProgress.accept(true)
                }
            }

    // For each distinct list of recent events, upcoming and live ids are loaded in parallel, team
    // ids from both results are collected, logos are fetched and the mapper builds the items. Any
    // failure in that chain becomes an empty Loaded list, so the outer stream keeps going, and
    // Loading is emitted first.
    private fun createRecentEventsStream(lineEventRepository: ILineEventRepository): Observable<RecentEventsState> {
        return searchRecentDataSource
            .rxRecentEvents
            .distinctUntilChanged()
            .flatMapSingle { recentEvents ->
                val types = recentEvents.groupBy { it.lineType }

                // groupBy yields no entry for an absent line type, so the list is null;
                // isNullOrEmpty below covers both null and empty and skips the network call.
                val upcomingIDs = types[LineType.UPCOMING]?.map { it.eventId }
                val liveIDs = types[LineType.LIVE]?.map { it.eventId }

                val upcomingEventsStream =
                    if (upcomingIDs.isNullOrEmpty()) {
                        Single.just(Resource.Success(listOf()))
                    } else {
                        lineEventRepository.getEventsByIds(
                            LineType.UPCOMING,
                            upcomingIDs,
                            deviceInfo.localeISO2
                        )
                    }
                val liveEventsStream =
                    if (liveIDs.isNullOrEmpty()) {
                        Single.just(Resource.Success(listOf()))
                    } else {
                        lineEventRepository.getEventsByIds(
                            LineType.LIVE,
                            liveIDs,
                            deviceInfo.localeISO2
                        )
                    }

                // zip waits for both lookups and pairs their Resource results, so a failed side
                // still reaches the mapper alongside the successful one.
                Single.zip(upcomingEventsStream, liveEventsStream, BiFunction<Resource<List<LineEventData>>, Resource<List<LineEventData>>, Pair<Resource<List<LineEventData>>, Resource<List<LineEventData>>>> { upcomingEventsRes, liveEventsRes ->
                    upcomingEventsRes to liveEventsRes
                })
                    .flatMap { (upcomingEventsRes, liveEventsRes) ->
                        val teamIDs = hashSetOf<Int>()

                        // dataOrNull skips failed resources; the hash set collapses a team that
                        // appears in several events into one logo lookup.
                        upcomingEventsRes.dataOrNull?.forEach {
                            it.team1Id?.let { teamIDs.add(it) }
                            it.team2Id?.let { teamIDs.add(it) }
                        }

                        liveEventsRes.dataOrNull?.forEach {
                            it.team1Id?.let { teamIDs.add(it) }
                            it.team2Id?.let { teamIDs.add(it) }
                        }

                        // A failed logo lookup falls back to an empty map, so events are still
                        // shown without logos.
                        logoRepository.getLogosByTeamIds(teamIDs)
                            .map { logosRes ->

                                mapper.createRecentEvents(
                                    recentEvents,
                                    upcomingEventsRes, liveEventsRes,
                                    logosRes.dataOrNull ?: mapOf(),
                                    dateFormatFactory,
                                    appFeatures,
                                    deviceInfo.localeISO2
                                )
                            }
                    }
                    .onErrorReturnItem(listOf())
                    .map<RecentEventsState> { RecentEventsState.Loaded(it) }
            }
            .startWith(RecentEventsState.Loading)
    }

    // Combines queries with recent events, so a change in recent events re-runs the current
    // branch. After switchMap, consecutive equal results are dropped, completed queries flagged
    // for saving go to rxRecentQuery, and results become SearchResultExtras. The stream then
    // switches to the UI scheduler to clear progress and store currentResult, and replayingShare
    // shares one upstream and replays the last value.
    private fun createSearchResultsStream(rxQueries: Observable<SearchRequest>) =
        Observables.combineLatest(
            rxQueries,
            createRecentEventsStream(lineEventRepository)
        )
            .observeOn(schedulersProvider.ioScheduler)
            .switchMap { (request, recentEvents) ->
                if (request.query.length < SEARCH_QUERY_MIN_LENGTH) {
                    // Short text shows suggestions built from recent queries and recent events,
                    // and each emission collapses all tournaments.
                    searchRecentDataSource
                        .rxRecentQueries
                        .distinctUntilChanged()
                        .map { queries -> mapper.createSuggestionsFromRecents(queries, recentEvents) }
                        .doOnNext { rxExpandedTournaments.accept(setOf()) }
                } else {
                    // Null tournamentIDs means no restriction; the filter keeps every item.
                    val tournamentIDs = payload.tournamentIDs

                    // Errors pass through with their ErrorData; successes are filtered, then go
                    // through TeamLogoLookup via flatMapInstance before
                    // smoothResultsUpdateDisabled is posted.
                    searchRepository.search(request.query)
                        .map {
                            when (it) {
                                is FallibleInstance.Success -> {
                                    // Example: with tournamentIDs [5], live suggestions with
                                    // competitionId 5 and 7 reduce to the one with 5; line and
                                    // competitions are filtered the same way.
                                    val instance = it.instance
                                    // When the payload restricts tournaments, results are filtered by competitionId
                                    val searchDTO = instance.copy(
                                        live = instance.live.filter { suggestion ->
                                            tournamentIDs == null || tournamentIDs.contains(suggestion.competitionId)
                                        },
                                        line = instance.line.filter { suggestion ->
                                            tournamentIDs == null || tournamentIDs.contains(suggestion.competitionId)
                                        },
                                        competitions = instance.competitions.filter { suggestion ->
                                            tournamentIDs == null || tournamentIDs.contains(suggestion.competitionId)
                                        }
                                    )

                                    FallibleInstance.Success(searchDTO)
                                }

                                is FallibleInstance.Error -> FallibleInstance.Error(it.errorData)
                            }
                        }
                        .flatMapInstance(TeamLogoLookup(this))
                        .doAfterSuccess { smoothResultsUpdateDisabled.postValue(true) }
                        .toObservable()
                        .doOnSubscribe {
                            // Runs on the first subscription and on every refresh resubscription,
                            // resetting the indicator before each request.
                            rxUpdateInterval.accept(
                                TimerIndicatorInfo(
                                    requiresDataUpdate = false, percent = 0f
                                )
                            )
                        }
                        .repeatWhen { rxRefreshDataSignal }
                        .subscribeOn(schedulersProvider.ioScheduler)
                        .let { sharedResultsStream ->
                            Observable.combineLatest(
                                sharedResultsStream,
                                rxExpandedTournaments,
                                rxSelectedSearchTarget
                                    .distinctUntilChanged(),
                                filterStateRepository.rxIsShowingLiveOnly,
                                searchRecentDataSource.rxRecentQueries.distinctUntilChanged(),
                                betDelegate.betUC
                                    .rxItemStates,
                                rxFavouriteDisciplines,
                                Function7 { results, expandedTournamentIds, target, shouldShowLiveOnly, recentQueries, itemStates, disciplinesIds ->
                                    SearchResultsCombiner<Any, Any, Any, Any, Any, Any, Any, SearchResult>(request, this@SearchViewModel, recentEvents)
                                        .apply(
                                            results,
                                            expandedTournamentIds,
                                            target,
                                            shouldShowLiveOnly,
                                            recentQueries,
                                            itemStates,
                                            disciplinesIds
                                        )
                                }
                            )
                        }
                }
            }
            .distinctUntilChanged()
            .subscribeOn(schedulersProvider.computationScheduler)
            .doOnNext { result ->
                if (result is SearchResult.QueryCompleted && result.shouldSaveToRecent) {
                    // The query goes through rxRecentQuery, whose distinctUntilChanged stores
                    // repeated emissions of the same query only once in a row.
                    rxRecentQuery.accept(result.query)
                }
            }
            .map {
                // Suggestions and other non-completed results carry an empty query, which the
                // footer combine uses to decide whether to scroll.
                SearchResultExtras(
                    SearchResultsState(
                        it.targets, it.items, it.shouldShowLiveOnlyToggle, it.requiresDelayedUpdate, it.couponModeBarCanBeVisible
                    ), it.bundle, it.expandedTournamentIds,
                    if (it is SearchResult.QueryCompleted) it.query else ""
                )
            }
            .onErrorReturn { error ->

                Timber.e(error)

                // Any upstream error is logged and turned into a single problem-state item with no
                // targets, an empty bundle and an empty query.
                SearchResultExtras(
                    SearchResultsState(
                        listOf(), listOf(
                            ErrorData
                                .fromException(error)
                                .toProblemStateVO()
                        ), false, false, false
                    ),
                    SearchCompoundUpdateBundle(),
                    null, ""
                )
            }
            .observeOn(schedulersProvider.uiScheduler)
            .doOnNext { rxInProgress.accept(false) }
            .doOnNext { currentResult = it }
            .replayingShare()

    // Builds tournaments from the result with the current live-only flag and favorite disciplines
    // and expands the first one; an empty list leaves the expanded set untouched.
    internal fun expandFirstTournamentOnQueryChanged(
        searchResultInstance: FallibleInstance<SearchDTO>
    ) {
        mapper.createTournaments(
            searchResultInstance,
            liveOnly = filterStateRepository.rxIsShowingLiveOnlyValue,
            rxFavouriteDisciplines.value!!
        )
            .getOrNull(0)
            ?.let { firstTournament ->
                expandTournament(firstTournament)
            }
    }

    // Emits a copy with the id added, so the previously emitted set is never changed in place;
    // adding an id already present emits an equal set.
    private fun expandTournament(tournamentId: Int) {
        rxExpandedTournaments.accept(
            rxExpandedTournaments.value!!.toMutableSet()
                .apply {
                    add(tournamentId)
                }
        )
    }

    private fun resetSearchTarget() {
        rxSelectedSearchTarget.accept(SearchTarget.Events)
    }

    // The mapper picks the target from the result, the current live-only value and the currently
    // selected target.
    internal fun updateActualSearchTarget(searchResultInstance: FallibleInstance<SearchDTO>) {
        rxSelectedSearchTarget.accept(
            mapper.findSelectedSearchTarget(
                searchResultInstance,
                filterStateRepository.rxIsShowingLiveOnlyValue,
                rxSelectedSearchTarget.value!!
            )
        )
    }

    // Uses value rather than postValue, so LiveData requires this call on the main thread.
    override fun selectDiscipline(disciplineId: Int) {
        smoothResultsUpdateDisabled.value = true
        rxSelectedDisciplineId.accept(disciplineId.toOptional())
    }

    // Maps the view-level target onto the internal one; the when covers both targets.
    override fun selectSearchTarget(searchTargetVO: SearchTargetVO.SearchTarget) {
        rxSelectedSearchTarget.accept(
            when (searchTargetVO) {
                SearchTargetVO.SearchTarget.Events ->
                    SearchTarget.Events
                SearchTargetVO.SearchTarget.Tournaments ->
                    SearchTarget.Tournaments
            }
        )
    }

    // Records the event as recent in a fire-and-forget write on the IO scheduler, then navigates
    // to the event screen without waiting for the write.
    override fun selectEvent(eventId: Int, prefetchInfo: EventPrefetchInfo, lineType: LineType) {
        searchRecentDataSource.addRecentEvent(eventId, lineType)
            .subscribeOn(schedulersProvider.ioScheduler)
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)

        redirectPayload.postValue(EventPayload(eventId = eventId, prefetchInfo = prefetchInfo))
    }

    // Flips the id's membership on a copy and emits it: clicking an expanded tournament collapses
    // it, clicking a collapsed one expands it.
    override fun toggleTournament(tournamentId: Int) {
        val current = rxExpandedTournaments.value!!.toMutableSet()
        if (current.contains(tournamentId)) {
            current.remove(tournamentId)
        } else {
            current.add(tournamentId)
        }
        rxExpandedTournaments.accept(current)
    }

    // Flips the flag in the repository; isShowingLiveOnly and the search combine follow through
    // its stream.
    override fun toggleLiveOnly() {
        filterStateRepository.reversValueInFxIsShowingLiveOnly()
    }

    // Trimming makes "  ab " count as "ab", which has length 2 and searches; isSelected becomes
    // isRecent, which removes the delay.
    override fun search(query: String, isSelected: Boolean) {
        rxSearchText.accept(
            SearchRequest(
                query.trim(),
                isSelected
            )
        )
    }

    override fun notifyOnResultsUpdated() {
        smoothResultsUpdateDisabled.value = false
    }

    // Has an effect only while a remote search branch is subscribed.
    override fun refreshResults() {
        rxRefreshDataSignal.accept(Unit)
    }

    // Looks up the event by eventId and the quote by compositeQuoteID in the last result's bundle;
    // a missing result, event or quote makes error() throw IllegalStateException, which is logged,
    // so no coupon item is added and no analytics event is sent.
    override fun selectQuote(quote: Quote) {
        try {
            val event = currentResult?.bundle?.events?.get(quote.eventId)
                ?: error("Event with id ${quote.eventId} was not found")
            val quoteData = currentResult?.bundle?.quotes?.get(quote.compositeQuoteID)
                ?: error("Quote with id ${quote.compositeQuoteID} was not found")

            selectCouponItem(event, quoteData, BetSource.Search)

            val eventName =
                when {
                    // The first matching flag wins, so a quote that is both independent and combo
                    // is reported as independed_express_quote_tap.
                    quote.isIndependent -> "independed_express_quote_tap"
                    quote.isCombo -> "independed_combo_quote_tap"
                    quote.isComboPart -> "combo_variant_quote_tap"
                    else -> "regular_quote_tap"
                }

            analyticsController.sendProductEvent(ProductAnalyticEvent(eventName))
        } catch (e: IllegalStateException) {
            Timber.e(e)
        }
    }

    // The single bet is flushed to the coupon before the bet delegate unregisters, and both happen
    // before super.onCleared.
    override fun onCleared() {
        flushSingleBetToCoupon()
        betDelegate.unregister()
        super.onCleared()
    }

}
