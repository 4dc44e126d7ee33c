/*
 * Builds and refreshes the state of a betting line screen, either upcoming or live depending on
 * the payload. fetchData loads a FetchBundle through LineViewModelUtil on the IO scheduler and
 * pushes it into rxFetchBundle, and the chains set up in init react to it. The main chain combines
 * that bundle with the selected discipline, the opened tournaments, expanded events, the filter,
 * quote changes, coupon item states, theme and team logos. It throttles them, maps them to a
 * LineState on the computation scheduler and publishes it on the UI scheduler. Other chains
 * restart the refresh timer indicator, keep lastCompoundUpdateBundle and the coupon items current,
 * feed rxQuoteChanges and download logos for teams not seen yet. User actions change the relays
 * and start new fetches, and selectQuote depends on lastCompoundUpdateBundle having been filled by
 * the update chain.
 */
package com.meldalor.line.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.meldalor.R
import com.meldalor.UpdateInterval
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.betting.domain.usecase.betsettings.IBetSettingsUC
import com.meldalor.betting2.domain.data.BetSource
import com.meldalor.core.data.TimerIndicatorInfo
import com.meldalor.core.ui.holder.LoadingVO
import com.meldalor.core.ui.holder.ProblemStateVO
import com.meldalor.core.ui.theme.IThemeManager
import com.meldalor.core.ui.viewmodel.impl.BaseViewModel
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.core.util.extensions.ObservableExtRetryWithDelayClosure
import com.meldalor.core.util.extensions.combineLatest
import com.meldalor.core.vo.StringVO
import com.meldalor.data.dto.CompositeQuoteID
import com.meldalor.data.resource.Resource
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.data.vo.QuoteChangeVO
import com.meldalor.data.vo.QuoteVO
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.line.domain.data.LineDisciplineData
import com.meldalor.line.domain.repository.ILineDisciplineRepository
import com.meldalor.line.domain.repository.ILineEventRepository
import com.meldalor.line.domain.repository.ILineTournamentRepository
import com.meldalor.line.domain.repository.logos.ILogoRepository
import com.meldalor.line.ui.data.FetchApproach
import com.meldalor.line.ui.data.LinePayload
import com.meldalor.line.ui.delegate.ILineBottomSheetBetVMDelegate
import com.meldalor.line.ui.delegate.LineBottomSheetBetVMDelegate
import com.meldalor.line.ui.filter.EmptyFilter
import com.meldalor.line.ui.filter.ILineFilter
import com.meldalor.line.ui.filter.LineFilterFactory
import com.meldalor.line.ui.filter.lineLiveFilters
import com.meldalor.line.ui.filter.lineLiveNoFilter
import com.meldalor.line.ui.filter.lineUpcomingFilters
import com.meldalor.line.ui.filter.lineUpcomingNoFilter
import com.meldalor.line.ui.holder.LineTournamentVO
import com.meldalor.line.ui.internal.FetchBundle
import com.meldalor.line.ui.internal.LineCompoundUpdateBundle
import com.meldalor.line.ui.internal.LineViewModelUtil
import com.meldalor.line.ui.vo.LineState
import com.meldalor.sdk.line.logos.TeamLogo
import com.meldalor.sdk.line.model.LineType
import com.meldalor.utils.filterSuccess
import com.meldalor.utils.pairs
import com.meldalor.utils.rxTimer
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.gojuno.koptional.toOptional
import com.gojuno.koptional.rxjava2.filterSome
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.Observables

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

import timber.log.Timber

