/*
 * Runs the event details screen: it reads an EventPayload from saved state, loads the lineup
 * through the event agent, and merges lineup data, catalogs, statistics, quote changes, bet item
 * states, coupon history and footer state into page, tab and submarket state published through
 * LiveData. The init block wires every Rx stream once, and each stream is either added to
 * scopesProvider.onClearDisposables or passed to subscribeTo. fetch starts a lineup load.
 * handleUiEvent writes user actions into relays such as the selected tab, expanded tables and
 * anchor positions, and those writes re-run the combined mappings. One-shot scroll requests wait
 * in volatile fields until a mapped bundle returns an equal request, and are then cleared. Quote
 * clicks are resolved against the CompoundUpdateBundle cached from the latest successful lineup,
 * so they can only select a quote after at least one successful lineup emission.
 */
package com.meldalor.event.impl.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.solrerix.core.common.ext.combineLatest
import com.solrerix.ui.core.common.vo.IImageVO
import com.meldalor.analytics.api.domain.ProductAnalyticEvent
import com.meldalor.analytics.api.domain.controller.IAnalyticsController
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.data.EventSubscriptionType
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.api.domain.CompositeQuoteID
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.data.TimerIndicatorInfo
import com.meldalor.core.commons.domain.uc.ISystemAppSettingsUC
import com.meldalor.core.commons.ext.filterSuccess
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.core.commons.utils.rxTimer
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.sportbook.api.SportbookConst
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.core.sportbook.api.quote.domain.Quote
import com.meldalor.core.sportbook.api.sponsorlogo.provider.ISponsorLogoProvider
import com.meldalor.core.sportbook.commons.ui.mapper.QuoteChangesMapper
import com.meldalor.coupon.api.domain.data.BetSource
import com.meldalor.coupon.commons.domain.data.WebCouponItem
import com.meldalor.event.api.domain.agent.IEventAgent
import com.meldalor.event.api.domain.model.InternalEventHeaderUiEvent
import com.meldalor.event.api.domain.model.translationagent.audio.NoiseState
import com.meldalor.event.api.domain.repository.IFavoriteCatalogTableRepository
import com.meldalor.event.api.domain.usecase.IEventHeaderUC
import com.meldalor.event.api.domain.usecase.IEventStatisticUC
import com.meldalor.event.api.ui.data.EventPayload
import com.meldalor.event.api.ui.delegate.pippermission.IPictureInPicturePermissionVMDelegate
import com.meldalor.event.api.ui.state.EventHeaderState
import com.meldalor.event.api.ui.state.EventLandscapeState
import com.meldalor.event.api.ui.state.EventToolbarState
import com.meldalor.event.commons.ui.model.EventCatalogTableCompoundID
import com.meldalor.event.commons.ui.model.EventTablesExtraInfo
import com.meldalor.event.impl.ui.catalog.IEventCatalogTableWidgetCreator
import com.meldalor.event.impl.ui.delegate.EventBottomSheetBetVMDelegate
import com.meldalor.event.impl.ui.delegate.IEventBottomSheetBetVMDelegate
import com.meldalor.event.impl.ui.event.EventIncomingUiEvent
import com.meldalor.event.impl.ui.event.EventOutcomingUiEvent
import com.meldalor.event.impl.ui.internal.EventViewModelUtil
import com.meldalor.event.impl.ui.model.CompoundUpdateBundle
import com.meldalor.event.impl.ui.model.EventCommonInfo
import com.meldalor.event.impl.ui.model.EventPageInnerScrollRequest
import com.meldalor.event.impl.ui.model.EventPageScrollRequest
import com.meldalor.event.impl.ui.model.EventPagesState
import com.meldalor.event.impl.ui.model.EventQuotesPage
import com.meldalor.event.impl.ui.model.EventSaleChangeState
import com.meldalor.event.impl.ui.model.EventSubmarketPosition
import com.meldalor.event.impl.ui.model.EventSubmarketsState
import com.meldalor.event.impl.ui.model.EventTabScrollRequest
import com.meldalor.event.impl.ui.model.EventTabsState
import com.meldalor.feature.favoriteteam.api.domain.usecase.ICheckedFavoriteTeamFlagsObservableUC
import com.meldalor.feature.favoriteteam.api.ui.data.IFavoriteFlagLoaderProvider
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.history.api.domain.model.CouponHistoryState
import com.meldalor.history.api.domain.model.CouponSaleState
import com.meldalor.history.api.domain.usecase.ICouponHistoryUC
import com.meldalor.history.api.ui.event.CouponHistoryIncomingUiEvent
import com.meldalor.menu.item.type.api.IMenuStateVMDelegate
import com.meldalor.subscription.api.domain.data.EventSubscription
import com.meldalor.subscription.api.domain.usecase.IEventSubscriptionUC
import com.meldalor.subscription.commons.ui.data.EventSubscriptionState
import com.meldalor.subscription.commons.ui.delegate.IEventSubscriptionErrorNotificationVMDelegate
import com.meldalor.subscription.commons.ui.delegate.IEventSubscriptionNotificationVMDelegate
import com.meldalor.subscription.commons.ui.delegate.IResultSubscriptionNotificationVMDelegateRx
import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsVMDelegate
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.gojuno.koptional.toOptional
import com.google.gson.Gson
import com.jakewharton.rx.replayingShare
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

/**
 * Implements IEventViewModel and forwards the other listed interfaces to injected delegates
 * through Kotlin class delegation. The header and subscription Interaction objects are created
 * once, during construction, from their use cases with the same scopesProvider.
 */
