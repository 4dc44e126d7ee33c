/*
 * Drives the sports line screen. It asks the sport use case to load a table of sections,
 * tournaments and events for the current line type, discipline, tournaments and filter. Each
 * loaded table, together with the user's selections, becomes a LineState posted to the view.
 * Selections are held in behavior relays, and a combined stream throttled to 100 ms maps them
 * through the classic or the table mapper, chosen by the visual event mode. A separate subscriber
 * to the sport table keeps the line type, an event index and the tournament selection in step with
 * what was loaded. Fetches start in onStart and again after selection changes that need new data.
 */
package com.meldalor.line.impl.fon.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.solrerix.core.common.ext.combineLatest
import com.solrerix.ui.core.common.vo.IImageVO
import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.data.RuntimeData
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.core.api.ui.locale.ILocaleManager
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.data.TimerIndicatorInfo
import com.meldalor.core.commons.domain.manager.EventEntry
import com.meldalor.core.commons.domain.manager.IEventEntryRegistrationManager
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.core.commons.utils.rxTimer
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.core.session.api.domain.data.SessionInfo
import com.meldalor.core.sportbook.api.EventLiveFilterInfo
import com.meldalor.core.sportbook.api.SportbookConst
import com.meldalor.core.sportbook.api.bubble.IQuotesCountBubbleVMDelegate
import com.meldalor.core.sportbook.api.coupon.toCouponEvent
import com.meldalor.core.sportbook.api.event.CompositeMarketID
import com.meldalor.core.sportbook.api.event.Event
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.core.sportbook.api.event.StatisticsType
import com.meldalor.core.sportbook.api.event.Tournament
import com.meldalor.core.sportbook.api.event.TranslationType
import com.meldalor.core.sportbook.api.sponsorlogo.provider.ISponsorLogoProvider
import com.meldalor.core.sportbook.commons.ui.vo.scorechange.EventScoreChangeVO
import com.meldalor.core.sportbook.commons.ui.vo.scorechange.TeamScoreChangeVO
import com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui.SponsorLoadingVO
import com.meldalor.coupon.api.domain.data.BetSource
import com.meldalor.event.api.ui.data.EventPayload
import com.meldalor.feature.favoriteteam.api.domain.usecase.ICheckedFavoriteTeamFlagsObservableUC
import com.meldalor.feature.favoriteteam.api.ui.data.IFavoriteFlagLoaderProvider
import com.meldalor.feature.tabbar.api.ui.ITabbarVMDelegate
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.line.api.ui.data.LinePayload
import com.meldalor.line.commons.domain.data.EventFilter
import com.meldalor.line.commons.domain.data.SportTable
import com.meldalor.line.commons.domain.repository.IFilterStatesRepository
import com.meldalor.line.commons.domain.usecase.ISportUC
import com.meldalor.line.commons.ui.data.FetchApproach
import com.meldalor.line.commons.ui.filter.EmptyFilter
import com.meldalor.line.commons.ui.filter.ILineFilter
import com.meldalor.line.commons.ui.filter.LineFilterFactory
import com.meldalor.line.impl.fon.ui.data.LineProblemStateAction
import com.meldalor.line.impl.fon.ui.data.LineState
import com.meldalor.line.impl.fon.ui.data.TournamentInfo
import com.meldalor.line.impl.fon.ui.delegate.ILineBottomSheetBetVMDelegate
import com.meldalor.line.impl.fon.ui.delegate.LineBottomSheetBetVMDelegate
import com.meldalor.line.impl.fon.ui.filter.*
import com.meldalor.line.impl.fon.ui.internal.ISportViewModelClassicMapper
import com.meldalor.line.impl.fon.ui.internal.ISportViewModelCommonMapper
import com.meldalor.line.impl.fon.ui.internal.ISportViewModelTableMapper
import com.meldalor.line.impl.fon.ui.vo.LineClassicEventVO
import com.meldalor.line.impl.fon.ui.vo.table.LineTableEventVO
import com.meldalor.menu.item.type.api.IMenuStateVMDelegate
import com.meldalor.navigation.api.screen.BaseScreenPayload
import com.meldalor.top.api.ui.data.TopPayload
import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsVMDelegate
import com.meldalor.visualsettings.api.VisualEventMode
import com.meldalor.visualsettings.api.repository.IVisualFavoriteSettingsRepository
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.gojuno.koptional.rxjava2.filterSome
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.Observables

import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.UninitializedPropertyAccessException

import timber.log.Timber

/**
 * Several interfaces are met by delegation, so calls such as flushSingleBetToCoupon,
 * setQuotesCountBubbleDisabled and consumeQuotesCountBubble, and members such as rxFooterState,
 * come from these delegates or the base class. betDelegate is also kept as a field because init,
 * onQuoteClicked and onCleared call it directly.
 */
