/*
 * Drives the top-events screen by merging the top table, the live-only filter, the chosen section,
 * smart filter and markets, and the footer state into one bundle for the UI, and by merging
 * loyalty and info banners into a sorted, optionally auto-scrolling banner state. User actions
 * write into BehaviorRelay fields or repository state, and the combineLatest pipelines built in
 * init turn every change into new LiveData values. Fetching goes through the use case per line
 * type; each fetch takes the current locale once, and a loading placeholder can replace the
 * entities first. Subscriptions from init and fetches live until the view model is cleared, while
 * the locale refetch and the auto-update timers started in onStart are disposed on stop. Bet,
 * drawer, tab bar, menu, bubble and footer behaviour is forwarded to injected delegates through
 * Kotlin interface delegation.
 */
package com.meldalor.top.impl.fon.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.solrerix.core.common.ext.combineLatest
import com.solrerix.core.common.ext.retryWithDelay
import com.meldalor.core.extension.retryWithDelay
import com.meldalor.analytics.api.domain.controller.IAnalyticsController
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.core.api.ui.locale.ILocaleManager
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.android.async.livedata.AccumulatingSingleLiveEvent
import com.meldalor.core.commons.converter.IJSONConverter
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.commons.ext.filterSuccess
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.content.api.domain.IContentRepositoryRx
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.core.sportbook.api.SportbookConst
import com.meldalor.core.sportbook.api.bubble.IQuotesCountBubbleVMDelegate
import com.meldalor.core.sportbook.api.event.CompositeMarketID
import com.meldalor.core.sportbook.api.event.Event
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.core.sportbook.api.event.Section
import com.meldalor.core.sportbook.api.sponsorlogo.provider.ISponsorLogoProvider
import com.meldalor.core.sportbook.commons.ui.vo.scorechange.EventScoreChangeVO
import com.meldalor.core.sportbook.commons.ui.vo.scorechange.TeamScoreChangeVO
import com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui.SponsorLoadingVO
import com.meldalor.drawer.api.IDrawerHostVMDelegate
import com.meldalor.feature.favoriteteam.api.ui.data.IFavoriteFlagLoaderProvider
import com.meldalor.feature.tabbar.api.ui.ITabbarVMDelegate
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.line.api.ui.data.LinePayload
import com.meldalor.loyalty.api.domain.data.InfoEntity
import com.meldalor.loyalty.api.domain.data.LoyaltyEntity
import com.meldalor.loyalty.api.domain.usecase.IBannerSettingsUseCase
import com.meldalor.loyalty.commons.domain.usecase.IBannersUC
import com.meldalor.loyalty.commons.domain.usecase.util.InfoEntitiesUcUtil
import com.meldalor.loyalty.commons.domain.usecase.util.LoyaltyProgressesUcUtil
import com.meldalor.loyalty.commons.ui.vo.BannersState
import com.meldalor.loyalty.commons.ui.vo.BannersState.BannersAutoScrollState
import com.meldalor.menu.item.type.api.IMenuStateVMDelegate
import com.meldalor.top.commons.domain.repository.IFilterStateRepository
import com.meldalor.top.commons.domain.usecase.ITopUC
import com.meldalor.top.impl.fon.ui.data.ExternalTopUIEvent
import com.meldalor.top.impl.fon.ui.data.ScrollMode
import com.meldalor.top.impl.fon.ui.data.TopBundleVO
import com.meldalor.top.impl.fon.ui.data.TopSection
import com.meldalor.top.impl.fon.ui.data.TopSpecialSmartFilterButtonState
import com.meldalor.top.impl.fon.ui.delegate.ITopBottomSheetBetVMDelegate
import com.meldalor.top.impl.fon.ui.delegate.TopBottomSheetBetVMDelegate
import com.meldalor.top.impl.fon.ui.internal.TopViewModelUtil
import com.meldalor.top.impl.fon.ui.vo.TopEventVO
import com.meldalor.top.impl.fon.ui.vo.TopSmartFiltersVO
import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsVMDelegate
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.gojuno.koptional.rxjava2.filterSome
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