class LineViewModel(
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
    dateFormatFactory: DateFormatFactory,
    private val filterFactory: LineFilterFactory,
    private val payload: LinePayload,
    private val appFeatures: AppFeatures,
    private val disciplineRepository: ILineDisciplineRepository,
    private val tournamentRepository: ILineTournamentRepository,
    private val eventRepository: ILineEventRepository,
    private val logoRepository: ILogoRepository,
    private val betDelegate: LineBottomSheetBetVMDelegate,
    private val betSettingsUC: IBetSettingsUC,
    themeManager: IThemeManager
) : BaseViewModel(scopesProvider, schedulersProvider),
    ILineViewModel,
    ILineBottomSheetBetVMDelegate by betDelegate,
    IBetSettingsUC.Presentation by betSettingsUC.createPresentation(),
    IBetSettingsUC.Interaction by betSettingsUC.createInteraction()
{
    /**
     * Read by the state mapping on the computation scheduler. Set from each fetch result's
     * isPendingScrollRequired, and cleared by selectDiscipline and resetScrollTo.
     */
    private var pendingScrollAwaiting = false
    /**
     * Passed to getFetchBundleObservable. Only the public fetchData clears it, so fetches started
     * by selectDiscipline before the first public call still see true.
     */
    private var isFirstFetch = true

    /**
     * The same value is emitted again each time a timer run completes, so the indicator returns to
     * this state between bundles.
     */
    override val updateInterval = MutableLiveData<TimerIndicatorInfo>(TimerIndicatorInfo(true, 0f))
    /**
     * The loading placeholder stays until the first non-empty mapped state, or until the
     * empty-state fallback is published.
     */
    override val state = MutableLiveData<LineState>(LineState(emptyList(), listOf(LoadingVO)))
    override val toolbarScrollFlag = MutableLiveData<Int>(0)
    override val availableFilters = MutableLiveData<List<LineFilterFactory.Data>>()
    override val isFilterVisible = MutableLiveData<Boolean>(false)
    override val selectedFilter = MutableLiveData<LineFilterFactory.Data>(null)

    /**
     * Written on the computation scheduler by the compound update chain and read on the caller's
     * thread by selectQuote. selectDiscipline resets it to an empty bundle.
     */
    @Volatile
    internal var lastCompoundUpdateBundle: LineCompoundUpdateBundle = LineCompoundUpdateBundle()
    private val rxQuoteChanges = BehaviorRelay.createDefault<Map<CompositeQuoteID, QuoteChangeVO>>(mapOf())
    /**
     * Every emission drives the state, timer and compound update chains at once, so accepting a
     * bundle also restarts the update timer.
     */
    private val rxFetchBundle = BehaviorRelay.createDefault(FetchBundle())
    private val rxExpandedEvents = BehaviorRelay.createDefault<Set<Int>>(setOf())
    /**
     * Stays None until a discipline is selected or a fetch result reports one.
     */
    private val rxSelectedDiscipline = BehaviorRelay.createDefault<Optional<LineDisciplineData>>(None)
    /**
     * None means the tournament set is not known yet. The state chain filters out None, so no new
     * state is published while it is None. selectTournament edits the wrapped set in place and
     * then accepts it again.
     */
    internal var rxRefreshTournaments = BehaviorRelay.createDefault<Optional<MutableSet<Int>>>(None)
    /**
     * IDs of tournaments opened by the user whose events are still being fetched. Every fetch
     * result clears it.
     */
    private val rxInProgressTournaments = BehaviorRelay.createDefault<Set<Int>>(setOf())
    private val rxLineFilter = BehaviorRelay.createDefault<ILineFilter>(EmptyFilter)
    /**
     * None until the first logo load succeeds. The state mapping receives it as a nullable map.
     */
    private val rxTeamLogos = BehaviorRelay.createDefault<Optional<Map<Int, TeamLogo>>>(None)

    /**
     * Holds only the current fetch subscription. Each fetch clears it first, so a newer fetch
     * cancels an older one that is still running.
     */
    private val fetchDisposable = CompositeDisposable()
    /**
     * Pairs each filter option for the line type with the ILineFilter that filterFactory creates
     * for it.
     */
    private val allFilters = when (payload.lineType) {
        LineType.UPCOMING -> lineUpcomingFilters
        LineType.LIVE -> lineLiveFilters
    }.associateWith(filterFactory::create)

    init {
        // Loads the known team logos once. On error it resubscribes through the retry closure,
        // given the line type's update interval in milliseconds.
        logoRepository.getActualTeamLogos()
            .subscribeOn(schedulersProvider.ioScheduler)
            .map(LineViewModelClosure)
            .toObservable()
            .retryWhen(
                ObservableExtRetryWithDelayClosure(
                    null,
                    AtomicReference<Int?>(0),
                    UpdateInterval.fromLineType(payload.lineType),
                    TimeUnit.MILLISECONDS))
            .subscribe { rxTeamLogos.accept(it.toOptional()) }
            .addTo(scopesProvider.onClearDisposables)

        // Downloads logos only for the teams that are not known yet
        rxTeamLogos.filterSome()
            .switchMap { teamLogos ->
                rxFetchBundle.map(LineViewModelClosure3x1)
                    .filterSuccess()
                    .map(LineViewModelClosure3x2(teamLogos))
            }
            .observeOn(schedulersProvider.computationScheduler)
            .switchMapCompletable { (teamLogos, eventTeamIds) ->
                when (val notDownloadedTeamIds = eventTeamIds.filterNot(teamLogos::containsKey)) {
                    // Matching is by list equality, so any empty list completes at once and no
                    // request is made.
                    emptyList<Int>() -> Completable.complete()
                    else -> downloadAndUpdateTeamIds(notDownloadedTeamIds)
                }
            }
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)

        // combineLatest emits only after every source has a value, and rxRefreshTournaments passes
        // only Some. After a FULL fetch or a discipline change, the state is therefore held until
        // the fetch supplies a tournament set. throttleLast keeps at most one state per 100 ms.
        Observables.combineLatest(
            rxFetchBundle,
            rxRefreshTournaments.filterSome(),
            rxSelectedDiscipline,
            rxInProgressTournaments,
            betDelegate.betUC.rxItemStates,
            rxQuoteChanges,
            rxExpandedEvents,
            rxLineFilter,
            Observables.combineLatest(
                themeManager.rxThemeId,
                rxTeamLogos
            )
        )
            .throttleLast(100, TimeUnit.MILLISECONDS)
            .observeOn(schedulersProvider.computationScheduler)
            .map { (
                bundle,
                tournaments,
                discipline,
                inProgressTournaments,
                couponDimmingItems,
                quoteChanges,
                expandedEvents,
                lineFilter,
                themeState) ->
                LineViewModelUtil.map(
                    bundle,
                    lineFilter,
                    tournaments,
                    payload.lineType,
                    discipline,
                    inProgressTournaments,
                    appFeatures,
                    couponDimmingItems,
                    quoteChanges,
                    expandedEvents,
                    pendingScrollAwaiting,
                    themeState.first,
                    themeState.second.toNullable(),
                    dateFormatFactory)
            }
            .observeOn(schedulersProvider.uiScheduler)
            .doOnSubscribe {
                // The coupon mode bar stays hidden until the first state arrives. After that it is
                // shown only when the state has disciplines.
                betDelegate.setCouponModeBarCanBeVisibleAccordingToContainer(false)
            }
            .subscribe({ lineState ->
                betDelegate.setCouponModeBarCanBeVisibleAccordingToContainer(!lineState.disciplines.isEmpty())
                when {
                    // An empty item list first tries to move to another discipline. For example,
                    // if discipline A is selected and has no events, the disciplines are [A, B]
                    // and the filter accepts B, then B is selected. The screen keeps its previous
                    // state until B's data arrives.
                    lineState.items.isEmpty() -> {
                        if (findAndSwitchNextDiscipline(lineState)) {
                            // Reached only when no other discipline exists, so the empty-state
                            // placeholder replaces the list.
                            state.value = LineState(emptyList(), listOf(
                                ProblemStateVO(
                                    ImageVO.Attribute(R.attr.empty_state_binoculars),
                                    StringVO.Resource(R.string.events_empty),
                                    false
                                )))
                        }
                    }
                    else -> {
                        state.value = lineState
                    }
                }
            }, LineViewModelClosure8)
            .addTo(scopesProvider.onClearDisposables)

        // switchMap drops the running timer on every new bundle and starts a fresh one. postValue
        // is used because the timer may emit off the main thread.
        rxFetchBundle
            .switchMap {
                Observable.concat(
                    rxTimer(20, UpdateInterval.fromLineType(payload.lineType))
                        .map(LineViewModelClosure9x1),
                    Observable.just(TimerIndicatorInfo(true, 0f))
                )
            }
            .subscribe { updateInterval.postValue(it) }
            .addTo(scopesProvider.onClearDisposables)

        // Turns each fetch bundle into a compound update bundle and derives the quote changes from
        // it.
        rxFetchBundle
            .observeOn(schedulersProvider.computationScheduler)
            .filter(LineViewModelClosure11)
            .map(LineViewModelClosure12)
            .map(LineViewModelClosure13)
            .doOnNext {
                // Stored before the quote changes are emitted, so selectQuote sees events and
                // quotes that match what is on screen.
                lastCompoundUpdateBundle = it
                betDelegate.updateCouponItems(eventsUpdateInfo = it.eventsUpdateInfo)
            }
            .map(LineViewModelClosure15)
            .pairs(emptyMap())
            .map(LineViewModelClosure16)
            .subscribe(rxQuoteChanges::accept, LineViewModelClosure18)
            .addTo(scopesProvider.onClearDisposables)
    }

    /**
     * Returns true when there is no other discipline to switch to.
     */
    private fun findAndSwitchNextDiscipline(lineState: LineState): Boolean {
        // The relay is created with a default value, so value is non-null here.
        val lineFilter = rxLineFilter.value!!
        val selectedDiscipline = rxSelectedDiscipline.value?.toNullable()
        // First pass: the first discipline other than the current one that the active filter
        // accepts.
        val nextFilteredDiscipline = lineState.disciplines.firstOrNull { vo -> vo.data.id != selectedDiscipline?.id && lineFilter.disciplinesFilter(vo.data) }
        if (nextFilteredDiscipline != null) {
            selectDiscipline(nextFilteredDiscipline.data, true)
            return false
        }

        // Second pass ignores the filter and resets it to EmptyFilter before switching. The
        // selectedFilter LiveData is not updated here.
        val nextDiscipline = lineState.disciplines.firstOrNull { vo -> vo.data.id != selectedDiscipline?.id }
        if (nextDiscipline != null) {
            rxLineFilter.accept(EmptyFilter)
            selectDiscipline(nextDiscipline.data, true)
            return false
        }

        return true
    }

    /**
     * A FULL fetch clears the tournament set, which pauses state updates until the new set
     * arrives.
     */
    override fun fetchData(type: FetchApproach) {
        if (type == FetchApproach.FULL) {
            rxRefreshTournaments.accept(None)
        }

        fetchData(type, false)
        // Cleared after the first public call, whatever the fetch type.
        isFirstFetch = false
    }

    private fun fetchData(type: FetchApproach, scrollToSelectedDiscipline: Boolean) {
        // Cancels any fetch still running, so only the latest result reaches the relays.
        fetchDisposable.clear()

        when (type) {
            // FULL starts again from a default bundle. PARTIAL keeps the previous bundle but marks
            // its disciplines as Loading. NONE leaves the bundle alone, so nothing downstream
            // reacts until the result arrives.
            FetchApproach.FULL -> {
                rxFetchBundle.accept(FetchBundle())
            }
            FetchApproach.PARTIAL -> {
                rxFetchBundle.accept(rxFetchBundle.value!!.copy(resDisciplines = Resource.Loading()))
            }
            FetchApproach.NONE -> { }
        }

        // The arguments are a snapshot of the relays at call time. Changes made later apply only
        // to the next fetch.
        LineViewModelUtil.getFetchBundleObservable(
            disciplineRepository = disciplineRepository,
            payload = payload,
            isFirstFetch = isFirstFetch,
            selectedDiscipline = rxSelectedDiscipline.value?.toNullable(),
            tournamentRepository = tournamentRepository,
            tempRefreshTournaments = rxRefreshTournaments.value?.toNullable()?.toSet(),
            eventRepository = eventRepository,
            logoRepository = logoRepository,
            scrollToSelectedDiscipline = scrollToSelectedDiscipline,
            allFilters = allFilters,
            previousFetchBundle = rxFetchBundle.value!!,
            selectedFilter = selectedFilter.value)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
            .subscribe { (tournamentsToQuery, fetchBundle, selectedDiscipline) ->
                pendingScrollAwaiting = fetchBundle.isPendingScrollRequired
                // The filter bar is shown only for a successful bundle with more than one filter
                // option.
                val filterVisible = fetchBundle.isSuccess && fetchBundle.availableFilters.size > 1
                // Assigning only on change avoids redundant LiveData notifications to observers.
                if (isFilterVisible.value != filterVisible) isFilterVisible.value = filterVisible
                if (availableFilters.value != fetchBundle.availableFilters) availableFilters.value = fetchBundle.availableFilters
                // The fetch result covers every opened tournament, so none is in progress any
                // more.
                rxInProgressTournaments.accept(emptySet())

                // The discipline is replaced only when the result names one, otherwise the current
                // one is kept.
                selectedDiscipline?.let {
                    rxSelectedDiscipline.accept(it.toOptional())
                }

                // A fresh mutable set is used, so in-place edits by selectTournament never touch
                // the fetch result's own collection.
                rxRefreshTournaments.accept(tournamentsToQuery.toMutableSet().toOptional())

                // Accepted last, so the other relays already hold matching values when the bundle
                // reaches the combined chain.
                rxFetchBundle.accept(fetchBundle)
            }
            .addTo(fetchDisposable)
    }

    override fun selectSubEvents(mainEventId: Int) {
        // Toggles the event's membership. A new immutable set is emitted, so the relay never
        // exposes the set being edited.
        val oldSet = rxExpandedEvents.value!!.toMutableSet()
        if (oldSet.contains(mainEventId)) oldSet.remove(mainEventId) else oldSet.add(mainEventId)
        rxExpandedEvents.accept(oldSet.toSet())
    }

    override fun selectDiscipline(discipline: LineDisciplineData) {
        selectDiscipline(discipline, false)
    }

    private fun selectDiscipline(discipline: LineDisciplineData, scrollTo: Boolean) {
        // Resets the scroll flag, compound bundle, tournament set, expanded events and in-progress
        // tournaments. It then runs a PARTIAL fetch for the new discipline. The None tournament
        // set holds state updates until that fetch completes.
        rxSelectedDiscipline.accept(discipline.toOptional())
        pendingScrollAwaiting = false
        lastCompoundUpdateBundle = LineCompoundUpdateBundle()
        rxRefreshTournaments.accept(None)
        rxExpandedEvents.accept(setOf())
        rxInProgressTournaments.accept(setOf())
        fetchData(FetchApproach.PARTIAL, scrollTo)
    }

    /**
     * Does nothing while the tournament set is None. Otherwise a tap toggles the tournament
     * between open and closed.
     */
    override fun selectTournament(tournament: LineTournamentVO) {
        (rxRefreshTournaments.value as? Some)?.let { refresh ->
            val oldSet = rxInProgressTournaments.value!!.toMutableSet()
            // An open tournament is closed locally without a fetch. Its ID leaves both sets and
            // its main events are removed from the bundle.
            when (tournament.data.id in refresh.value) {
                true -> {
                    refresh.value.remove(tournament.data.id)
                    oldSet.remove(tournament.data.id)

                    rxInProgressTournaments.accept(oldSet)

                    rxFetchBundle.value!!.associateEventBundle
                        .let { it as? Resource.Success }
                        ?.data
                        ?.let { success ->
                            val tournamentMainEvents = success.tournamentMainEvents.toMutableMap()
                            // The removed main events, or null if the bundle had none for this
                            // tournament.
                            val removedMainEvents = tournamentMainEvents.remove(tournament.data.id)
                            rxFetchBundle.accept(
                                rxFetchBundle.value!!.copy(
                                    associateEventBundle = Resource.Success(success.copy(tournamentMainEvents = tournamentMainEvents),
                                        source = Resource.Source.ACTIVE)))

                            // Also collapses any sub-event lists that were expanded under the
                            // removed main events.
                            if (removedMainEvents != null && removedMainEvents.isNotEmpty()) {
                                val expand = rxExpandedEvents.value!!.toMutableSet()
                                expand.removeAll(removedMainEvents.map { it.eventId })
                                rxExpandedEvents.accept(expand.toSet())
                            }
                        }

                    // The same set instance, changed in place, is accepted again so that
                    // subscribers see the change.
                    rxRefreshTournaments.accept(refresh)
                }
                else -> {
                    // A closed tournament is added to both sets. A NONE fetch then loads its
                    // events and keeps the current bundle on screen.
                    refresh.value.add(tournament.data.id)
                    oldSet.add(tournament.data.id)
                    rxInProgressTournaments.accept(oldSet)
                    fetchData(FetchApproach.NONE)
                }
            }
        }
    }

    override fun selectQuote(quote: QuoteVO) {
        try {
            // Both lookups use the last compound bundle. A missing event or quote throws
            // IllegalStateException through error(), which is caught below, so the tap is only
            // logged.
            val event = lastCompoundUpdateBundle.events[quote.eventId]
                ?: error("Event with id ${quote.eventId} was not found")

            val couponItem = lastCompoundUpdateBundle.quotes[quote.compositeQuoteID]
                ?: error("Quote with id ${quote.compositeQuoteID} was not found")

            // Live lines report bets as Live, and all other lines report them as Line.
            val source = if (payload.lineType == LineType.LIVE) BetSource.Live else BetSource.Line
            betDelegate.selectCouponItem(event, couponItem, source)
        } catch (e: IllegalStateException) {
            Timber.e(e)
        }
    }

    override fun selectFilter(filter: LineFilterFactory.Data?) {
        val selectedDiscipline = rxSelectedDiscipline.value?.toNullable()
        // A null selection falls back to the line type's no-filter option.
        val lineFilter = filterFactory.create(filter ?: when (payload.lineType) {
            LineType.UPCOMING -> lineUpcomingNoFilter
            LineType.LIVE -> lineLiveNoFilter
        })

        when {
            // The current discipline is rejected by the new filter, so another discipline has to
            // be found.
            selectedDiscipline != null && !lineFilter.disciplinesFilter(selectedDiscipline) -> {
                val disciplines = rxFetchBundle.value!!.resDisciplines
                    .let { it as? Resource.Success }
                    ?.data
                    ?: return
                rxLineFilter.accept(lineFilter)
                val newDiscipline = disciplines.firstOrNull { lineFilter.disciplinesFilter(it) }

                // The first accepted discipline is selected, with a scroll to it. Its PARTIAL
                // fetch replaces the NONE fetch below. If no discipline is accepted, the code
                // falls through and keeps the old discipline with the new filter applied.
                if (newDiscipline != null) {
                    if (selectedFilter.value != filter) selectedFilter.value = filter
                    selectDiscipline(newDiscipline, true)
                    return
                }
            }
            else -> {
                rxLineFilter.accept(lineFilter)
            }
        }

        if (selectedFilter.value != filter) selectedFilter.value = filter
        // A NONE fetch is made with the new selectedFilter, and the current bundle stays shown
        // meanwhile.
        fetchData(FetchApproach.NONE)
    }

    override fun resetScrollTo() {
        // Clears the flag, so later state mappings do not ask for a scroll again.
        pendingScrollAwaiting = false
    }

    override fun onCleared() {
        // Unregisters the bet delegate and cancels any running fetch before the base class clears
        // its own disposables.
        betDelegate.unregister()
        fetchDisposable.clear()
        super.onCleared()
    }

    private fun downloadAndUpdateTeamIds(teamIds: Collection<Int>): Completable =
        logoRepository.getLogosByTeamIds(teamIds)
            .subscribeOn(schedulersProvider.ioScheduler)
            .map { resource ->
                // Merges downloaded logos into the known ones; requested teams without a logo are stored as null
                fun merge(data: Map<Int, TeamLogo>): HashMap<Int, TeamLogo> {
                    // Starts from the logos known now, so a download adds to the map and never
                    // shrinks it.
                    val merged = HashMap(rxTeamLogos.value?.toNullable() ?: emptyMap())
                    merged.putAll(data)
                    teamIds.forEach { teamId ->
                        if (!data.containsKey(teamId)) {
                            // Requested teams with no logo are stored as null keys, so containsKey
                            // marks them as known and they are not requested again. For example,
                            // requesting [1, 2] and receiving {1: logo} adds 1 → logo and 2 →
                            // null.
                            @Suppress("UNCHECKED_CAST")
                            (merged as MutableMap<Int, TeamLogo?>)[teamId] = null
                        }
                    }
                    return merged
                }

                // Keeps the resource's variant and metadata, and merges only where the resource
                // carries data.
                when (resource) {
                    is Resource.Success -> Resource.Success(merge(resource.data), resource.source)
                    is Resource.Loading -> Resource.Loading(resource.data?.let { merge(it) }, resource.isForced)
                    is Resource.Error -> Resource.Error(
                        resource.errorCode,
                        resource.errorValue,
                        resource.errorMessage,
                        resource.data?.let { merge(it) })
                    is Resource.Failure -> Resource.Failure(
                        resource.throwable,
                        resource.resolver,
                        resource.data?.let { merge(it) })
                }
            }
            .observeOn(schedulersProvider.uiScheduler)
            .doOnSuccess { resource ->
                if (resource is Resource.Success<*>) {
                    // Only a Success publishes the merged map. Emitting it restarts the
                    // missing-team check, which now finds these teams known.
                    rxTeamLogos.accept((resource.data as HashMap<Int, TeamLogo>).toOptional())
                }
            }
            .ignoreElement()
}