internal class EventViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
    private val eventAgent: IEventAgent,
    eventHeaderUC: IEventHeaderUC,
    eventStatisticsUC: IEventStatisticUC,
    eventSubscriptionUC: IEventSubscriptionUC,
    tableWidgetCreator: IEventCatalogTableWidgetCreator,
    unauthorizedControlsVMDelegate: IUnauthorizedControlsVMDelegate,
    private val couponHistoryUC: ICouponHistoryUC,
    private val betDelegate: EventBottomSheetBetVMDelegate,
    private val eventSubscriptionNotificationVMDelegate: IEventSubscriptionNotificationVMDelegate,
    private val resultSubscriptionNotificationVMDelegate: IResultSubscriptionNotificationVMDelegateRx,
    private val eventSubscriptionErrorNotificationVMDelegate: IEventSubscriptionErrorNotificationVMDelegate,
    private val favoriteCatalogRepository: IFavoriteCatalogTableRepository,
    private val appMetaInfo: IAppMetaInfo,
    private val systemAppSettingsUC: ISystemAppSettingsUC,
    private val sponsorLogoProvider: ISponsorLogoProvider,
    private val checkedFavouriteTeamFlagsObservableUC: ICheckedFavoriteTeamFlagsObservableUC,
    private val favouriteFlagLoaderProvider: IFavoriteFlagLoaderProvider,
    private val menuIteVMDelegate: IMenuStateVMDelegate,
    private val analyticsController: IAnalyticsController,
    private val footerVMDelegate: IFooterVMDelegate,
    private val gson: Gson,
    private val appFeatures: IAppFeatures,
    private val pictureInPicturePermissionVMDelegate: IPictureInPicturePermissionVMDelegate,
    private val dateFormatFactory: IDateFormatFactory,
) : BaseViewModel(
    scopesProvider,
    schedulersProvider,
),
    IEventViewModel,
    IEventBottomSheetBetVMDelegate by betDelegate,
    IEventSubscriptionNotificationVMDelegate by eventSubscriptionNotificationVMDelegate,
    IResultSubscriptionNotificationVMDelegateRx by resultSubscriptionNotificationVMDelegate,
    IEventSubscriptionErrorNotificationVMDelegate by eventSubscriptionErrorNotificationVMDelegate,
    IEventHeaderUC.Interaction by eventHeaderUC.createInteraction(scopesProvider),
    IEventSubscriptionUC.Interaction by eventSubscriptionUC.createInteraction(scopesProvider),
    IUnauthorizedControlsVMDelegate by unauthorizedControlsVMDelegate,
    IMenuStateVMDelegate by menuIteVMDelegate,
    IFooterVMDelegate by footerVMDelegate,
    IPictureInPicturePermissionVMDelegate by pictureInPicturePermissionVMDelegate {

    // The screen needs a payload stored under the "payload" key. If it is missing, construction
    // fails with UninitializedPropertyAccessException instead of leaving the payload nullable.
    private val payload: EventPayload = savedStateHandle.get<EventPayload>("payload")
        ?: throw UninitializedPropertyAccessException("${EventPayload::class.java.canonicalName} missing")

    // Holds the events and quotes from the latest successful lineup. It is written on the
    // computation scheduler and read by the click handlers, which is why it is volatile. Until the
    // first write it is an empty bundle, so every click before then is logged as not found.
    @Volatile
    private var lastCompoundUpdateBundle = CompoundUpdateBundle()

    // Becomes true on the first successful lineup and is never reset. The rxLineupData filter and
    // the page mapping both read it.
    @Volatile
    private var isLineupDataShowed = false

    // Set by the ContentVisible UI event, never cleared here, and passed into each page mapping.
    @Volatile
    private var wasContentShown = false

    // Coupon sales as they were at the previous 30-second tick. The next tick compares the current
    // sales against this snapshot to produce the sale change state.
    @Volatile
    private var latestProcessedCouponSalesInfo: Map<String, CouponSaleState> = emptyMap()

    // Flipped to true by OnSubmarketScrolled and read by every later submarket state mapping.
    @Volatile
    private var isSubmarketInitialScrolled = false

    // Coupon history starts collapsed. ToggleCouponHistory flips this value, and each flip re-runs
    // the coupon history mapping.
    private val rxExpandedCouponHistory = BehaviorRelay.createDefault(false)

    // Once lineup data has been shown, later errors are not propagated
    private val rxLineupData = eventAgent.rxLineupData
        .doOnNext { if (it is FallibleInstance.Success) isLineupDataShowed = true }
        .filter { !isLineupDataShowed || it !is FallibleInstance.Error }

    // Successful lineup values only, shared through replayingShare. Subscribers reuse one upstream
    // subscription, and a new subscriber gets the latest value at once. In this class only the
    // coupon event-id filter subscribes to it.
    private val rxPureLineupData = rxLineupData.filterSuccess().replayingShare()

    // Current coupon sales, keyed as EventViewModelUtil.mapCouponHistoryState builds them. It has
    // no initial value, so the sale-change timer does not start until the first filtered coupon
    // history Data arrives.
    private var rxCurrentCouponSalesInfo =
        BehaviorRelay.create<Map<String, CouponSaleState>>()
    // Starts Empty so the coupon history combineLatest can emit before any sale change has been
    // computed.
    private val rxSaleChangeState = BehaviorRelay.createDefault<EventSaleChangeState>(EventSaleChangeState.Empty)
    // The coupon history mapping, the 30-second interval and the 10-second reset timer all run on
    // this scheduler.
    private val saleChangesScheduler = schedulersProvider.computationScheduler

    // startWith(None) lets the page combineLatest emit before any event catalog arrives. A missing
    // catalog reaches the mapper as null.
    private val rxEventCatalog = eventAgent.rxEventCatalog.map { it.toOptional() }.startWith(None)

    // Same pattern as the event catalog: None first, so the page mapping does not wait for the
    // sport catalog.
    private val rxSportCatalog = eventAgent.rxSportCatalog.map { it.toOptional() }.startWith(None)

    // Id of the selected tab. It stays None until a tab is chosen or the mapper reports an actual
    // tab. Every accept re-runs the page mapping, which is how pending scroll requests reach the
    // pages.
    private val rxOptSelectedTab = BehaviorRelay.createDefault<Optional<String>>(None)

    // Expanded flag per catalog table. Each toggle puts a new map into the relay rather than
    // changing the current one.
    private val rxExpandableTables =
        BehaviorRelay.createDefault<Map<EventCatalogTableCompoundID, Boolean>>(emptyMap())

    // Custom widget mode per table. A table toggled for the first time is stored as false (see
    // ToggleTableWidgetMode).
    private val rxTablesCustomWidgetMode =
        BehaviorRelay.createDefault<Map<EventCatalogTableCompoundID, Boolean>>(emptyMap())

    // Selected item id for each selectable widget id, filled by OnSelectableItemSelected.
    private val rxSelectableWidgetState = BehaviorRelay.createDefault<Map<String, String>>(emptyMap())

    // Starts at UPCOMING, the same default used wherever lineup data carries no line type.
    override val lineTypeLiveState = MutableLiveData(LineType.UPCOMING)

    override val tabItems = MutableLiveData<EventTabsState>(EventTabsState.Hidden)

    // Until the refresh timer stream emits, the indicator shows requiresDataUpdate true at 0
    // percent.
    override val updateInterval = MutableLiveData(TimerIndicatorInfo(true, 0f))

    // Its value at the moment of each coupon history emission is passed to EventViewModelUtil.map.
    @Volatile
    private var isScrollToTopRequested = false

    // Pending page scroll, set by OnTabSelected. It is kept until a mapped pages state carries an
    // equal request, then cleared, so a throttled-away emission cannot lose it.
    @Volatile
    private var pageScrollRequest: EventPageScrollRequest? = null

    // Pending tab-strip scroll, set by OnPageSelectedBySwipe. It is cleared once an
    // EventTabsState.Data carries an equal request.
    @Volatile
    private var tabScrollRequest: EventTabScrollRequest? = null

    // Pending scroll inside the current tab, set by scrollToPosInCurrentTab. It is cleared only
    // when the bundle returns a non-null equal request.
    @Volatile
    private var pageInnerScrollRequest: EventPageInnerScrollRequest? = null

    // Stays Hidden until the submarket mapping emits.
    override val submarketState = MutableLiveData<EventSubmarketsState>(EventSubmarketsState.Hidden)

    // Submarket anchor positions from the latest page bundle. It is None until the first bundle
    // arrives.
    private val rxSubmarketAnchorsItems = BehaviorRelay.createDefault(None as Optional<List<EventSubmarketPosition>>)
    // Visible top and bottom list positions. Scrolling sets them and an anchor click clears them,
    // so the submarket state follows either the scroll or the chosen anchor.
    private val rxTopBottomVisiblePositions = BehaviorRelay.createDefault(None as Optional<EventViewModelUtil.AnchorTopBottomPositions>)
    // Anchor chosen by a click or by the bundle's lookingForSubMarketId. Any change of visible
    // positions clears it.
    private val rxOptSelectedAnchorId = BehaviorRelay.createDefault(None as Optional<String>)

    // Built once. It is used as the initial pages value and also passed into every page mapping.
    private val cachedSponsorLoadingVOState = EventPagesState.loadingState(
        sponsorLogoProvider = sponsorLogoProvider,
        appVariant = appMetaInfo.appVariant,
        favouriteFlagLoaderProvider = favouriteFlagLoaderProvider,
    )

    override val pages = MutableLiveData(cachedSponsorLoadingVOState)

    override val toolbarState = MutableLiveData<EventToolbarState>()

    override val headerState = MutableLiveData<EventHeaderState>()

    override val noiseState = MutableLiveData<NoiseState>()

    override val headerLandscapeState = MutableLiveData<EventLandscapeState>()

    override val requestedOrientation = MutableLiveData<Int>()

    override val eventCommonInfo = MutableLiveData<EventCommonInfo>()

    // Outgoing one-off events, posted from handleUiEvent.
    override val uiEvent: MutableLiveData<EventOutcomingUiEvent> = SingleLiveEvent()

    // Stays Disabled until event subscriptions, a successful lineup and the full-subscription flag
    // have all emitted.
    override val eventSubscription = MutableLiveData<EventSubscriptionState>(EventSubscriptionState.Disabled)

    override val createTicketEvent: SingleLiveEvent<String> = SingleLiveEvent()

    override val favouriteTeamFlags = MutableLiveData<List<IImageVO>>()

    init {
        // Hands the payload's event id, discipline id and screen name to the delegated setters
        // before any stream below is wired.
        setEventId(payload.eventId)
        setDisciplineId(payload.disciplineID)
        setScreen(payload.screenName)

        // Coupon history updating is switched on for the lifetime of this ViewModel and switched
        // off in onCleared.
        couponHistoryUC.toggleUpdating(toggle = true)

        // Prefetch info publishes eventCommonInfo immediately only when both line type and
        // discipline id are present. The prefetch info itself is forwarded either way.
        payload.prefetchInfo?.let { eventInfo ->
            eventInfo.lineType
                ?.let { lineType -> eventInfo.disciplineId
                    ?.let { disciplineId -> eventCommonInfo.value = EventCommonInfo(lineType, disciplineId) }
                }

            setEventPrefetchInfo(payload.prefetchInfo)
        }

        // Live filter info is forwarded only when the payload carries it.
        payload.liveFilterInfo?.let { liveFilterInfo ->
            setEventLiveFilterInfo(liveFilterInfo)
        }

        // Each successful lineup overwrites the prefetch-based eventCommonInfo. A missing line
        // type falls back to UPCOMING, and distinctUntilChanged drops repeated values.
        rxLineupData
            .filterSuccess()
            .map { lineupData ->
                EventCommonInfo(
                    lineType = lineupData.lineType ?: LineType.UPCOMING,
                    disciplineId = lineupData.disciplineId,
                )
            }
            .distinctUntilChanged()
            .subscribeTo(eventCommonInfo)

        // Limits coupon history to the ids of the events in the lineup. distinctUntilChanged
        // avoids resetting the filter when a refresh returns the same ids.
        rxPureLineupData
            .observeOn(schedulersProvider.computationScheduler)
            .map { EventViewModelUtil.getAllEventIds(it) }
            .distinctUntilChanged()
            .subscribe { couponHistoryUC.couponEventsFilter(eventIds = it) }
            .addTo(scopesProvider.onClearDisposables)

        // Only Data states that already carry an event-id filter (Some) are mapped. Coupon history
        // loaded before the filter is applied therefore never reaches the sales relay.
        couponHistoryUC
            .rxCouponHistoryState
            .observeOn(saleChangesScheduler)
            .filter { it is CouponHistoryState.Data }
            .map { it as CouponHistoryState.Data }
            .filter { it.optEventIdsFilter is Some }
            .map { EventViewModelUtil.mapCouponHistoryState(items = it.items) }
            .subscribe(rxCurrentCouponSalesInfo)
            .addTo(scopesProvider.onClearDisposables)

        // Every 30 seconds compares coupon sales with the last processed ones;
        // a coloured sale state is reset 10 seconds later
        rxCurrentCouponSalesInfo
            .take(1)
            .switchMap {
                // The zero initial delay runs the first comparison at once, then every 30 seconds.
                // Because of take(1), only the first coupon value starts the interval, and each
                // tick reads the relay's latest value. For example, at t=0 the comparison against
                // the initially empty snapshot publishes a state. If that state is coloured, the
                // timer emits true at t=10 and the state resets to Empty. At t=30 the switchMap
                // drops any timer still pending.
                Observable.interval(0, 30, TimeUnit.SECONDS, saleChangesScheduler)
                    .switchMap {
                        // The relay holds a value here, because the outer stream starts only after
                        // the relay's first emission.
                        val currentCouponInfo = rxCurrentCouponSalesInfo.value!!
                        EventViewModelUtil.getEventSaleChange(
                            currentCouponInfo = currentCouponInfo,
                            latestCouponInfo = latestProcessedCouponSalesInfo,
                        ).also { rxSaleChangeState.accept(it) }
                            .also {
                                // Stored after the comparison, so the next tick reports only the
                                // changes since this one.
                                latestProcessedCouponSalesInfo = currentCouponInfo
                            }
                            .let { eventSaleChangeState ->
                                Observable
                                    .timer(10, TimeUnit.SECONDS, saleChangesScheduler)
                                    .map {
                                        // Only a coloured state needs to be cleared after the 10
                                        // seconds.
                                        eventSaleChangeState.isColored
                                    }
                            }
                    }
            }
            .subscribe {
                if (it) {
                    // Puts back the neutral state ten seconds after a coloured sale change was
                    // shown.
                    rxSaleChangeState.accept(EventSaleChangeState.Empty)
                }
            }
            .addTo(scopesProvider.onClearDisposables)

        // QuoteChangesMapper derives quote changes from one quote map per successful lineup.
        // Caching the bundle and updating coupon items happen first, in doOnNext, so clicks and
        // the bet sheet use the same quotes the changes were computed from.
        QuoteChangesMapper()
            .createStream(
                rxQuoteMap = rxLineupData
                    .filterSuccess()
                    .observeOn(schedulersProvider.computationScheduler)
                    .map { EventViewModelUtil.getCompoundUpdateBundle(it) }
                    .doOnNext { bundle ->
                        lastCompoundUpdateBundle = bundle
                        // Refreshes existing coupon items with the new event data before the
                        // quotes move on to the mapper.
                        betDelegate.updateCouponItems(bundle.eventsUpdateInfo)
                    }
                    .map { it.quotes },
            )
            .subscribe(
                {
                    // Hands the computed changes to the event agent.
                    eventAgent.setQuoteChanges(quoteChanges = it)
                },
                {
                    // An error ends this stream. It is only logged here.
                    Timber.e(it)
                },
            )
            .addTo(scopesProvider.onClearDisposables)

        // Builds the page state in three nested combineLatest layers. First, coupon history is
        // combined with the expansion flag and the sale change. Second, the table extras are
        // combined and throttled to 100 ms. Third, both are joined with the other sources,
        // thirteen in total, throttled to 200 ms on the computation scheduler, and mapped. Nothing
        // emits until all thirteen sources have emitted, which is why the catalogs and lineup
        // start with None. This layer reads eventAgent.rxLineupData directly, so lineup errors
        // still reach the mapper after content has been shown.
        Observables
            .combineLatest(
                couponHistoryUC.rxCouponHistoryState,
                rxExpandedCouponHistory,
                rxSaleChangeState,
            )
            .map { (couponHistoryState, isCouponHistoryExpanded, saleChangeState) ->
                EventViewModelUtil.map(
                    couponHistoryState,
                    isCouponHistoryExpanded,
                    saleChangeState,
                    isScrollToTopRequested,
                    appFeatures,
                )
            }
            .let { rxCouponHistoryInfoBundle ->
                Observables.combineLatest(
                    rxExpandableTables,
                    rxTablesCustomWidgetMode,
                    favoriteCatalogRepository.favoriteCatalogTables,
                    rxSelectableWidgetState,
                ) { expandedTables, tablesCustomWidgetMode, favoriteTables, selectableWidgetState ->
                    EventTablesExtraInfo(
                        expandedTables,
                        tablesCustomWidgetMode,
                        favoriteTables,
                        selectableWidgetState,
                    )
                }
                    .throttleLatest(100, TimeUnit.MILLISECONDS)
                    .let { rxTablesExtraInfo ->
                        Observables.combineLatest(
                            rxEventCatalog,
                            eventAgent.rxLineupData.map { it.toOptional() }.startWith(None),
                            eventStatisticsUC.rxEventStatistics,
                            eventAgent.rxOutrightTournaments,
                            eventAgent.rxLogos,
                            betDelegate.betUC.rxItemStates,
                            eventAgent.rxQuoteChanges,
                            rxOptSelectedTab,
                            rxTablesExtraInfo,
                            rxCouponHistoryInfoBundle,
                            eventHeaderUC.rxEventIsNotFound,
                            rxFooterState,
                            rxSportCatalog,
                        )
                    }
            }
            .observeOn(schedulersProvider.computationScheduler)
            .throttleLatest(200, TimeUnit.MILLISECONDS)
            .map {
                (
                    optEventCatalog,
                    optLineupData,
                    optStatistics,
                    optOutrightTournaments,
                    logos,
                    itemStates,
                    quoteChanges,
                    optSelectedTab,
                    tablesExtraInfo,
                    couponHistoryInfoBundle,
                    isEventNotFound,
                    footerState,
                    optSportCatalog,
                ) ->
                EventViewModelUtil.map(
                    payload,
                    optEventCatalog.toNullable(),
                    optLineupData.toNullable(),
                    logos,
                    tableWidgetCreator,
                    itemStates,
                    quoteChanges,
                    optSelectedTab,
                    tablesExtraInfo,
                    tabScrollRequest,
                    pageScrollRequest,
                    pageInnerScrollRequest,
                    wasContentShown,
                    couponHistoryInfoBundle,
                    isLineupDataShowed,
                    optOutrightTournaments.toNullable(),
                    cachedSponsorLoadingVOState,
                    optStatistics.toNullable(),
                    gson,
                    footerState,
                    appFeatures,
                    dateFormatFactory,
                )
            }
            .observeOn(schedulersProvider.uiScheduler)
            .subscribe(
                { bundle ->
                    bundle.lookingForSubMarketId?.let {
                        // When the mapper asks for a submarket, it goes through the normal
                        // anchor-click handling, so the relays change exactly as they would for a
                        // user click.
                        handleUiEvent(EventIncomingUiEvent.OnAnchorClicked(id = it))
                    }
                    // The anchors feed the submarket state stream further down.
                    rxSubmarketAnchorsItems.accept(bundle.submarketPositions.toOptional())

                    tabItems.value = bundle.tabsState
                    pages.value = bundle.pagesState
                    // A request is cleared only once the rendered state contains it. A newer
                    // request set in the meantime is not equal to it, so it survives.
                    if (bundle.pagesState.pageScrollRequest == pageScrollRequest) {
                        pageScrollRequest = null
                    }
                    (bundle.tabsState as? EventTabsState.Data)?.let {
                        // The tab request is compared only when tabs are in their Data state.
                        // Hidden tabs leave it pending.
                        if (it.tabScrollRequest == tabScrollRequest) {
                            tabScrollRequest = null
                        }
                    }
                    // The inner scroll request is cleared only after a bundle has actually carried
                    // it.
                    if (bundle.pageInnerScrollRequest != null &&
                        bundle.pageInnerScrollRequest == pageInnerScrollRequest) {
                        pageInnerScrollRequest = null
                    }

                    // The actual tab is written back only when it differs. Writing the same id
                    // would re-run the page mapping again for no reason.
                    val selectedTab = rxOptSelectedTab.value?.toNullable()
                    bundle.actualSelectedTab?.let {
                        if (it != selectedTab) {
                            rxOptSelectedTab.accept(it.toOptional())
                        }
                    }
                },
                {
                    // Logs the error. After this the page state stream has ended and stops
                    // updating.
                    Timber.e(it)
                },
            )
            .addTo(scopesProvider.onClearDisposables)

        // Builds the subscription state from the stored subscription of the main event. When none
        // is stored, it uses a NO_FAVORITE subscription built from the lineup's team and
        // tournament data.
        Observables
            .combineLatest(
                eventSubscriptionUC.rxEventSubscriptions,
                eventAgent.rxLineupData.filterSuccess(),
                eventSubscriptionUC.rxIsFullSubscriptionAvailable,
            )
            .map { (subscriptions, eventData, isFullSubscriptionAvailable) ->
                var subscriptionType = subscriptions[eventData.mainEvent.eventId]?.subscriptionType
                EventSubscriptionState.Available(
                    subscription =
                    subscriptions[eventData.mainEvent.eventId]
                        ?.let { eventSubscription ->
                            val skSubscriptionType =
                                when {
                                    // An EVENT_START subscription on an event that is already live
                                    // is shown as FAVORITE.
                                    subscriptionType == EventSubscriptionType.EVENT_START &&
                                            eventData.mainEvent.lineType == LineType.LIVE ->
                                        EventSubscriptionType.FAVORITE

                                    // A stored subscription with no type is shown as NO_FAVORITE.
                                    subscriptionType == null -> EventSubscriptionType.NO_FAVORITE

                                    else -> subscriptionType
                                }
                            // Keeps the stored fields but replaces the type and the line type. The
                            // line type falls back to UPCOMING.
                            eventSubscription.copy(
                                subscriptionType = skSubscriptionType,
                                lineType = eventData.mainEvent.lineType ?: LineType.UPCOMING,
                            )
                        }
                        ?: EventSubscription(
                            eventId = eventData.mainEvent.eventId,
                            team1 = eventData.mainEvent.team1Name,
                            team2 = eventData.mainEvent.team2Name,
                            team1Id = eventData.mainEvent.team1Id,
                            team2Id = eventData.mainEvent.team2Id,
                            subscriptionType = EventSubscriptionType.NO_FAVORITE,
                            tournamentTitle = eventData.mainEvent.tournamentInfo.tournamentName,
                            tournamentId = eventData.mainEvent.tournamentInfo.tournamentId,
                            disciplineId = eventData.mainEvent.tournamentInfo.disciplineId,
                            lineType = eventData.mainEvent.lineType ?: LineType.UPCOMING,
                        ),
                    isFullSubscriptionAvailable = isFullSubscriptionAvailable,
                )
            }
            .subscribeTo(eventSubscription)

        // Drives the refresh indicator. For each successful, unfinished lineup it runs rxTimer
        // with a 20 ms interval and the line type's update interval from SportbookConst as its
        // maximum, mapping each value to a percent, then emits one requiresDataUpdate=true.
        // switchMap cancels the running timer whenever a new lineup value arrives.
        eventAgent.rxLineupData.switchMap {
            if (it is FallibleInstance.Success && !it.instance.isEventFinished) {
                Observable.concat(
                    rxTimer(
                        intervalMillis = 20L,
                        maxMillis = SportbookConst.getUpdateInterval(
                            lineType = it.instance.lineType ?: LineType.UPCOMING,
                        ),
                    ).map { t ->
                        TimerIndicatorInfo(requiresDataUpdate = false, percent = t)
                    },
                    Observable.just(TimerIndicatorInfo(requiresDataUpdate = true, percent = 0f)),
                )
            } else {
                // Errors and finished events show 0 percent and request no update.
                Observable.just(TimerIndicatorInfo(requiresDataUpdate = false, percent = 0f))
            }
        }.subscribeTo(updateInterval)

        // Errors also map to UPCOMING, so a failed load can switch the line type back to UPCOMING.
        eventAgent.rxLineupData
            .map { fallible ->
                if (fallible is FallibleInstance.Success) {
                    fallible.instance.lineType ?: LineType.UPCOMING
                } else {
                    LineType.UPCOMING
                }
            }
            .subscribe { newLineType ->
                if (newLineType != lineTypeLiveState.value) {
                    // postValue is called only on a change. The comparison reads the current
                    // value, which does not yet include a value still being posted.
                    lineTypeLiveState.postValue(newLineType)
                }
            }
            .addTo(scopesProvider.onClearDisposables)

        // Repeated orientation values are dropped.
        eventHeaderUC.rxRequestedOrientation
            .distinctUntilChanged()
            .subscribeTo(requestedOrientation)

        eventHeaderUC
            .rxToolbarState
            .subscribeTo(toolbarState)

        eventHeaderUC
            .rxHeaderLandscapeState
            .subscribeTo(headerLandscapeState)

        eventHeaderUC
            .rxHeaderState
            .subscribeTo(headerState)

        eventHeaderUC
            .rxNoiseState
            .subscribeTo(noiseState)

        // Quotes clicked in the header go through the same cached-bundle lookup as quotes clicked
        // in pages.
        eventHeaderUC
            .rxClickedQuote
            .subscribe { quote ->
                onQuoteClicked(quote)
            }
            .addTo(scopesProvider.onClearDisposables)

        couponHistoryUC
            .rxCreateTicketEvent
            .subscribeTo(createTicketEvent)

        checkedFavouriteTeamFlagsObservableUC
            .rxCheckedFavoriteTeamFlags
            .subscribeTo(favouriteTeamFlags)

        // Recomputes the submarket state from the visible positions, the anchors and the selected
        // anchor. throttleLast emits only the last combination in each 100 ms window.
        Observables
            .combineLatest(
                rxTopBottomVisiblePositions.distinctUntilChanged(),
                rxSubmarketAnchorsItems,
                rxOptSelectedAnchorId,
            )
            .throttleLast(100, TimeUnit.MILLISECONDS)
            .observeOn(schedulersProvider.computationScheduler)
            .map { (anchorsData, submarkets, optionalId) ->
                EventViewModelUtil.getSubmarketsState(
                    submarkets = submarkets.toNullable(),
                    topBottomPositions = anchorsData.toNullable(),
                    selectedAnchorId = optionalId.toNullable(),
                    isSubmarketInitialScrolled = isSubmarketInitialScrolled,
                )
            }
            .doOnError {
                // The error is logged at debug level before it reaches subscribeTo.
                Timber.d(it.toString())
            }
            .subscribeTo(submarketState)

        rxShowPiPModePermissionNotification
            .subscribe {
                // Each emission of the delegated permission stream sends the picture-in-picture
                // permission dialog event.
                sendPictureInPicturePermissionDialogEvent()
            }
            .addTo(scopesProvider.onClearDisposables)
    }

    // Prefetched line type and discipline id take precedence over the argument and the payload's
    // discipline id. The load runs on the io scheduler and the callback on the UI scheduler. Every
    // call adds a new subscription, and earlier loads are not cancelled. With withLoading, the
    // callback also asks the header to reload translations.
    override fun fetch(withLoading: Boolean, lineType: LineType) {
        eventAgent
            .loadLineup(
                eventId = payload.eventId,
                lineType = payload.prefetchInfo?.lineType ?: lineType,
                disciplineId = payload.prefetchInfo?.disciplineId ?: payload.disciplineID,
            )
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
            .subscribe {
                if (withLoading) {
                    handleUiEvent(InternalEventHeaderUiEvent.ReloadTranslations)
                }
            }
            .addTo(scopesProvider.onClearDisposables)
    }

    override fun handleUiEvent(event: CouponHistoryIncomingUiEvent): Unit {
        // Delegates to the coupon history use case, subscribes to the returned stream, and ties it
        // to the ViewModel's lifetime.
        couponHistoryUC.handleUiEvent(incomingEvent = event)
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)
    }

    override fun handleUiEvent(event: EventIncomingUiEvent): Unit {
        when (event) {
            is EventIncomingUiEvent.OnDescriptionClicked -> {
                uiEvent.postValue(
                    EventOutcomingUiEvent.ShowTextInfo(
                        title = event.title,
                        info = event.info,
                    ),
                )
            }
            is EventIncomingUiEvent.OnTabSelected -> {
                // A tab selected before any pages exist is ignored, and so is an unknown tab id
                // (index -1).
                val pagesState = pages.value ?: return
                pagesState.pages
                    .indexOfFirst { it.id == event.id }
                    .takeIf { it != -1 }
                    ?.let { index ->
                        val selectedPage = pagesState.pages[index]
                        // Reserved quote pages cannot be reached by selecting their tab.
                        if (selectedPage is EventQuotesPage && selectedPage.isReservedPage) {
                            return
                        }

                        // Scrolls smoothly only when the user picked the tab.
                        pageScrollRequest = EventPageScrollRequest(
                            pageIndex = index,
                            smoothScroll = event.selectedByUser,
                        )

                        // Accepting the tab re-runs the page mapping, which carries the pending
                        // page scroll into the pages state.
                        rxOptSelectedTab.accept(event.id.toOptional())
                    }
            }
            EventIncomingUiEvent.RetryFetchDataset -> {
                // Retries with the current line type, or UPCOMING when none is set.
                fetch(withLoading = true, lineType = lineTypeLiveState.value ?: LineType.UPCOMING)
            }
            is EventIncomingUiEvent.OnQuoteClicked -> {
                onQuoteClicked(quote = event.quote)
            }
            is EventIncomingUiEvent.OnWebQuoteClicked -> {
                onWebQuoteClicked(couponItem = event.json)
            }
            is EventIncomingUiEvent.FavoriteTableChanged -> {
                if (event.isFavorite) {
                    // The add or delete call returns a stream that is subscribed below in either
                    // case.
                    favoriteCatalogRepository.addOrReplace(item = event.tableId)
                } else {
                    favoriteCatalogRepository.delete(item = event.tableId)
                }
                    .subscribe()
                    .addTo(scopesProvider.onClearDisposables)
            }
            is EventIncomingUiEvent.ToggleTableVisibility -> {
                // Copies the map and puts the copy into the relay, so a map that was already
                // emitted is never changed.
                rxExpandableTables.value!!.let { lastCache ->
                    lastCache.toMutableMap()
                }
                    .also { cache -> cache[event.tableId] = event.isExpanded }
                    .let { rxExpandableTables.accept(it) }
            }
            is EventIncomingUiEvent.ToggleTableWidgetMode -> {
                rxTablesCustomWidgetMode.value!!
                    .toMutableMap()
                    .also {
                        // Flips the stored mode; a table without an entry becomes false. For
                        // example: unset becomes false, false becomes true, true becomes false.
                        it[event.tableId] = it[event.tableId]?.not() ?: false
                    }
                    .let { rxTablesCustomWidgetMode.accept(it) }
            }
            is EventIncomingUiEvent.OnPageSelectedBySwipe -> {
                // Ignored when no pages exist yet or the swiped index is out of range.
                val page = (pages.value ?: return).pages.getOrNull(event.index) ?: return

                // Swiping onto a reserved quote page changes neither the tab nor the scroll.
                if (page is EventQuotesPage && page.isReservedPage) {
                    return
                }
                // Moves the tab strip to follow the swiped page.
                tabScrollRequest = EventTabScrollRequest(
                    tabIndex = event.index,
                    smoothScroll = event.smooth,
                )

                rxOptSelectedTab.accept(page.id.toOptional())
            }
            EventIncomingUiEvent.ContentVisible -> {
                // Stays true for the rest of the ViewModel's life.
                wasContentShown = true
            }
            EventIncomingUiEvent.ToggleCouponHistory -> {
                // Flips the expansion flag. The relay always holds a value because it was created
                // with a default.
                rxExpandedCouponHistory.accept(!rxExpandedCouponHistory.value!!)
            }
            is EventIncomingUiEvent.OnTopBottomPositionsChanged -> {
                // Scrolling drops the clicked anchor, so the visible positions decide the
                // submarket state again.
                rxOptSelectedAnchorId.accept(None)

                rxTopBottomVisiblePositions.accept(
                    EventViewModelUtil.AnchorTopBottomPositions(
                        topVisiblePosition = event.topVisiblePosition,
                        bottomVisiblePosition = event.bottomVisiblePosition,
                        isChangeByScroll = event.isChangedByScroll,
                        scrollDirection = event.scrollDirection,
                    ).toOptional()
                )
            }
            is EventIncomingUiEvent.OnSelectableItemSelected -> {
                // Records the selection for this selectable widget in a fresh copy of the map.
                rxSelectableWidgetState.value!!
                    .toMutableMap()
                    .also {
                        it[event.selectableId] = event.selectedItemId
                    }
                    .let { rxSelectableWidgetState.accept(it) }
            }
            is EventIncomingUiEvent.OnAnchorClicked -> {
                // The mirror of OnTopBottomPositionsChanged: an anchor click sets the anchor and
                // clears the positions.
                rxOptSelectedAnchorId.accept(event.id.toOptional())
                rxTopBottomVisiblePositions.accept(None)
            }
            is EventIncomingUiEvent.OnSubmarketScrolled -> {
                // Once set, it stays true and is passed to each submarket mapping.
                isSubmarketInitialScrolled = true
            }
            is EventIncomingUiEvent.OnPopularsClicked -> {
                uiEvent.postValue(EventOutcomingUiEvent.OpenTop)
            }
        }
    }

    override fun subscribeToEvent(subscriptionType: EventSubscription, shouldSubscribe: Boolean) {
        // Remote subscription types need system notifications. When notifications are off, the
        // push settings dialog is requested instead of subscribing. Other types subscribe
        // regardless.
        val areNotificationsEnabled = systemAppSettingsUC.readAreNotificationsEnabled()

        if (!areNotificationsEnabled && subscriptionType.subscriptionType.isRemoteSubscription()) {
            sendShowSystemPushSettingsDialogEvent()
        } else {
            subscribe(
                subscriptionType,
                shouldSubscribe,
            )
        }
    }

    override fun scrollToPosInCurrentTab(pos: Int) {
        // Accepting the same tab id again forces a page mapping that carries the inner scroll
        // request. Nothing happens when no tab is selected.
        rxOptSelectedTab.value!!.toNullable()?.let { currTabId ->
            pageInnerScrollRequest = EventPageInnerScrollRequest(currTabId, pos)

            rxOptSelectedTab.accept(currTabId.toOptional())
        }
    }

    private fun onWebQuoteClicked(couponItem: String) {
        try {
            // The JSON is parsed into a WebCouponItem and resolved to a CompositeQuoteID, using
            // the cached event's kind and the item's root event id.
            val webCouponItem = gson.fromJson(couponItem, WebCouponItem::class.java)

            // The event must be in the latest cached bundle. Otherwise an IllegalStateException is
            // thrown and logged below.
            val eventData = lastCompoundUpdateBundle.events[webCouponItem.eventId]
                ?: throw IllegalStateException(
                    "Event with id ${webCouponItem.eventId} was not found",
                )

            val quoteId = CompositeQuoteID(
                eventId = webCouponItem.eventId,
                quoteId = webCouponItem.factorId,
                eventKindID = eventData.eventKind,
                parentEventID = webCouponItem.rootEventId,
            )
            // The lookup only succeeds if the built id matches a key in the cached quotes.
            val quoteData = lastCompoundUpdateBundle.quotes[quoteId]

            if (quoteData != null) {
                betDelegate.selectCouponItem(
                    eventData,
                    quoteData,
                    BetSource.Event,
                )
                // Returns after a successful selection, so the not-found exception below is
                // reached only when no quote was found.
                return
            }

            throw IllegalStateException("Quote with id $quoteId was not found")
        } catch (e: IllegalStateException) {
            // Only IllegalStateException is caught here. A missing event or quote ends in a log
            // entry with nothing selected.
            Timber.e(e)
        }
    }

    private fun onQuoteClicked(quote: Quote) {
        try {
            // The quote's event must be in the latest cached bundle, or the click is logged and
            // ignored.
            val eventData = lastCompoundUpdateBundle.events[quote.eventId]
                ?: throw IllegalStateException("Event with id ${quote.eventId} was not found")

            val quoteData = lastCompoundUpdateBundle.quotes[quote.compositeQuoteID]
            if (quoteData != null) {
                // Adds the quote to the coupon first, then reports analytics for the tap.
                betDelegate.selectCouponItem(
                    eventData,
                    quoteData,
                    BetSource.Event,
                )

                analyticsController.sendProductEvent(
                    event = ProductAnalyticEvent(
                        name = when {
                            // The first true flag names the event. A quote that is both
                            // isIndependent and isCombo is reported as
                            // independed_express_quote_tap.
                            quote.isIndependent -> "independed_express_quote_tap"
                            quote.isCombo -> "independed_combo_quote_tap"
                            quote.isComboPart -> "combo_variant_quote_tap"
                            else -> "regular_quote_tap"
                        },
                    ),
                )

                return
            }

            // Reached only when the event exists but its quote is missing from the cache.
            throw IllegalStateException("Quote with id ${quote.compositeQuoteID} was not found")
        } catch (e: IllegalStateException) {
            // Failures are only logged. Nothing is selected and no analytics event is sent.
            Timber.e(e)
        }
    }

    override fun onCleared() {
        // Flushes the pending single bet, stops coupon history updating and unregisters the bet
        // delegate, all before super.onCleared() runs.
        betDelegate.flushSingleBetToCoupon()
        couponHistoryUC.toggleUpdating(toggle = false)
        betDelegate.unregister()
        super.onCleared()
    }
}
