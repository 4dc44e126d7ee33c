/*
 * Backs a World Cup screen by merging the overview, news, outcomes-and-events table and footer
 * streams into one list of view objects posted to `state`. Each table result from `worldCupDataUC`
 * rebuilds lookup maps and decides whether search is offered. The selection methods later use
 * those maps to build routing payloads or hand quotes to the bet delegate. `onStart` reloads data
 * per locale and runs a refresh countdown, and both subscriptions are disposed on stop. Most
 * interface members are forwarded to injected delegates through Kotlin class delegation.
 */
package com.solrerix.worldcup.impl.fon.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.solrerix.core.common.data.Tuple4
import com.solrerix.ui.core.common.ext.asVO
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.footer.api.FooterState
import com.solrerix.worldcup.api.domain.model.WorldCupPlayOffStandingEvent
import com.solrerix.worldcup.api.domain.uc.IWorldCupDataUC
import com.solrerix.worldcup.api.ui.data.WorldCupEventDetailsPayload
import com.solrerix.worldcup.api.ui.data.WorldCupPayload
import com.solrerix.worldcup.impl.fon.R
import com.solrerix.worldcup.impl.fon.ui.data.TableType
import com.solrerix.worldcup.impl.fon.ui.data.WorldCupSearchState
import com.solrerix.worldcup.impl.fon.ui.data.WorldCupToolbarState
import com.solrerix.worldcup.impl.fon.ui.delegate.IWorldCupNewsVMDelegate
import com.solrerix.worldcup.impl.fon.ui.delegate.IWorldCupOutcomesAndEventsTableVMDelegate
import com.solrerix.worldcup.impl.fon.ui.delegate.IWorldCupOverviewVMDelegate
import com.solrerix.worldcup.impl.fon.ui.mapper.IWorldCupViewModelPlayOffMapper
import com.solrerix.worldcup.impl.fon.ui.widget.WorldCupOutcomesAndEventsHeaderVO
import com.solrerix.worldcup.impl.fon.ui.widget.playoff.WorldCupPlayOffEventVO
import com.meldalor.betting.api.domain.data.CarouselItemPayload
import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.core.api.ui.locale.ILocaleManager
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.data.TimerIndicatorInfo
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.core.commons.utils.rxTimer
import com.meldalor.core.sportbook.api.SportbookConst
import com.meldalor.core.sportbook.api.coupon.CouponEvent
import com.meldalor.core.sportbook.api.coupon.toCouponEvent
import com.meldalor.core.sportbook.api.event.CompositeMarketID
import com.meldalor.core.sportbook.api.event.Event
import com.meldalor.core.sportbook.api.event.EventQuote
import com.meldalor.core.sportbook.api.event.EventTime
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.core.sportbook.api.quote.domain.Quote
import com.meldalor.core.sportbook.api.sponsorlogo.provider.ISponsorLogoProvider
import com.meldalor.core.sportbook.api.timer.data.EventTimeState
import com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui.SponsorLoadingVO
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.coupon.api.domain.data.BetSource
import com.meldalor.event.api.ui.data.EventPayload
import com.meldalor.feature.favoriteteam.api.domain.usecase.ICheckedFavoriteTeamFlagsObservableUC
import com.meldalor.feature.favoriteteam.api.ui.data.IFavoriteFlagLoaderProvider
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.footer.impl.fon.ext.toVoWithTopDivider
import com.meldalor.line.impl.fon.ui.delegate.ILineBottomSheetBetVMDelegate
import com.meldalor.line.impl.fon.ui.delegate.LineBottomSheetBetVMDelegate
import com.meldalor.line.impl.fon.ui.internal.ISportViewModelCommonMapper
import com.meldalor.navigation.api.screen.BaseScreenPayload
import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsVMDelegate
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

/**
 * Members not overridden in the body come from the `by` delegates. Several overrides below forward
 * to the same delegate instance explicitly.
 */