@Suppress("LargeClass")
internal class LineViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
    unauthorizedControlsVMDelegate: IUnauthorizedControlsVMDelegate,
    private val sportUC: ISportUC,
    private val filterFactory: LineFilterFactory,
    private val appFeatures: IAppFeatures,
    private val betDelegate: LineBottomSheetBetVMDelegate,
    private val sponsorLogoProvider: ISponsorLogoProvider,
    private val favouriteTeamFlagLoaderProvider: IFavoriteFlagLoaderProvider,
    private val favoriteSettingsRepository: IVisualFavoriteSettingsRepository,
    private val sessionWatcher: ISessionController.Watcher,
    private val appMetaInfo: IAppMetaInfo,
    eventEntryRegistration: IEventEntryRegistrationManager,
    private val runtimeData: RuntimeData,
    private val localeManager: ILocaleManager,
    private val tabbarVMDelegate: ITabbarVMDelegate,
    private val sportTableMapper: ISportViewModelTableMapper,
    private val sportClassicMapper: ISportViewModelClassicMapper,
    private val sportCommonMapper: ISportViewModelCommonMapper,
    private val getCheckedFavouriteTeamFlagsUC: ICheckedFavoriteTeamFlagsObservableUC,
    private val menuStateVMDelegate: IMenuStateVMDelegate,
    private val quotesCountBubbleVMDelegate: IQuotesCountBubbleVMDelegate,
    private val footerVMDelegate: IFooterVMDelegate,
    private val filterStatesRepository: IFilterStatesRepository
) :
    BaseViewModel(scopesProvider, schedulersProvider),
    ILineViewModel,
    ILineBottomSheetBetVMDelegate by betDelegate,
    IUnauthorizedControlsVMDelegate by unauthorizedControlsVMDelegate,
    ITabbarVMDelegate by tabbarVMDelegate,
    IMenuStateVMDelegate by menuStateVMDelegate,
    IQuotesCountBubbleVMDelegate by quotesCountBubbleVMDelegate,
    IFooterVMDelegate by footerVMDelegate
{

    // The screen arguments are required: construction fails with
    // UninitializedPropertyAccessException when the saved state holds nothing under "payload".
    private val payload: LinePayload = savedStateHandle.get<LinePayload>("payload")
        ?: throw UninitializedPropertyAccessException("${LinePayload::class.java.canonicalName} missing")

    // Stays true until a mapper stream sees a successful table. Until then onStart fetches FULL,
    // the request uses the payload line type and the classic mapper receives the payload
    // tournament ID.
    private var isFirstFetch = true
    // Set when the user switches line type. After each successful mapping it is recomputed as
    // whether the current line type differs from the loaded table's line type, and the mappers
    // receive it.
    private var shouldScrollToSelectedDiscipline: Boolean = false

    // Index of every event in the last table that passed de-duplication. It is rebuilt on the I/O
    // side and read by click handlers on the UI thread, hence volatile; the whole map is replaced
    // and never edited.
    @Volatile
    private var eventsByEventID: Map<Int, Event> = mapOf()

    // Current line type: LIVE until the user or a loaded table changes it.
    private val rxLineType: BehaviorRelay<LineType> = BehaviorRelay.createDefault(LineType.LIVE)
    // None means no discipline is chosen. Both selectDiscipline and the use case's own discipline
    // stream write it.
    private val rxSelectedDisciplineID: BehaviorRelay<Optional<Int>> = BehaviorRelay.createDefault(None)
    // Per tournament selected and loaded flags, keyed by tournament ID. None means not known yet.
    // Both mapper streams filter None out, so no new screen state is produced until the sport
    // table subscriber fills it in.
    private val rxSelectedTournamentsInfo: BehaviorRelay<Optional<Map<Int, TournamentInfo>>> = BehaviorRelay.createDefault(None)
    // Expanded sub event lists, as tournament ID to event ID to expanded flag.
    private val rxExpandedEvents: BehaviorRelay<Map<Int, Map<Int, Boolean>>> = BehaviorRelay.createDefault(mapOf())
    private val rxLineFilter: BehaviorRelay<ILineFilter> = BehaviorRelay.createDefault(EmptyFilter)
    private val rxSelectedMarketId: BehaviorRelay<Optional<CompositeMarketID>> = BehaviorRelay.createDefault(None)
    // Per tournament special market choice. The map is mutable and is cleared or edited in place,
    // then re-emitted as the same instance so combineLatest pushes a new combination.
    private val rxSelectedSpecialMarkets: BehaviorRelay<MutableMap<Int, CompositeMarketID>> = BehaviorRelay.createDefault(HashMap())

    // Last visual mode seen. onQuoteClicked reads it to choose between classic and table bet
    // sources.
    private val currentVisualMode: MutableLiveData<VisualEventMode> = MutableLiveData()

    // Holds only the data requests started by fetch, so they can be cancelled on a line type or
    // discipline change without touching other subscriptions. It is itself disposed with the
    // clear-scope disposables.
    private val fetchingDisposable = CompositeDisposable().apply { addTo(scopesProvider.onClearDisposables) }

    override val lineType: MutableLiveData<LineType> = MutableLiveData(LineType.LIVE)
    // Auto update progress for the timer indicator; it starts at 0 percent with no update
    // required.
    override val updateInterval: MutableLiveData<TimerIndicatorInfo> = MutableLiveData(TimerIndicatorInfo(requiresDataUpdate = false, percent = 0f))
    // Starts with a single sponsor loading item, so the first list shown is a loading item until
    // the first mapped state arrives.
    override val state: MutableLiveData<LineState> = MutableLiveData(
        LineState(
            emptyList(),
            items = listOf(
                SponsorLoadingVO(
                    sponsorLogo = sponsorLogoProvider.nextLogo,
                    appVariant = appMetaInfo.appVariant,
                    favouriteTeamLoaderVO = favouriteTeamFlagLoaderProvider.getNextFlagLoaderVO()
                )
            )
        )
    )
    override val toolbarScrollFlag: MutableLiveData<Int> = MutableLiveData(0)

    override val availableFilters: MutableLiveData<List<LineFilterFactory.Data>> = MutableLiveData()
    override val isSportFilterVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    override val isTranslationFilterVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    override val isTranslationFilterEnabled: MutableLiveData<Boolean> = MutableLiveData(false)

    // Seeded from the repository for the initial line type. Property initializers run in order, so
    // rxLineType, declared above, is already set when lineTypeValue is read here.
    override val selectedFilter: MutableLiveData<LineFilterFactory.Data?> = MutableLiveData(filterStatesRepository.getSelectedFilter(lineType = lineTypeValue).toNullable())


    override val openVisualSettingsEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    override val routingEvent: SingleLiveEvent<BaseScreenPayload> = SingleLiveEvent()

    override val favouriteTeamFlags: MutableLiveData<List<IImageVO>> = MutableLiveData()

    // Falls back to LIVE if the relay holds no value.
    private val lineTypeValue: LineType get() { return rxLineType.value ?: LineType.LIVE }

    // Rebuilt on each read: every filter data for the current line type, paired with the filter
    // the factory builds from it. In live mode the statistics filter is included only when the
    // event statistics feature is enabled.
    private val allFilters: Map<LineFilterFactory.Data, ILineFilter> get() {
        val allDataFilters = when (lineTypeValue) {
            LineType.UPCOMING -> lineUpcomingFilters
            LineType.LIVE -> when (appFeatures.eventStatistics.isEnabled) {
                true -> lineLiveFilters + lineLiveStatisticsFilter
                false -> lineLiveFilters
            }
        }
        return allDataFilters.associateWith { filterFactory.create(it) }
    }

    // Keys for the filter stored in runtime data, one per line type, and the onboarding key for
    // the quotes count bubble.
    companion object {
        private const val FILTER_LIVE = "filter_live"
        private const val FILTER_UPCOMING = "filter_upcoming"

        private const val ONBOARDING_KEY_QUOTES_COUNT_LINE = "line_quotes_count_bubble"
    }

    // Classic mode state. combineLatest waits until every source has emitted, then emits again on
    // any change; throttleLast keeps only the newest combination in each 100 ms window, and
    // mapping runs on the computation scheduler.
    private val rxClassicModeStream = Observables
        .combineLatest(
            sportUC.rxSportTable,
            rxSelectedTournamentsInfo.filterSome(),
            rxSelectedDisciplineID,
            rxExpandedEvents,
            rxFooterState
        )
        .throttleLast(100, TimeUnit.MILLISECONDS)
        .observeOn(schedulersProvider.computationScheduler)
        .map { (dataSportTable, selectedTournaments, dataDisciplineID, dataExpandedEvents, footerState) ->
            val selectedFilter = rxLineFilter.value!!
            // The filter, line type and first fetch flags are read from fields at mapping time
            // instead of being combined, so changing any of them alone does not trigger a re-map.
            val lineType = lineTypeValue
            val firstFetch = isFirstFetch
            val shouldScrollToSelectedDiscipline = shouldScrollToSelectedDiscipline
            val initialDisciplineID = payload.disciplineId
            // The payload tournament is passed only until the first successful table has been
            // mapped; later emissions pass null.
            val initialTournamentID = payload.tournamentId.takeIf { firstFetch }

            sportClassicMapper.mapLineState(
                dataSportTable,
                lineType,
                selectedFilter,
                dataDisciplineID,
                selectedTournaments,
                dataExpandedEvents,
                firstFetch,
                shouldScrollToSelectedDiscipline,
                initialDisciplineID,
                initialTournamentID,
                footerState
            ).also {
                // Only a successful table ends the first fetch; Empty and Error leave isFirstFetch
                // true, so the next onStart still fetches FULL. Example: after switching to
                // UPCOMING while the table still holds LIVE data, the scroll flag becomes true;
                // the next UPCOMING table makes it false.
                if (dataSportTable is SportTable.Success) {
                    isFirstFetch = false
                    this.shouldScrollToSelectedDiscipline = (lineTypeValue != dataSportTable.data.lineType)
                }
            }
        }

    // Table mode state: the same sources as classic mode, plus the selected market and the per
    // tournament special markets.
    private val rxTableModeStream = Observables
        .combineLatest(
            sportUC.rxSportTable,
            rxSelectedTournamentsInfo.filterSome(),
            rxSelectedDisciplineID,
            rxExpandedEvents,
            rxSelectedMarketId,
            rxSelectedSpecialMarkets,
            rxFooterState
        )
        .throttleLast(100, TimeUnit.MILLISECONDS)
        .observeOn(schedulersProvider.computationScheduler)
        .map {
                (dataSportTable, selectedTournaments, dataDisciplineID, dataExpandedEvents, dataSelectedMarketID, dataSelectedTournamentsSpecials, footerState) ->
            val selectedFilter = rxLineFilter.value!!
            val lineType = lineTypeValue
            val firstFetch = isFirstFetch
            val shouldScrollToSelectedDiscipline = shouldScrollToSelectedDiscipline
            val initialDisciplineID = payload.disciplineId
            // Unlike classic mode, the payload tournament is always passed, on the first fetch or
            // not.
            val initialTournamentID = payload.tournamentId

            sportTableMapper.mapLineState(
                dataSportTable,
                lineType,
                selectedFilter,
                dataDisciplineID,
                dataSelectedMarketID,
                dataSelectedTournamentsSpecials,
                selectedTournaments,
                dataExpandedEvents,
                firstFetch,
                shouldScrollToSelectedDiscipline,
                initialDisciplineID,
                initialTournamentID,
                footerState
            ).also {
                // Same bookkeeping as the classic stream, so either mode can end the first fetch.
                if (dataSportTable is SportTable.Success) {
                    isFirstFetch = false
                    this.shouldScrollToSelectedDiscipline = (lineTypeValue != dataSportTable.data.lineType)
                }
            }
        }


    init {
        setScreen(ScreenKind.SPORTS)

        // The visual settings prompt is posted only for signed in users whose video identification
        // state is not REQUIRED, and only while the registration has not recorded the entry. A
        // null session info passes the check.
        if (sessionWatcher.isSignedIn) {
            val sessionInfo = sessionWatcher.sessionInfo
            if (sessionInfo?.videoIdentState != SessionInfo.VideoIdentState.REQUIRED &&
                eventEntryRegistration.hasNotHappened(EventEntry.VisualSettingsAppearance)) {
                openVisualSettingsEvent.postValue(Unit)
            }
        }

        // Mirrors the relay into the LiveData, but only on actual changes.
        rxLineType
            .distinctUntilChanged()
            .subscribe(lineType::postValue).addTo(scopesProvider.onClearDisposables)

        // Re-publishes the stored filter of whichever line type is current whenever either stored
        // filter or the line type changes, so the selected filter follows line type switches.
        Observables.combineLatest(
            filterStatesRepository.rxLiveSelectedFilter,
            filterStatesRepository.rxUpcomingSelectedFilter,
            rxLineType
        )
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
            .distinctUntilChanged()
            .subscribe { (liveFilter, upcomingFilter, _) ->
                when(lineTypeValue) {
                    LineType.UPCOMING -> selectedFilter.postValue(upcomingFilter.toNullable())
                    LineType.LIVE -> selectedFilter.postValue(liveFilter.toNullable())
                    else -> selectedFilter.postValue(null)
                }
            }.addTo(scopesProvider.onClearDisposables)

        // Main subscriber to loaded tables. It syncs the line type, rebuilds the event index,
        // updates filter visibility and merges the tournaments of the selected discipline into
        // rxSelectedTournamentsInfo.
        sportUC.rxSportTable
            .distinctUntilChanged { dataSportTable, dataSportTable2 ->
                // disciplineID && result order index may change
                val selectedDisciplineID = rxSelectedDisciplineID.value!!.toNullable()

                // Two tables count as duplicates only when they are equal and, with a discipline
                // selected, the later one is a success whose first section is that discipline.
                // Example: with discipline 3 selected, two equal tables that start with discipline
                // 5 are both passed on.
                if (selectedDisciplineID == null) {
                    dataSportTable == dataSportTable2
                } else {
                    dataSportTable == dataSportTable2
                            && dataSportTable2 is SportTable.Success
                            && dataSportTable2.data.sections.firstOrNull()?.discipline?.disciplineID == selectedDisciplineID
                }
            }

            .doOnNext { dataSportTable ->
                when (dataSportTable) {
                    is SportTable.Success -> {
                        // A table of another line type updates the relay, which in turn moves the
                        // lineType LiveData through its subscriber.
                        if (rxLineType.value != dataSportTable.data.lineType) {
                            rxLineType.accept(dataSportTable.data.lineType)
                        }

                        // Events are indexed across all sections and tournaments; when two events
                        // share an ID, the later one wins.
                        eventsByEventID = dataSportTable.data.sections
                            .flatMap { it.discipline.tournaments }
                            .flatMap { it.events }
                            .associateBy { it.eventID }
                    }
                    is SportTable.Error -> {}
                    is SportTable.Empty -> {}
                }
            }

            .doOnNext {
                // Reads the lineType LiveData, which is set by postValue, rather than the relay.
                when (lineType.value) {
                    LineType.UPCOMING -> {
                        // In upcoming mode the sport filter is shown only over a successful table,
                        // and the full filter list is always published.
                        isSportFilterVisible.postValue(it is SportTable.Success)
                        availableFilters.postValue(allFilters.keys.toList())
                    }
                    else -> {
                        val appVariant = this@LineViewModel.appMetaInfo.appVariant
                        when (appVariant) {
                            // For this variant the translation filter replaces the sport filter,
                            // and no filter list is published here.
                            AppVariant.PARIBET_RU -> {
                                isTranslationFilterVisible.postValue(true)
                                isSportFilterVisible.postValue(false)
                            }
                            else -> {
                                isTranslationFilterVisible.postValue(false)
                                isSportFilterVisible.postValue(it is SportTable.Success)
                                availableFilters.postValue(allFilters.keys.toList())
                            }
                        }
                    }
                }
            }
            .map {
                // Only tournaments reach the subscriber; Empty and Error both give an empty list.
                when (it) {
                    is SportTable.Success -> {
                        it.data.sections
                            .flatMap { section -> section.discipline.tournaments }
                    }
                    is SportTable.Empty -> listOf()
                    is SportTable.Error -> listOf()
                }
            }
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
            .subscribe { tournaments ->
                val selectedDisciplineID = rxSelectedDisciplineID.value!!.toNullable()

                // Keeps only tournaments whose first event belongs to the selected discipline;
                // nothing is kept while no discipline is selected.
                val newTournaments = tournaments
                    .filter { tournament -> tournament.events.isNotEmpty() && selectedDisciplineID != null && tournament.events.first().metaInfo.disciplineID == selectedDisciplineID }
                    .map(Tournament::tournamentID)

                val rxSelectedTournamentsValueOrEmptyMap = rxSelectedTournamentsInfo.value!!.toNullable()

                // With no tournament info yet, every tournament of the discipline starts selected
                // and expanded; otherwise known tournaments are marked loaded while keeping whether
                // they are folded, and new ones are added selected and expanded.
                if (rxSelectedTournamentsValueOrEmptyMap.isNullOrEmpty()) {
                    // An empty result still emits an empty map wrapped as present, which lets the
                    // mapper streams run; the next table then takes this branch again.
                    rxSelectedTournamentsInfo.accept(
                        newTournaments
                            .associateWith { TournamentInfo(tournamentID = it, isSelected = true, isEventsLoaded = true) }
                            .toOptional()
                    )
                } else {
                    val newSelectedTournamentsValue = rxSelectedTournamentsValueOrEmptyMap.toMutableMap()

                    // Example: the current map is {10: not selected, not loaded} and the new
                    // tournaments are [10, 11]. The result is {10: not selected, loaded; 11: both
                    // flags true}.
                    newTournaments.forEach {
                        val itInfo = newSelectedTournamentsValue[it]
                        if (itInfo == null) {
                            newSelectedTournamentsValue[it] = TournamentInfo(it, true, true)
                        } else {
                            newSelectedTournamentsValue[it] = itInfo.copy(isEventsLoaded = true)
                        }
                    }

                    // A new map is emitted, so maps from earlier emissions are left unchanged.
                    rxSelectedTournamentsInfo.accept(newSelectedTournamentsValue.toMap().toOptional())
                }
            }
            .addTo(scopesProvider.onClearDisposables)


        // Switching visual mode disposes the previous mode stream and subscribes to the other, so
        // only one mapper runs at a time.
        favoriteSettingsRepository.getRxViewEventMode()
            .switchMap {
                // The mode is recorded here for onQuoteClicked.
                currentVisualMode.postValue(it)
                when (it) {
                    VisualEventMode.CLASSIC -> rxClassicModeStream
                    VisualEventMode.TABLE -> rxTableModeStream
                }
            }
            .observeOn(schedulersProvider.uiScheduler)
            .doOnSubscribe { betDelegate.setCouponModeBarCanBeVisibleAccordingToContainer(false) }
            .subscribe({
                // The coupon mode bar is hidden on subscribe and shown only when the mapped state
                // has disciplines.
                betDelegate.setCouponModeBarCanBeVisibleAccordingToContainer(it.disciplines.isNotEmpty())
                state.postValue(it)
            }, { err ->
                Timber.e(err)
            }).addTo(scopesProvider.onClearDisposables)


        // Adopts discipline changes made through the use case. Values already held are skipped,
        // which avoids a redundant emission into both mapper streams.
        sportUC.rxSelectedDisciplineID.distinctUntilChanged().subscribe {
            if (rxSelectedDisciplineID.value != it) {
                rxSelectedDisciplineID.accept(it)
            }
        }.addTo(scopesProvider.onClearDisposables)

        getCheckedFavouriteTeamFlagsUC.rxCheckedFavoriteTeamFlags
            .subscribeOn(schedulersProvider.ioScheduler)
            .subscribeTo(favouriteTeamFlags)

        // Computes the quotes count bubble once, on the first table of any kind. It is tied to the
        // stop scope, so it is cancelled if the screen stops first.
        sportUC.rxSportTable
            .firstOrError()
            .flatMapCompletable { Completable.fromAction { calculateQuotesCountBubbleState(ONBOARDING_KEY_QUOTES_COUNT_LINE) } }
            .subscribe()
            .addTo(scopesProvider.onStopDisposables)
    }

    // Each start subscribes to the locale again. Each distinct emission fetches FULL before the
    // first successful table and PARTIAL after it. This subscription and the auto update both end
    // on stop.
    override fun onStart() {
        localeManager.rxLocale
            .distinctUntilChanged()
            .subscribe {
                if (isFirstFetch) {
                    fetch(FetchApproach.FULL)
                } else {
                    fetch(FetchApproach.PARTIAL)
                }
            }.addTo(scopesProvider.onStopDisposables)
        startAutoUpdate()
    }

    override fun fetchData(type: FetchApproach) {
        fetch(type)
    }

    // Order matters here. The pending single bet is flushed before the line changes. The relay is
    // updated before fetch, so RESTART reads the stored filter of the new line. Clearing
    // fetchingDisposable drops requests for the old line.
    override fun selectLineType(lineType: LineType) {
        if (lineTypeValue != lineType) {
            shouldScrollToSelectedDiscipline = true
            flushSingleBetToCoupon()
            rxLineType.accept(lineType)
            fetchingDisposable.clear()
            fetch(FetchApproach.RESTART)
            setQuotesCountBubbleDisabled()
        }
    }

    // A new discipline resets the tournament, market, special market and expansion state.
    // Tournament info becomes None, which holds back the mapper streams until the next table fills
    // it. Re-selecting the same discipline reloads it, with a loading item in place of the list.
    override fun selectDiscipline(disciplineID: Int) {
        val markets = rxSelectedSpecialMarkets.value
        val prevSelectedDisciplineID = rxSelectedDisciplineID.value!!.toNullable()

        if (prevSelectedDisciplineID == null || prevSelectedDisciplineID != disciplineID) {
            rxSelectedDisciplineID.accept(disciplineID.toOptional())
            rxSelectedTournamentsInfo.accept(None)
            rxSelectedMarketId.accept(None)
            // Special markets are cleared in place and the same map is re-emitted.
            markets?.clear()
            markets?.let (rxSelectedSpecialMarkets::accept)
            rxExpandedEvents.accept(mapOf())
            fetchingDisposable.clear()
            fetch(FetchApproach.PARTIAL)
            setQuotesCountBubbleDisabled()
        } else {
            fetch(FetchApproach.UPDATE_CURRENT_DISCIPLINE)
        }
    }

    // The bubble is disabled even when the same market is chosen again; the relay is written only
    // on change.
    override fun selectMarket(id: CompositeMarketID) {
        setQuotesCountBubbleDisabled()
        val newMarketID = id.toOptional()
        if (rxSelectedMarketId.value != newMarketID) {
            rxSelectedMarketId.accept(newMarketID)
        }
    }

    // Edits the shared map in place and re-emits it. No fetch is made, only a re-map in table
    // mode.
    override fun selectSpecialMarket(tournamentId: Int, marketId: CompositeMarketID) {
        rxSelectedSpecialMarkets.value?.let {
            it[tournamentId] = marketId
            rxSelectedSpecialMarkets.accept(it)
        }
    }

    // Does nothing while tournament info is None. Example: with {7 selected}, tapping 7 unselects
    // it and drops its expanded events. Tapping 8 instead adds 8 with both flags true and fetches
    // with 7 and 8 requested.
    override fun selectTournament(tournamentID: Int) {
        val selectedTournaments = rxSelectedTournamentsInfo.value!!.toNullable() ?: return
        val currentTournamentInfo = selectedTournaments[tournamentID]

        // Tapping a selected tournament collapses it and drops its expanded events; any other tap
        // adds it as selected and expanded, and the fetch request itself changes nothing in the
        // state.
        if (currentTournamentInfo != null && currentTournamentInfo.isSelected) {
            val newSelectedTournaments = selectedTournaments.toMutableMap()
            newSelectedTournaments[tournamentID] = currentTournamentInfo.copy(isSelected = false)
            rxSelectedTournamentsInfo.accept(newSelectedTournaments.toOptional())

            val oldExpandedEventsValue = rxExpandedEvents.value!!
            val newExpandedEventsInfoValue = oldExpandedEventsValue.toMutableMap()
            if (newExpandedEventsInfoValue[tournamentID] != null) {
                newExpandedEventsInfoValue.remove(tournamentID)
                rxExpandedEvents.accept(newExpandedEventsInfoValue)
            }
        } else {
            rxSelectedTournamentsInfo.accept((selectedTournaments + mapOf(tournamentID to TournamentInfo(tournamentID = tournamentID, isSelected = true, isEventsLoaded = true))).toOptional())
            // NONE changes no state before building the request, so the updated tournament set is
            // sent as is.
            fetch(FetchApproach.NONE)
        }
    }

    // Only events in the current index can be opened. The live filter info is passed only when the
    // selected filter is live filter data.
    override fun onEventClicked(eventID: Int) {
        eventsByEventID[eventID]?.let { event ->
            routingEvent.postValue(
                EventPayload(
                    eventId = eventID,
                    prefetchInfo = sportCommonMapper.mapEventPrefetchInfo(event, localeManager.locale.language),
                    liveFilterInfo = (selectedFilter.value as? LineFilterFactory.Data.Live)?.filterInfo
                )
            )
        }
    }

    override fun onSubEventClicked(eventID: Int, subEventID: Int) {
        val event = eventsByEventID[eventID] ?: return
        val subEvent = event.subEvents.firstOrNull { it.subEventID == subEventID } ?: return

        // Routing is skipped for events whose type is not a match, even when the sub event exists.
        if (event.eventType.isNotMatch) return

        routingEvent.postValue(
            EventPayload(
                eventId = eventID,
                subEventId = subEventID,
                eventKind = subEvent.eventKind,
                subEventKindIds = subEvent.subEventKindIds,
                prefetchInfo = sportCommonMapper.mapEventPrefetchInfo(event, localeManager.locale.language),
                liveFilterInfo = (selectedFilter.value as? LineFilterFactory.Data.Live)?.filterInfo
            )
        )
    }

    // Example: tournament 4 holds {12: true}; hiding event 12 gives {4: {12: false}}, and other
    // tournaments are untouched.
    override fun onShowHideSubEventsButtonClicked(tournamentID: Int, eventID: Int, isExpanded: Boolean) {
        val expandedEventsForTournament = rxExpandedEvents.value!![tournamentID] ?: mapOf()
        val updatedExpandedEventsForTournament = expandedEventsForTournament.toMutableMap().also {
            it[eventID] = isExpanded
        }
        rxExpandedEvents.accept(rxExpandedEvents.value!! + (tournamentID to updatedExpandedEventsForTournament))
    }

    override fun onQuoteClicked(eventID: Int, subEventID: Int?, quoteId: Int) {
        val event = eventsByEventID[eventID] ?: return

        // A sub event is looked up only when a sub event ID is given. The quote is then searched
        // only in that sub event, so a missing sub event means no quote.
        val subEvent = event.subEvents.firstOrNull { subEventID != null && it.subEventID == subEventID }
        val quote = if (subEventID == null) {
            event.quotesByMarketID.values.flatten()
                .flatMap { it.quotes }
                .firstOrNull { it.quoteID == quoteId }
        } else {
            subEvent?.quotesByMarketID?.values?.flatten()
                ?.flatMap { it.quotes }
                ?.firstOrNull { it.quoteID == quoteId }
        }
        // A smart filter payload always gives Tournament. Otherwise the source is live or line,
        // each split by visual mode, where any mode other than CLASSIC, including none yet, counts
        // as table.
        val betSource = when {
            payload.smartFilterId != null -> BetSource.Tournament
            lineTypeValue == LineType.LIVE -> if (currentVisualMode.value == VisualEventMode.CLASSIC) {
                BetSource.LiveClassic
            } else {
                BetSource.LiveTable
            }
            else -> if (currentVisualMode.value == VisualEventMode.CLASSIC) {
                BetSource.LineClassic
            } else {
                BetSource.LineTable
            }
        }

        // Nothing reaches the coupon when the quote is not found. A sub event quote is added with
        // the sub event as the coupon event.
        quote?.let {
            val couponEvent = subEvent?.toCouponEvent() ?: event.toCouponEvent()
            betDelegate.selectCouponItem(couponEvent, it, betSource)
        }
    }

    // The translation enabled state changes only while the translation filter is visible: it
    // becomes true for the live video filter and false for any other choice.
    override fun selectFilter(filter: LineFilterFactory.Data?) {
        if (isTranslationFilterVisible.value == true &&
            filter == lineLiveVideoFilter
        ) {
            isTranslationFilterEnabled.postValue(true)
        } else if(isTranslationFilterVisible.value == true) {
            isTranslationFilterEnabled.postValue(false)
        }
        // The raw choice, null included, is stored under the key for the current line type.
        if (filter == null) {
            runtimeData.remove(filterKey)
        } else {
            runtimeData.put(filterKey, filter)
        }

        // Null means the no-filter data of the current line type.
        val actualFilter = filter ?: when (lineTypeValue) {
            LineType.UPCOMING -> lineUpcomingNoFilter
            LineType.LIVE -> lineLiveNoFilter
        }

        val lineFilter = filterFactory.create(actualFilter)

        // Computed before the repository is updated, because it compares against the stored value.
        // Example: nothing stored and the factory returns EmptyFilter gives false; a stored live
        // video filter and a null choice gives true. Passing the stored filter back, as fetch
        // does, always gives false, so that call never starts a nested fetch.
        val isChangedFilter: Boolean = (
                filterStatesRepository.getSelectedFilter(lineType = lineTypeValue) !is None || lineFilter !is EmptyFilter) &&
                filterStatesRepository.getSelectedFilter(lineType = lineTypeValue).toNullable() != filter
        rxLineFilter.accept(lineFilter)
        // Updated before fetch, which reads the filter from the repository to build its request.
        filterStatesRepository.acceptFiltersStateIfChanged(
            lineType = lineTypeValue,
            filter = filter.toOptional()
        )
        if (isChangedFilter) {
            fetch(FetchApproach.PARTIAL)
        }
    }

    // Rewrites only the event items with this ID that carry a score change. For each team, the
    // current score and the current special score are each passed twice; all other items stay as
    // they are.
    override fun updateScoreChange(eventID: Int) {
        state.postValue(
            state.value?.let {
                val newState = it.items.map { itemLineVO ->
                    when {
                        itemLineVO is LineTableEventVO && itemLineVO.eventId == eventID -> {
                            itemLineVO.copy(
                                eventScoreChangeVO = itemLineVO.eventScoreChangeVO?.let { eventScoreChangeVO ->
                                    EventScoreChangeVO(
                                        eventId = itemLineVO.eventId,
                                        team1ScoreChangeVO = TeamScoreChangeVO(
                                            eventScoreChangeVO.team1ScoreChangeVO.currentScore,
                                            eventScoreChangeVO.team1ScoreChangeVO.currentScore,
                                            eventScoreChangeVO.team1ScoreChangeVO.currentSpecialScore,
                                            eventScoreChangeVO.team1ScoreChangeVO.currentSpecialScore
                                        ),
                                        team2ScoreChangeVO = TeamScoreChangeVO(
                                            eventScoreChangeVO.team2ScoreChangeVO.currentScore,
                                            eventScoreChangeVO.team2ScoreChangeVO.currentScore,
                                            eventScoreChangeVO.team2ScoreChangeVO.currentSpecialScore,
                                            eventScoreChangeVO.team2ScoreChangeVO.currentSpecialScore
                                        )
                                    )
                                }
                            )
                        }
                        itemLineVO is LineClassicEventVO && itemLineVO.eventId == eventID -> {
                            itemLineVO.copy(
                                eventScoreChangeVO = itemLineVO.eventScoreChangeVO?.let { eventScoreChangeVO ->
                                    EventScoreChangeVO(
                                        eventId = itemLineVO.eventId,
                                        team1ScoreChangeVO = TeamScoreChangeVO(
                                            eventScoreChangeVO.team1ScoreChangeVO.currentScore,
                                            eventScoreChangeVO.team1ScoreChangeVO.currentScore,
                                            eventScoreChangeVO.team1ScoreChangeVO.currentSpecialScore,
                                            eventScoreChangeVO.team1ScoreChangeVO.currentSpecialScore
                                        ),
                                        team2ScoreChangeVO = TeamScoreChangeVO(
                                            eventScoreChangeVO.team2ScoreChangeVO.currentScore,
                                            eventScoreChangeVO.team2ScoreChangeVO.currentScore,
                                            eventScoreChangeVO.team2ScoreChangeVO.currentSpecialScore,
                                            eventScoreChangeVO.team2ScoreChangeVO.currentSpecialScore
                                        )
                                    )
                                }
                            )
                        }
                        else -> itemLineVO
                    }
                }
                it.copy(items = newState)
            }
        )
    }

    // Problem state buttons either apply the matching live filter or route to the top screen;
    // other actions are ignored.
    override fun handleLineProblemStateAction(action: LineProblemStateAction) {
        when (action) {
            LineProblemStateAction.APPLY_MC_FILTER -> selectFilter(lineLiveMatchCenterFilter)
            LineProblemStateAction.APPLY_AUDIO_FILTER -> selectFilter(lineLiveAudioFilter)
            LineProblemStateAction.APPLY_VIDEO_FILTER -> selectFilter(lineLiveVideoFilter)
            LineProblemStateAction.GO_TOP -> routingEvent.postValue(TopPayload())
            else -> {}
        }
    }

    // The bubble is consumed on every stop, after the base class handles the stop.
    override fun onStop() {
        super.onStop()
        consumeQuotesCountBubble(ONBOARDING_KEY_QUOTES_COUNT_LINE)
    }

    // The single bet is flushed and the bet delegate unregistered before the base class clears.
    override fun onCleared() {
        flushSingleBetToCoupon()
        betDelegate.unregister()

        super.onCleared()
    }

    // Each approach first adjusts local state. Every approach then sends a load request built from
    // the selected discipline, the selected tournaments and the stored filter of the current line
    // type.
    @Suppress("LongMethod")
    private fun fetch(type: FetchApproach) {
        when (type) {
            // RESTART clears per line selections and shows a loading item. The stored filter is
            // re-applied through selectFilter, which updates the live filter without fetching
            // again.
            FetchApproach.RESTART -> {
                rxSelectedTournamentsInfo.accept(None)
                rxSelectedMarketId.accept(None)
                val currentSpecials = rxSelectedSpecialMarkets.value
                currentSpecials?.clear()
                currentSpecials?.let(rxSelectedSpecialMarkets::accept)
                selectFilter(filterStatesRepository.getSelectedFilter(lineType = lineTypeValue).toNullable())
                rxExpandedEvents.accept(mapOf())
                state.postValue(LineState.default.copy(
                    items = listOf(
                        SponsorLoadingVO(
                            sponsorLogo = sponsorLogoProvider.nextLogo,
                            appVariant = appMetaInfo.appVariant,
                            favouriteTeamLoaderVO = favouriteTeamFlagLoaderProvider.getNextFlagLoaderVO()
                        )
                    )
                ))

            }
            // FULL seeds the discipline, and the tournament when present, from the payload.
            FetchApproach.FULL -> {
                val initialTournamentID = payload.tournamentId
                val initialDisciplineID = payload.disciplineId

                rxSelectedDisciplineID.accept(initialDisciplineID.toOptional())
                selectFilter(filterStatesRepository.getSelectedFilter(lineType = lineTypeValue).toNullable())

                // The payload tournament starts out selected and expanded.
                if (initialTournamentID != null) {
                    rxSelectedTournamentsInfo.accept(
                        mapOf(Pair(initialTournamentID, TournamentInfo(tournamentID = initialTournamentID, isSelected = true, isEventsLoaded = true)))
                            .toOptional()
                    )
                }
                state.postValue(LineState.default.copy(
                    items = listOf(
                        SponsorLoadingVO(
                            sponsorLogo = sponsorLogoProvider.nextLogo,
                            appVariant = appMetaInfo.appVariant,
                            favouriteTeamLoaderVO = favouriteTeamFlagLoaderProvider.getNextFlagLoaderVO()
                        )
                    )
                ))
            }
            // PARTIAL and NONE only build the request from the current state.
            FetchApproach.PARTIAL -> {

            }
            FetchApproach.NONE -> {

            }
            // Keeps the rest of the state but replaces the list with a loading item; nothing is
            // posted if the state has no value.
            FetchApproach.UPDATE_CURRENT_DISCIPLINE -> {
                state.value?.let {
                    state.postValue(it.copy(
                        items = listOf(
                            SponsorLoadingVO(
                                sponsorLogo = sponsorLogoProvider.nextLogo,
                                appVariant = appMetaInfo.appVariant,
                                favouriteTeamLoaderVO = favouriteTeamFlagLoaderProvider.getNextFlagLoaderVO()
                            )
                        )
                    ))
                }
            }
        }

        val selectedDisciplineID = rxSelectedDisciplineID.value!!.toNullable()
        // Only tournament IDs flagged selected are requested; the set is null while tournament
        // info is None.
        val selectedTournaments = rxSelectedTournamentsInfo.value!!.toNullable()
            ?.values
            ?.filter { it.isSelected }
            ?.map { it.tournamentID }
            ?.toSet()

        val filter = filterStatesRepository.getSelectedFilter(lineType = lineTypeValue).toNullable()
        val eventFilter = when(filter) {
            is LineFilterFactory.Data.Upcoming -> {
                // Hours until start are sent as text; for example, 6 becomes "6".
                filter.hoursUntilStart.toString().let {
                    EventFilter.UpcomingFilter(it)
                }
            }
            is LineFilterFactory.Data.Live -> {
                // Each live filter maps to a translation type, except statistics, which maps to
                // the statistics filter.
                when (filter.filterInfo) {
                    EventLiveFilterInfo.VIDEO -> EventFilter.LiveFilter.Translation(TranslationType.VIDEO)
                    EventLiveFilterInfo.MATCH_CENTER -> EventFilter.LiveFilter.Translation(TranslationType.MATCH_CENTER)
                    EventLiveFilterInfo.AUDIO -> EventFilter.LiveFilter.Translation(TranslationType.AUDIO)
                    EventLiveFilterInfo.STATISTICS -> EventFilter.LiveFilter.Statistics(StatisticsType.BET_RADAR)
                }
            }
            is LineFilterFactory.Data.NoFilter -> null
            null -> null
        }

        // One request is sent per locale emission, and all of them stop when fetchingDisposable is
        // cleared.
        localeManager.rxLocale
            .map(Locale::getLanguage)
            .flatMapCompletable { lang ->
                val smartFilterId = payload.smartFilterId
                // Without a smart filter the line is loaded by line type. With one, it is loaded
                // by smart filter, always with the payload line type.
                if (smartFilterId == null)
                    sportUC.updateByLineType(
                        lang,
                        when {
                            // A first fetch opened from the top screen with a discipline sends no
                            // line type. Other first fetches send the payload line type, and later
                            // fetches send the current one.
                            payload.disciplineFromTop && isFirstFetch -> null
                            isFirstFetch -> payload.lineType
                            else -> lineTypeValue
                        },
                        setOfNotNull(selectedDisciplineID),
                        selectedTournaments,
                        eventFilter
                    )
                else
                    sportUC.updateBySmartFilter(
                        lang,
                        payload.lineType,
                        smartFilterId,
                        setOfNotNull(selectedDisciplineID),
                        selectedTournaments,
                        eventFilter
                    )
            }
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
            .subscribe()
            .addTo(fetchingDisposable)
    }

    // Each new updated line type restarts the countdown with that type's interval. Percent ticks
    // come from rxTimer, then, once it completes, a single item with requiresDataUpdate true. The
    // subscription ends on stop.
    private fun startAutoUpdate() {
        sportUC.rxUpdatedLineType.filterSome()
            .switchMap { lineType ->
                val refreshInterval = SportbookConst.getUpdateInterval(lineType)
                Observable.concat(
                    rxTimer(20, refreshInterval).map { percent ->
                        TimerIndicatorInfo(requiresDataUpdate = false, percent = percent)
                    },
                    Observable.just(TimerIndicatorInfo(requiresDataUpdate = true, percent = 0f))
                )
            }
            .subscribe {
                updateInterval.postValue(it)
            }
            .addTo(scopesProvider.onStopDisposables)
    }

    // Reads the lineType LiveData, which must hold a value, to pick the runtime data key.
    private val filterKey: String get() {
        return when (lineType.value!!) {
            LineType.UPCOMING -> FILTER_UPCOMING
            LineType.LIVE -> FILTER_LIVE
        }
    }
}