/**
 * Holds the screen state in relays and LiveData and forwards the delegate interfaces to the
 * injected instances; constructor parameters without val are used only for base-class setup and
 * delegation.
 */
class TopViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
    unauthorizedControlsVMDelegate: IUnauthorizedControlsVMDelegate,
    drawerHostVMDelegate: IDrawerHostVMDelegate,
    private val topUC: ITopUC,
    private val betDelegate: TopBottomSheetBetVMDelegate,
    private val bannersUC: IBannersUC,
    private val sessionWatcher: ISessionController.Watcher,
    private val profileWatcher: IProfileController.Watcher,
    private val deviceInfo: IDeviceInfo,
    private val appFeatures: IAppFeatures,
    private val appMetaInfo: IAppMetaInfo,
    private val sponsorLogoProvider: ISponsorLogoProvider,
    private val favouriteTeamFlagLoaderProvider: IFavoriteFlagLoaderProvider,
    private val jsonConverter: IJSONConverter,
    private val bannerSettingsUseCase: IBannerSettingsUseCase,
    private val localeManager: ILocaleManager,
    private val tabbarVMDelegate: ITabbarVMDelegate,
    private val contentRepository: IContentRepositoryRx,
    private val dateFormatFactory: IDateFormatFactory,
    private val analyticsController: IAnalyticsController,
    private val menuStateVMDelegate: IMenuStateVMDelegate,
    private val quotesCountBubbleVMDelegate: IQuotesCountBubbleVMDelegate,
    private val footerVMDelegate: IFooterVMDelegate,
    private val filterStateRepository: IFilterStateRepository
) : BaseViewModel(scopesProvider, schedulersProvider),
    ITopViewModel,
    ITopBottomSheetBetVMDelegate by betDelegate,
    IUnauthorizedControlsVMDelegate by unauthorizedControlsVMDelegate,
    IDrawerHostVMDelegate by drawerHostVMDelegate,
    ITabbarVMDelegate by tabbarVMDelegate,
    IMenuStateVMDelegate by menuStateVMDelegate,
    IQuotesCountBubbleVMDelegate by quotesCountBubbleVMDelegate,
    IFooterVMDelegate by footerVMDelegate {

    // Holds the onboarding key shared by the quotes-count bubble calls in init and onStop.
    companion object {

        /**
         * The same key must be used to calculate the bubble state and to consume it, or the two
         * calls refer to different bubbles.
         */
        private const val ONBOARDING_KEY_QUOTES_COUNT_TOP = "top_quotes_count_bubble"
    }

    // A getter rather than a stored value, so each read builds a fresh placeholder bundle whose
    // single loader entity takes the next sponsor logo and the next favourite-team flag loader.
    private val defaultBundle
        get() = TopBundleVO(
            emptyList(),
            listOf(
                SponsorLoadingVO(
                    sponsorLogo = sponsorLogoProvider.nextLogo,
                    appVariant = appMetaInfo.appVariant,
                    favouriteTeamLoaderVO = favouriteTeamFlagLoaderProvider.getNextFlagLoaderVO()
                )
            ),
            shouldResetEntitiesScrollPosition = false,
            toolbarScrollFlags = 0
        )

    // Section from the previous emission of the bundle pipeline; null before the first emission,
    // so the first bundle always asks to scroll to the top.
    private var prevSelectedSection: TopSection? = null
    // Smart filter ID from the previous emission, compared with the new one to pick a scroll mode.
    private var prevSelectedSmartFilter: Int? = null

    // The relays start with defaults (super top, no filter, empty market map), so the
    // combineLatest in init does not wait on them before its first emission.
    private val rxSelectedSection: BehaviorRelay<TopSection> = BehaviorRelay.createDefault(TopSection.SuperTop(false))
    private val rxSelectedSmartFilter: BehaviorRelay<Optional<Int>> = BehaviorRelay.createDefault(None)
    private val rxSelectedMarkets: BehaviorRelay<MutableMap<Int, CompositeMarketID>> = BehaviorRelay.createDefault(mutableMapOf())

    // Stays NotAvailable unless init finds the smart filter feature enabled with a filter ID.
    override val smartFilterButtonState = MutableLiveData<TopSpecialSmartFilterButtonState>(TopSpecialSmartFilterButtonState.NotAvailable)
    // Starts with the loading placeholder so the screen has something to show before the top table
    // arrives.
    override val bundleVO = MutableLiveData<TopBundleVO>(defaultBundle)
    override val topEvent: MutableLiveData<List<ExternalTopUIEvent>> = AccumulatingSingleLiveEvent()
    override val bannersState = MutableLiveData(BannersState(emptyList(), BannersAutoScrollState.Disabled))
    override val quickGames = MutableLiveData<List<IViewObject>>()
    // Seeded from the repository's current value; init then keeps it in step with the live-filter
    // stream.
    override val isShowingLiveOnly = MutableLiveData(filterStateRepository.rxLiveFilterEnabledValue)

    // Wires every long-lived pipeline once per view model; each subscription is added to the clear
    // or stop disposables of the scopes provider.
    init {
        // distinctUntilChanged means a locale emission equal to the previous one does not refetch;
        // a new locale reloads both line types with a loading placeholder and empties the banners.
        localeManager.rxLocale
            .distinctUntilChanged()
            .switchMapCompletable {
                // Both actions run synchronously inside merge; fetch itself only starts
                // asynchronous work and returns.
                Completable.merge(
                    listOf(
                        Completable.fromAction { fetch(true) },
                        Completable.fromAction { resetBanners() }
                    )
                )
            }
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)

        // The result of this stream is discarded here; subscribing keeps the loyalty data loading,
        // and errors go through retryWithDelay with a 6-second delay.
        bannersUC
            .getLoyaltyEntitiesStream()
            .retryWithDelay(delay = 6L, unit = TimeUnit.SECONDS)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)

        // Same as the loyalty stream above, for the info banners.
        bannersUC
            .getInfoEntitiesStream()
            .retryWithDelay(delay = 6L, unit = TimeUnit.SECONDS)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)

        // Emits only after all six sources have emitted once, then again whenever any of them
        // changes, always with the latest value of each.
        Observables.combineLatest(
            topUC.rxTopTable,
            filterStateRepository.rxLiveFilterEnabled,
            rxSelectedSection,
            rxSelectedSmartFilter,
            rxSelectedMarkets,
            rxFooterState
        )
            .subscribeOn(schedulersProvider.ioScheduler)
            .map { (tab, isShowingLiveOnly, selectedSection, selectedSmartFilter, selectedMarkets, footerState) ->
                val smartFilter = selectedSmartFilter.toNullable()
                // A changed section asks for a scroll to the top; a changed smart filter asks for
                // a scroll mode, smooth within the same section and instant when the section
                // changed too.
                val shouldScrollToTop = prevSelectedSection != selectedSection
                // Example: first emission, section SuperTop and no filter, gives shouldScrollToTop
                // true and scrollMode null; choosing filter 5 in the same section gives false and
                // SMOOTH; changing both the section and the filter gives true and INSTANT.
                val scrollMode = when {
                    prevSelectedSmartFilter != smartFilter -> when {
                        prevSelectedSection == selectedSection -> ScrollMode.SMOOTH
                        else -> ScrollMode.INSTANT
                    }
                    else -> null
                }

                // The section and the smart filter are remembered here for comparison on the next
                // emission.
                prevSelectedSection = selectedSection
                prevSelectedSmartFilter = smartFilter

                // Builds the whole bundle from the combined values and the two scroll decisions
                // computed above.
                TopViewModelUtil.mapTopBundle(
                    tab,
                    isShowingLiveOnly,
                    selectedSection,
                    smartFilter,
                    selectedMarkets,
                    shouldScrollToTop,
                    footerState,
                    scrollMode,
                    dateFormatFactory,
                    clock,
                    appFeatures,
                    appMetaInfo.appVariant
                )
            }
            .observeOn(schedulersProvider.uiScheduler)
            .subscribeTo(bundleVO)

        // Mirrors the repository flag into LiveData, skipping repeats so observers only see real
        // toggles.
        filterStateRepository
            .rxLiveFilterEnabled
            .distinctUntilChanged()
            .subscribeTo(isShowingLiveOnly)

        // Merges loyalty and info banners into one list ordered by sortOrder; the closable and
        // closed ID sets and the drawer state are sources too, so closing a banner or opening the
        // drawer rebuilds the state.
        Observables.combineLatest(
            bannersUC.rxLoyaltyEntities,
            bannersUC.rxInfoEntities,
            bannerSettingsUseCase.getRxClosableBannerIds(),
            bannerSettingsUseCase.getRxClosedBannerIds(),
            rxDrawerIsOpen
        ) { loyaltyEntities: List<LoyaltyEntity.Banner>,
            infoEntities: List<InfoEntity>,
            closableBanners: Set<String>,
            closedBanners: Set<String>,
            drawerIsOpen: Boolean ->

            bannerSettingsUseCase.updateCurrentBanners(infoEntities)

            // Every loyalty banner yields a view object; each is paired with its sortOrder for the
            // merge below.
            val loyaltyEntitiesVOS = loyaltyEntities.map { entity ->
                Sortable(
                    entity.sortOrder,
                    LoyaltyProgressesUcUtil.createLoyaltyBannerVO(
                        entity,
                        appFeatures.siteBaseUrl,
                        sessionWatcher.isSignedIn,
                        localeManager.locale.language,
                        jsonConverter
                    )
                )
            }

            // mapNotNull drops the info entities for which no view object is created, so the
            // banner list can be shorter than the input.
            val infoEntitiesVOS = infoEntities.mapNotNull { entity ->
                InfoEntitiesUcUtil.createInfoEntityVO(
                    entity,
                    sessionWatcher,
                    profileWatcher,
                    deviceInfo,
                    closableBanners,
                    closedBanners,
                    sessionWatcher.isSignedIn,
                    localeManager.locale.language
                )?.let { entityVO -> Sortable(entity.sortOrder, entityVO) }
            }

            // sortedBy is stable and puts null sortOrder values first; banners with equal orders
            // keep loyalty-before-info order from the concatenation.
            val sortedEntities = (loyaltyEntitiesVOS + infoEntitiesVOS).sortedBy { it.sortOrder }

            // The banner count passed here is the one after filtering, so auto-scroll depends on
            // how many banners are actually shown.
            BannersState(
                sortedEntities.map { it.item },
                createBannersAutoScrollState(drawerIsOpen, sortedEntities.size)
            )
        }
            .debounce(300L /*ms*/, TimeUnit.MILLISECONDS)
            .doOnError { Timber.e(it) }
            .retryWithDelay(delay = 6L, unit = TimeUnit.SECONDS)
            .subscribeOn(schedulersProvider.computationScheduler)
            .observeOn(schedulersProvider.uiScheduler)
            .subscribeTo(bannersState)

        // postValue is used, so the value reaches observers on the main thread later rather than
        // at once.
        smartFilterButtonState.postValue(
            if (appFeatures.smartFilterEvents.isEnabled && appFeatures.smartFilterEvents.filterId != null) {
                // Example: feature enabled with filterId 42 gives Available with an upcoming-line
                // payload for filter 42; a null filterId gives NotAvailable even when the feature
                // is on.
                TopSpecialSmartFilterButtonState.Available(
                    LinePayload(
                        lineType = LineType.UPCOMING,
                        smartFilterId = appFeatures.smartFilterEvents.filterId,
                    )
                )
            } else {
                // Also covers the case where the feature is disabled.
                TopSpecialSmartFilterButtonState.NotAvailable
            }
        )

        // appFeatures is read once here, so the quick-games list is mapped a single time per view
        // model.
        Observable.just(appFeatures)
            .map(TopViewModelUtil::mapQuickGames)
            .subscribeTo(quickGames)

        // Waits for the first successful top table, then computes the quotes-count bubble state
        // once; the subscription is tied to the stop scope.
        topUC.rxTopTable.filterSuccess()
            .firstOrError()
            .flatMapCompletable {
                // Wrapped in a Completable so the bubble calculation runs inside the chain after
                // the first success.
                Completable.fromAction { calculateQuotesCountBubbleState(ONBOARDING_KEY_QUOTES_COUNT_TOP) }
            }
            .subscribe()
            .addTo(scopesProvider.onStopDisposables)
    }

    // Refetches both line types without a loading placeholder, takes the current locale on each
    // start and starts the per-line auto-update timers; all of these are disposed in the stop
    // scope.
    override fun onStart() {
        // Unlike the init subscription, this one is created again on each start, so every return
        // to the screen triggers a silent refresh.
        localeManager.rxLocale
            .distinctUntilChanged()
            .switchMapCompletable { Completable.fromAction { fetch(false) } }
            .subscribe()
            .addTo(scopesProvider.onStopDisposables)

        // Must run after the stop scope is live again, since onStop disposes the previous timers.
        startAutoUpdate()
        // Reports this screen to the delegates as the top screen.
        setScreen(ScreenKind.TOP)
    }

    // Marks the bubble with the same key as consumed once the user leaves the screen.
    override fun onStop() {
        // Runs the base stop handling first, which disposes the stop-scoped subscriptions.
        super.onStop()
        consumeQuotesCountBubble(ONBOARDING_KEY_QUOTES_COUNT_TOP)
    }

    // Flushes any pending single bet to the coupon before the bet delegate is unregistered;
    // reversing the order would flush through an unregistered delegate.
    override fun onCleared() {
        flushSingleBetToCoupon()
        // Must be called before super.onCleared so the delegate stops before the base view model
        // tears down.
        betDelegate.unregister()
        super.onCleared()
    }

    // Also flushes on view destruction, since the view model can outlive its view.
    override fun onDestroyView() {
        super.onDestroyView()
        flushSingleBetToCoupon()
    }

    // Starts independent fetches for live and upcoming events; they share the loading flag but
    // complete separately.
    override fun fetch(withLoading: Boolean) {
        fetch(withLoading, LineType.LIVE)
        fetch(withLoading, LineType.UPCOMING)
    }

    // Flips the stored live-only flag; the bundle and isShowingLiveOnly pipelines pick the new
    // value up from the repository stream.
    override fun toggleLiveFilter() {
        filterStateRepository.reverseValueInRxLiveFilter()
    }

    // Tapping the section already selected refetches with a loading placeholder instead of
    // changing state.
    override fun onSectionClicked(section: TopSection) {
        if (rxSelectedSection.value == section) {
            fetch(true)
            return
        }

        // The !! holds because the relay was created with a default and so always has a value.
        var smartFilterID: Int? = rxSelectedSmartFilter.value!!.toNullable()

        // Entering compilations with no filter yet falls back to the section's first smart filter.
        if (section is TopSection.Compilations && smartFilterID == null) {
            smartFilterID = section.firstSmartFilterID
        }

        // For compilations with a filter, onSmartFilterClicked updates the filter relay
        // synchronously before the section relay below, so the bundle pipeline first sees the new
        // filter with the old section; any other section clears the filter.
        if (section is TopSection.Compilations && smartFilterID != null) {
            onSmartFilterClicked(smartFilterID)
        } else {
            rxSelectedSmartFilter.accept(None)
        }

        // Disables the quotes-count bubble once the user switches sections.
        setQuotesCountBubbleDisabled()
        // Accepted last, so the bundle pipeline sees the new section after the filter change
        // above.
        rxSelectedSection.accept(section)
    }

    // Shows a loader below the smart-filter strip, selects the filter and then asks the use case
    // for that filter's events.
    override fun onSmartFilterClicked(smartFilterID: Int) {
        Completable.fromAction {
            // Falls back to a fresh placeholder bundle if the LiveData has no value yet.
            val bundle = bundleVO.value ?: defaultBundle

            // Keeps only TopSmartFiltersVO entries so the filter strip stays visible while the
            // rest of the list is replaced by one loader.
            bundleVO.postValue(
                bundle.copy(
                    entities = bundle.entities.filterIsInstance<TopSmartFiltersVO>() +
                        listOf(
                            SponsorLoadingVO(
                                sponsorLogo = sponsorLogoProvider.nextLogo,
                                appVariant = appMetaInfo.appVariant,
                                favouriteTeamLoaderVO = favouriteTeamFlagLoaderProvider.getNextFlagLoaderVO()
                            )
                        )
                )
            )

            // The relay is updated after the loader is posted, and andThen starts the event update
            // only after this action completes.
            rxSelectedSmartFilter.accept(smartFilterID.toOptional())
        }
            .andThen(topUC.updateEventsBySmartFilter(smartFilterID, localeManager.locale.language))
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)
    }

    // Waits for the first top table emission; when it is a success, the requested filter is
    // selected and compilations are opened through onSectionClicked.
    override fun preselectSmartFilter(smartFilterID: Int) {
        topUC.rxTopTable
            .firstOrError()
            .subscribe({
                // A failed first emission is ignored, and the empty error handler keeps a failure
                // from reaching RxJava's global handler.
                if (it is FallibleInstance.Success) {
                    // The first smart-filter section's first filter ID becomes the compilations
                    // section's first filter ID; it is null when there is no such section or
                    // filter.
                    val section = it.instance.sections
                        .firstOrNull { item -> item is Section.SmartFilterSection } as? Section.SmartFilterSection
                    val id = section
                        ?.smartFilters
                        ?.firstOrNull()
                        ?.id

                    // Accepted before onSectionClicked so that method finds a non-null filter and
                    // calls onSmartFilterClicked with the requested ID rather than the section's
                    // first ID.
                    rxSelectedSmartFilter.accept(smartFilterID.toOptional())
                    // If compilations is already the selected section, onSectionClicked only
                    // refetches and the requested filter stays set in the relay.
                    onSectionClicked(TopSection.Compilations(false, id))
                }
            },
                {}
            )
            .addTo(scopesProvider.onClearDisposables)
    }

    // Remembers the chosen market per discipline; a later click for the same discipline replaces
    // the earlier market.
    override fun onMarketClicked(disciplineID: Int, marketID: CompositeMarketID) {
        rxSelectedMarkets
            .value
            ?.let {
                // The map held by the relay is mutated in place and the same instance is accepted
                // again, so subscribers receive the identical map object with the new entry.
                it[disciplineID] = marketID
                rxSelectedMarkets.accept(it)
            }
    }

    // Records the click through the banner settings use case; the click-stream event is sent only
    // when both the URL and the image file name are known.
    override fun onBannerClicked(id: String, url: String?, imageFileName: String?) {
        bannerSettingsUseCase.onBannerClicked(id)

        if (url != null && imageFileName != null) {
            analyticsController.sendClickStreamEvent(
                "template_banner_click",
                mapOf(
                    "filename" to imageFileName,
                    "url" to url
                )
            )
        }
    }

    // Errors from closing a banner are turned into completion, so a failure is dropped without
    // reaching the subscriber.
    override fun onBannerCloseClicked(id: String) {
        bannerSettingsUseCase.onBannerCloseClicked(id)
            .subscribeOn(schedulersProvider.ioScheduler)
            .onErrorComplete()
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)
    }

    // Events whose type reports isNotMatch are ignored, so no navigation event is posted for them.
    override fun onEventClicked(event: Event) {
        if (event.eventType.isNotMatch) return

        // Builds prefetch data for the event screen from the event, feature flags and current
        // language.
        val info = TopViewModelUtil.mapPrefetchInfo(
            event,
            appFeatures,
            localeManager.locale.language
        )

        // Posted as a one-element list on the topEvent LiveData.
        topEvent.postValue(
            listOf(ExternalTopUIEvent.GoToEvent(
                event = info
            ))
        )
    }

    // Searches every quote of every market group for quoteId and takes the first match.
    override fun onQuoteClicked(event: Event, quoteId: Int) {
        val eventQuote = event.quotesByMarketID.flatMap { quotesByMarketID ->
            quotesByMarketID.value
        }.flatMap { quoteData ->
            quoteData.quotes
        }.find { quote ->
            quote.quoteID == quoteId
        }

        // An unknown quote ID posts nothing.
        if (eventQuote != null) {
            topEvent.postValue(
                listOf(ExternalTopUIEvent.SelectQuote(
                    event = event,
                    quote = eventQuote
                ))
            )
        }
    }

    // Passes the tracking flag straight to the banners use case.
    override fun acceptLoyaltyBannersTrackingEnabled(isEnabled: Boolean) {
        bannersUC.acceptLoyaltyBannersTrackingEnabled(isEnabled)
    }

    // Rebuilds the current bundle, changing only the TopEventVO with the given ID; every other
    // entity is kept as is.
    override fun updateScoreChange(eventID: Int) {
        val bundle = bundleVO.value

        bundleVO.postValue(
            bundle?.copy(
                entities = bundle.entities.map {
                    // Non-event entities and events with another ID pass through unchanged.
                    when {
                        // For the matching event, each team's current score and current special
                        // score are each passed twice into a new TeamScoreChangeVO; an event
                        // without a score-change object keeps null.
                        it !is TopEventVO || it.id != eventID -> it
                        else -> it.copy(
                            eventScoreChangesVO = it.eventScoreChangesVO?.let { scoreChangeVO ->
                                EventScoreChangeVO(
                                    it.id,
                                    TeamScoreChangeVO(
                                        scoreChangeVO.team1ScoreChangeVO.currentScore,
                                        scoreChangeVO.team1ScoreChangeVO.currentScore,
                                        scoreChangeVO.team1ScoreChangeVO.currentSpecialScore,
                                        scoreChangeVO.team1ScoreChangeVO.currentSpecialScore
                                    ),
                                    TeamScoreChangeVO(
                                        scoreChangeVO.team2ScoreChangeVO.currentScore,
                                        scoreChangeVO.team2ScoreChangeVO.currentScore,
                                        scoreChangeVO.team2ScoreChangeVO.currentSpecialScore,
                                        scoreChangeVO.team2ScoreChangeVO.currentSpecialScore
                                    )
                                )
                            }
                        )
                    }
                }
            )
        )
    }

    override fun useFreeBet(freeBetId: String?) {
        betDelegate.useFreeBet(freeBetId)
    }

    // Clears the banner list and disables auto-scroll, used when the locale changes.
    private fun resetBanners() =
        bannersState.postValue(BannersState(emptyList(), BannersAutoScrollState.Disabled))

    // Auto-scroll stays off while the drawer is open or when fewer than two banners are shown, and
    // otherwise follows a published content setting.
    private fun createBannersAutoScrollState(drawerIsOpen: Boolean, bannersCount: Int): BannersAutoScrollState {
        if (drawerIsOpen) return BannersAutoScrollState.Disabled

        // A missing entry or missing published flag counts as disabled.
        val isBannersAutoScrollEnabled =
            contentRepository.getPreparedEntryByAlias(
                "mobileBanners.animationEnabled",
                "Content.Setting"
            )?.getOptionalBoolean("published") ?: false

        // The show time is read as seconds from a content string; a missing or non-numeric value
        // yields null.
        val timeInSeconds = contentRepository
            .getPreparedEntryByAlias(
                "mobileBanners.showTime",
                "Content.Setting"
            )
            ?.getOptionalString()
            ?.toLongOrNull()

        // Example: a show time of "5" gives 5000 ms; an absent or unparsable value gives the 3000
        // ms default.
        val timeInMillis = timeInSeconds?.let { TimeUnit.SECONDS.toMillis(it) } ?: 3000L

        // Example: setting enabled, drawer closed and 3 banners give Enabled(timeInMillis); with 1
        // banner the result is Disabled.
        return if (isBannersAutoScrollEnabled && bannersCount > 1) BannersAutoScrollState.Enabled(timeInMillis) else BannersAutoScrollState.Disabled
    }

    // Sets up one refresh timer per line type, each restarted whenever the use case reports that
    // line type updated; both are disposed on stop.
    private fun startAutoUpdate() {
        // Each update of the upcoming line waits one update interval and then refetches it
        // silently; a new update before the interval ends restarts the wait through switchMap.
        topUC
            .rxUpdatedLineType
            .filterSome()
            .filter { it == LineType.UPCOMING }
            .switchMap { lineType ->
                Observable
                    .interval(SportbookConst.getUpdateInterval(lineType), TimeUnit.MILLISECONDS)
                    .firstOrError()
                    .map { lineType.toOptional() }
                    .toObservable()
            }.doOnNext {
                // The value is always wrapped in Some by the map above, so this branch starts the
                // silent refetch.
                when (it) {
                    is Some -> fetch(false, it.value)
                    else -> {}
                }
            }
            .subscribe()
            .addTo(scopesProvider.onStopDisposables)

        // Same timer logic for the live line, with its own interval from SportbookConst.
        topUC
            .rxUpdatedLineType
            .filterSome()
            .filter { it == LineType.LIVE }
            .switchMap { lineType ->
                Observable
                    .interval(SportbookConst.getUpdateInterval(lineType), TimeUnit.MILLISECONDS)
                    .firstOrError()
                    .map { lineType.toOptional() }
                    .toObservable()
            }.doOnNext {
                // Refetches only the live line, which also refreshes the smart filters and the
                // selected filter's events.
                when (it) {
                    is Some -> fetch(false, it.value)
                    else -> {}
                }
            }
            .subscribe()
            .addTo(scopesProvider.onStopDisposables)
    }

    // Takes the current locale once and runs the updates for one line type in parallel; the
    // optional loading placeholder is posted when subscription starts, before any request.
    private fun fetch(withLoading: Boolean, lineType: LineType) {
        // take(1) ends the stream after one locale, so later locale changes are handled by the
        // locale subscriptions rather than by this fetch.
        localeManager.rxLocale.take(1).doOnSubscribe {
            // Replaces all entities, including the smart-filter strip, with a single loader.
            if (withLoading) {
                val bundle = bundleVO.value ?: defaultBundle

                bundleVO.postValue(
                    bundle.copy(
                        entities = listOf(
                            SponsorLoadingVO(
                                sponsorLogo = sponsorLogoProvider.nextLogo,
                                appVariant = appMetaInfo.appVariant,
                                favouriteTeamLoaderVO = favouriteTeamFlagLoaderProvider.getNextFlagLoaderVO()
                            )
                        )
                    )
                )
            }
        }.flatMapCompletable { locale ->
            return@flatMapCompletable Completable.merge(
                when (lineType) {
                    // A live fetch also refreshes the smart filters and, when a filter is
                    // selected, that filter's events.
                    LineType.LIVE -> {
                        // The !! holds because the relay always has a value; None maps to null
                        // here.
                        val selectedSmartFilter = rxSelectedSmartFilter.value!!.toNullable()

                        listOfNotNull(
                            topUC.updateEventsByLineType(LineType.LIVE, locale.language),
                            topUC.updateSmartFilters(locale.language),
                            selectedSmartFilter?.let {
                                topUC.updateEventsBySmartFilter(it, locale.language)
                            }
                        )
                    }
                    // An upcoming fetch refreshes only the upcoming events.
                    LineType.UPCOMING -> listOf(topUC.updateEventsByLineType(LineType.UPCOMING, locale.language))
                }
            )
        }.subscribe()
            .addTo(scopesProvider.onClearDisposables)
    }

    // Banner view object paired with its position in the combined banner list
    internal data class Sortable(val sortOrder: Double?, val item: IViewObject)
}