internal class WorldCupViewModel @Inject constructor(
    unauthorizedControlsVMDelegate: IUnauthorizedControlsVMDelegate,
    private val betDelegate: LineBottomSheetBetVMDelegate,
    private val outcomesAndEventsTableDelegate: IWorldCupOutcomesAndEventsTableVMDelegate,
    private val worldCupNewsVMDelegate: IWorldCupNewsVMDelegate,
    private val worldCupOverviewVMDelegate: IWorldCupOverviewVMDelegate,
    private val localeManager: ILocaleManager,
    private val worldCupDataUC: IWorldCupDataUC,
    private val checkedFavouriteTeamFlagsObservableUC: ICheckedFavoriteTeamFlagsObservableUC,
    private val appMetaInfo: IAppMetaInfo,
    private val sportCommonMapper: ISportViewModelCommonMapper,
    private val playOffVMMapper: IWorldCupViewModelPlayOffMapper,
    private val savedStateHandle: SavedStateHandle,
    private val sponsorLogoProvider: ISponsorLogoProvider,
    private val favouriteTeamFlagLoaderProvider: IFavoriteFlagLoaderProvider,
    private val footerVMDelegate: IFooterVMDelegate,
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
) : BaseViewModel(scopesProvider, schedulersProvider),
    IWorldCupWorldCupViewModel,
    IWorldCupOutcomesAndEventsTableVMDelegate by outcomesAndEventsTableDelegate,
    IWorldCupNewsVMDelegate by worldCupNewsVMDelegate,
    IWorldCupOverviewVMDelegate by worldCupOverviewVMDelegate,
    IUnauthorizedControlsVMDelegate by unauthorizedControlsVMDelegate,
    IFooterVMDelegate by footerVMDelegate,
    ILineBottomSheetBetVMDelegate by betDelegate {

    // Replaced as a whole map on each successful table emission, never mutated in place.
    // `@Volatile` makes a new reference written on the stream's thread visible to selection calls
    // on other threads.
    @Volatile
    private var eventsByEventID: Map<Int, Event> = emptyMap()
    // A null stage name is stored as an empty string, so a missing entry and an unnamed stage both
    // yield "" in `selectEvent`.
    @Volatile
    private var stageNamesByEventID: Map<Int, String> = emptyMap()
    // The key type is nullable because `eventID` is nullable on play-off events. Entries with a
    // null ID are filtered out before `associateBy`, so no null key is ever stored.
    @Volatile
    private var playOffEventsByEventID: Map<Int?, WorldCupPlayOffStandingEvent> = emptyMap()

    // Read once at construction. A missing "payload" entry makes creating the view model throw.
    private val payload: WorldCupPayload =
        savedStateHandle.get<WorldCupPayload>("payload")
            ?: throw UninitializedPropertyAccessException("${WorldCupPayload::class.java.canonicalName} missing")

    // Only checked and cleared when the payload redirects to results. For any other redirect it
    // simply stays true.
    private var isInitialUpdate = true

    // Used as the first part of toolbar titles built in `selectEvent` and `selectPlayOffEvent`.
    @Volatile
    private var worldCupCaption: String = ""

    // Starts with the same value that each countdown cycle in `startAutoUpdates` ends with.
    override val updateInterval: MutableLiveData<TimerIndicatorInfo> =
        MutableLiveData(
            TimerIndicatorInfo(
                true,
                0F
            )
        )
    override val toolbarState: MutableLiveData<WorldCupToolbarState> =
        MutableLiveData(WorldCupToolbarState.OVERVIEW)
    override val searchState: MutableLiveData<WorldCupSearchState> =
        MutableLiveData(WorldCupSearchState.Unavailable)
    override val state: MutableLiveData<List<IViewObject>> = MutableLiveData()
    override val routingEvent: SingleLiveEvent<BaseScreenPayload> = SingleLiveEvent()
    override val favouriteTeamFlags = MutableLiveData<List<IImageVO>>()
    override val scrollToPositionEvent = SingleLiveEvent<Int>()

    init {
        // Set synchronously so the list shows a loader before any delegate stream has emitted.
        showSponsorLoading()
        // `doOnNext` runs before the `subscribe` lambda for the same emission, so the maps are
        // already current when search state is posted. A failed result leaves the previous maps
        // untouched.
        worldCupDataUC.rxWorldCupTable
            .doOnNext { worldCupTableResult ->
                if (worldCupTableResult is FallibleInstance.Success) {
                    worldCupTableResult.instance.let { worldCupTable ->
                            worldCupCaption = worldCupTable.caption ?: ""
                            // If two schedule items share an event ID, the later item's stage name
                            // wins.
                            stageNamesByEventID = worldCupTable.scheduleItems?.associate {
                                it.event.eventID to (it.stageName ?: "")
                            } ?: emptyMap()
                            // Missing sources are dropped and the rest are flattened in this
                            // order. `associateBy` keeps the last event for a duplicate ID. For
                            // example, event 7 present in both `scheduleItems` and
                            // `tournamentDiscipline` ends up mapped to the `tournamentDiscipline`
                            // copy.
                            eventsByEventID = listOf(
                                worldCupTable.scheduleItems?.map { it.event },
                                worldCupTable.outcomesDiscipline?.tournaments?.flatMap { it.events },
                                worldCupTable.tournamentDiscipline?.tournaments?.flatMap { it.events },
                                worldCupTable.specialBetsDiscipline?.tournaments?.flatMap { it.events }
                            ).filterNotNull()
                                .flatten()
                                .associateBy { it.eventID }
                            // `playOff` itself is dereferenced without a null check; only
                            // `playOffStandings` may be absent.
                            playOffEventsByEventID = (worldCupTable.playOff.playOffStandings
                                ?.flatMap { standing -> standing.events }
                                ?.filter { it.eventID != null }
                                ?: emptyList())
                                .associateBy { it.eventID }
                        }
                }
            }
            .subscribe { worldCupTableResult ->
                if (worldCupTableResult is FallibleInstance.Success) {
                    // IDs are collected in tournament, outcomes, special-bets order, and
                    // duplicates across disciplines are kept.
                    val tournamentIDs = listOf(
                        worldCupTableResult.instance.tournamentDiscipline,
                        worldCupTableResult.instance.outcomesDiscipline,
                        worldCupTableResult.instance.specialBetsDiscipline
                    )
                        .filterNotNull()
                        .flatMap { discipline -> discipline.tournaments.map { it.tournamentID } }

                    // Search is offered only when at least one tournament exists. A table with
                    // disciplines but no tournaments still ends as Unavailable.
                    if (tournamentIDs.isNotEmpty()) {
                        searchState.postValue(WorldCupSearchState.Available(tournamentIDs))
                    } else {
                        searchState.postValue(WorldCupSearchState.Unavailable)
                    }
                } else {
                    // A failed table load also disables search, even if an earlier load had
                    // enabled it.
                    searchState.postValue(WorldCupSearchState.Unavailable)
                }
            }
            .addTo(scopesProvider.onClearDisposables)

        // `combineLatest` waits until all four streams have emitted once, then re-emits whenever
        // any of them changes, reusing the latest value from the others.
        Observables.combineLatest(
            rxOverviewState,
            rxNewsState,
            rxOutcomesAndEventsTableState,
            rxFooterState
        ) { t1, t2, t3, t4 -> Tuple4(t1, t2, t3, t4) }
            .map { (worldCupSchedule, worldCupNews, worldCupTable, footer) ->
                val footerVO = if (footer is FooterState.Enabled) {
                    // Only an enabled footer contributes view objects; any other footer state adds
                    // nothing.
                    footer.toVoWithTopDivider()
                } else listOf()
                val list = worldCupSchedule + worldCupNews + worldCupTable + footerVO
                // A single `ProblemStateVO` in any section replaces the whole screen. For example,
                // a working overview plus a failing news section still shows only the retry
                // problem state.
                val errorVO: ProblemStateVO? = list.firstOrNull { it is ProblemStateVO } as? ProblemStateVO
                // An empty combined list is treated the same as an error and also produces the
                // problem state.
                if (errorVO == null && list.isNotEmpty()) {
                    // On success a 300 dip divider with a fixed ID is appended after the footer as
                    // the last item.
                    list + DividerVO.Horizontal(
                        id = "world_cup_events_footer",
                        backgroundColor = IColorVO.Attribute(R.attr.color_bg_page_100),
                        height = ISizeVO.Dip(300)
                    )
                } else listOf(
                    ProblemStateVO(
                        title = IStringVO.Resource(R.string.world_cup_empty_title_events_are_unavailable),
                        retryButtonEnabled = true,
                        retryButtonText = IStringVO.Resource(R.string.retry_loading)
                    )
                )
            }
            .subscribe { viewObjects ->
                state.postValue(viewObjects)
                // The header position is searched for only on the first combined emission. Because
                // the flag is cleared even when no header is found, later emissions never trigger
                // a scroll.
                if (isInitialUpdate && payload.redirectTo == WorldCupPayload.WorldCupRedirect.RESULTS) {
                    val headerPosition = viewObjects.indexOfFirst {
                        it is WorldCupOutcomesAndEventsHeaderVO
                    }
                    // A result of -1 (no header) and 0 (header already at the top) both skip the
                    // scroll and the toolbar switch.
                    if (headerPosition > 0) {
                        scrollToPositionEvent.postValue(headerPosition)
                        setToolbarState(WorldCupToolbarState.OUTCOMES_AND_EVENTS)
                    }

                    isInitialUpdate = false
                }
            }
            .addTo(scopesProvider.onClearDisposables)

        // Connects the favourite team flags stream to `favouriteTeamFlags` for the lifetime of the
        // view model.
        checkedFavouriteTeamFlagsObservableUC.rxCheckedFavoriteTeamFlags.subscribeTo(favouriteTeamFlags)
    }

    override fun onStart() {
        super.onStart()

        // Registered in `onStopDisposables`, so it is re-subscribed on every start.
        // `distinctUntilChanged` skips repeated identical locales. `switchMapCompletable` drops an
        // unfinished update when the locale changes.
        localeManager.rxLocale
            .distinctUntilChanged()
            .switchMapCompletable {
                worldCupDataUC.update(it.language)
            }
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
            .subscribe()
            .addTo(scopesProvider.onStopDisposables)

        // Also tied to the stop scope, so the countdown pauses while the screen is stopped and
        // restarts on the next start.
        startAutoUpdates()
        setScreen(ScreenKind.WORLD_CUP)
    }

    private fun showSponsorLoading() {
        // Uses `value` rather than `postValue`, so this must run on the main thread, as it does
        // from `init` and `retryLoading`.
        state.value = listOf(
            SponsorLoadingVO(
                sponsorLogo = sponsorLogoProvider.nextLogo,
                appVariant = appMetaInfo.appVariant,
                shouldUseWorldCupLoader = appMetaInfo.appVariant == AppVariant.PARIBET_RU,
                favouriteTeamLoaderVO = favouriteTeamFlagLoaderProvider.getNextFlagLoaderVO()
            )
        )
    }

    private fun startAutoUpdates() {
        // Every emission of `rxUpdatedEvent` cancels the running countdown and starts a new one.
        // Ticks are emitted with a false flag, and a final `TimerIndicatorInfo(true, 0F)` closes
        // each cycle.
        worldCupDataUC.rxUpdatedEvent
            .switchMap {
                Observable.concat(
                    rxTimer(20L, SportbookConst.getUpdateInterval(LineType.LIVE))
                        .map { TimerIndicatorInfo(false, it) },
                    Observable.just(TimerIndicatorInfo(true, 0F))
                )
            }
            .flatMap {
                // Only items that request an update trigger a reload in the current locale's
                // language. The item is passed on once that reload completes, so a failed reload
                // never reaches `updateInterval`.
                if (it.requiresDataUpdate) {
                    worldCupDataUC.update(localeManager.locale.language).andThen(Observable.just(it))
                } else {
                    Observable.just(it)
                }
            }
            .observeOn(schedulersProvider.uiScheduler)
            .doOnNext(updateInterval::postValue)
            .subscribe()
            .addTo(scopesProvider.onStopDisposables)
    }

    // Uses `postValue` so it can also be called from the combined-state subscriber off the main
    // thread.
    override fun setToolbarState(worldCupToolbarState: WorldCupToolbarState) {
        toolbarState.postValue(worldCupToolbarState)
    }

    // This method and the next four forward straight to the table delegate, which owns the
    // selection state.
    override fun selectTournament(tournamentID: Int) {
        outcomesAndEventsTableDelegate.selectTournament(tournamentID)
    }

    override fun selectMarket(id: CompositeMarketID) {
        outcomesAndEventsTableDelegate.selectMarket(id)
    }

    override fun selectSpecialMarket(tournamentId: Int, marketId: CompositeMarketID) {
        outcomesAndEventsTableDelegate.selectSpecialMarket(tournamentId, marketId)
    }

    override fun selectTeamFilter(filter: Any) {
        outcomesAndEventsTableDelegate.selectTeamFilter(filter)
    }

    override fun selectTableType(type: TableType) {
        outcomesAndEventsTableDelegate.selectTableType(type)
    }

    override fun onShowHideSubEventsButtonClicked(tournamentID: Int, eventID: Int, isExpanded: Boolean) {
        outcomesAndEventsTableDelegate.onShowHideSubEventsButtonClicked(tournamentID, eventID, isExpanded)
    }

    override fun selectEvent(eventID: Int) {
        // Unknown IDs and events that are not matches are ignored silently, with no routing.
        val event = eventsByEventID[eventID] ?: return
        if (event.eventType.isNotMatch) {
            return
        }

        val stage = stageNamesByEventID[eventID] ?: ""
        // Finished events open the details screen titled "caption. stage". For example, caption
        // "World Cup" and stage "Final" give "World Cup. Final", and a missing stage gives "World
        // Cup. ". All other events open the regular event screen with prefetch info in the current
        // locale's language.
        val eventPayload = if (event.eventTime is EventTime.Finished) {
            WorldCupEventDetailsPayload(
                toolbarTitle = "$worldCupCaption. $stage".asVO(),
                eventId = event.eventID
            )
        } else {
            EventPayload(
                eventId = eventID,
                prefetchInfo = sportCommonMapper.mapEventPrefetchInfo(event, localeManager.locale.language)
            )
        }
        routingEvent.postValue(eventPayload)
    }

    override fun selectSubEvent(eventID: Int, subEventID: Int) {
        val event = eventsByEventID[eventID] ?: return
        // Nothing is routed if the parent event is not cached or has no sub-event with this ID.
        val subEvent = event.subEvents.firstOrNull { it.subEventID == subEventID } ?: return
        routingEvent.postValue(
            EventPayload(
                eventId = eventID,
                subEventId = subEventID,
                eventKind = subEvent.eventKind,
                subEventKindIds = subEvent.subEventKindIds,
                prefetchInfo = sportCommonMapper.mapEventPrefetchInfo(event, localeManager.locale.language)
            )
        )
    }

    override fun selectPlayOffEvent(event: WorldCupPlayOffEventVO) {
        // Finished-ness is taken from the view object's own time state, while the stage name and
        // prefetch info come from the cached play-off event.
        val eventID = event.eventID ?: return
        val worldCupEvent = playOffEventsByEventID[eventID] ?: return

        val eventPayload = if (event.eventTimeState is EventTimeState.Finished) {
            WorldCupEventDetailsPayload(
                toolbarTitle = "$worldCupCaption. ${worldCupEvent.stageName}".asVO(),
                eventId = eventID
            )
        } else {
            EventPayload(
                eventId = eventID,
                lineType = event.lineType,
                prefetchInfo = playOffVMMapper.mapPrefetchInfo(eventID, worldCupEvent)
            )
        }

        routingEvent.postValue(eventPayload)
    }

    override fun selectQuote(quote: Quote) {
        val event = eventsByEventID[quote.eventId] ?: return
        val subEvent = event.subEvents.firstOrNull { subEvent -> subEvent.subEventID == quote.subEventID }
        // A quote without a sub-event is looked up in the event's markets. Otherwise it is looked
        // up in the matching sub-event, and an unknown sub-event yields null.
        val quotesByMarketID = if (quote.subEventID == null) event.quotesByMarketID else subEvent?.quotesByMarketID
        // All market groups are flattened and searched in map order. The first quote with the same
        // ID is used, and if none matches nothing is added to the coupon.
        val eventQuote = quotesByMarketID
            ?.values
            ?.flatten()
            ?.flatMap { it.quotes }
            ?.firstOrNull { q -> q.quoteID == quote.id }
        if (eventQuote != null) {
            betDelegate.selectCouponItem(event.toCouponEvent(), eventQuote, BetSource.Tournament)
        }
    }

    // Only restores the loader view; it starts no data request itself.
    override fun retryLoading() {
        showSponsorLoading()
    }

    // This method and the remaining overrides pass through to the bet delegate unchanged.
    override fun selectSystemType(systemType: Int) {
        betDelegate.selectSystemType(systemType)
    }

    override fun sendShowSystemPushSettingsDialogEvent() {
        betDelegate.sendShowSystemPushSettingsDialogEvent()
    }

    override fun selectCarouselItem(carouselItem: CarouselItemPayload) {
        betDelegate.selectCarouselItem(carouselItem)
    }

    override fun useFreeBet(freeBetId: String?) {
        betDelegate.useFreeBet(freeBetId)
    }

    override fun selectCouponItem(
        event: CouponEvent,
        quote: EventQuote,
        source: BetSource
    ) {
        betDelegate.selectCouponItem(event, quote, source)
    }

    // Read from the bet delegate on every access rather than cached.
    override val useBettingTermsV2: Boolean
        get() = betDelegate.useBettingTermsV2
}
