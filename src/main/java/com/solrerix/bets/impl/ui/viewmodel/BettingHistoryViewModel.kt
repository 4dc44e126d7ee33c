/*
 * Drives a betting history screen: it loads the first page of bets, fetches further pages as the
 * list scrolls, refreshes the list on a timer while the screen is started, and turns the result
 * into view objects, filter chips and one-shot navigation or error events. rxBettingHistoryState
 * is the one shared copy of the loaded history; first-page loads, next-page loads and timed
 * updates all write into it. Every list and filter stream reads from it. Selecting a bet type
 * filter, or a locale change, restarts the first-page load and the update timer. Selecting a
 * status filter only re-filters the bets already loaded. Loading begins in init, and the update
 * loop is started again on each onStart.
 */
package com.solrerix.bets.impl.ui.viewmodel

import com.meldalor.core.sportbook.api.sponsorlogo.data.SponsorLogo
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.solrerix.bets.api.domain.data.BetType
import com.solrerix.bets.api.domain.data.BetTypeFilter
import com.solrerix.bets.api.domain.data.BettingHistoryState
import com.solrerix.bets.api.domain.uc.IGetBetDetailsInfoUC
import com.solrerix.bets.api.domain.uc.IGetBetTypesUC
import com.solrerix.bets.api.domain.uc.ILoadFirstBettingHistoryPageUC
import com.solrerix.bets.api.domain.uc.ILoadNextBettingHistoryPageUC
import com.solrerix.bets.api.domain.uc.IUpdateBettingHistoryUC
import com.solrerix.bets.api.ui.data.BettingHistoryPayload
import com.solrerix.bets.impl.ui.data.BetStatusFilter
import com.solrerix.bets.impl.ui.data.BetStatusFilterState
import com.solrerix.bets.impl.ui.data.BetStatusFilterType
import com.solrerix.bets.impl.ui.data.BetTypeFilterState
import com.solrerix.bets.impl.ui.data.BetTypeFilterVO
import com.solrerix.bets.impl.ui.data.BettingHistoryFilterPayload
import com.solrerix.bets.impl.ui.mapper.BetDetailsToVOMapper
import com.solrerix.bets.impl.ui.mapper.BetHistoryToVOMapper
import com.solrerix.bets.impl.ui.widget.main.BetHistoryVO
import com.solrerix.core.common.data.Tuple4
import com.solrerix.core.common.ext.combineLatest
import com.solrerix.core.common.ext.retryWithDelay
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.data.IErrorData
import com.meldalor.core.api.data.Resource
import com.meldalor.core.api.data.RuntimeData
import com.meldalor.core.api.ui.locale.ILocaleManager
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.commons.domain.uc.ISystemAppSettingsUC
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.core.commons.ext.doOnErrorInstance
import com.meldalor.core.commons.ext.doOnSuccessInstance
import com.meldalor.core.commons.ext.getErrorData
import com.meldalor.core.commons.ext.getErrorDataOrNull
import com.meldalor.core.commons.ext.mapInstance
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.content.api.domain.IContentRepositoryRx
import com.meldalor.core.impl.fon.web.ui.view.data.WebPayload
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.core.sportbook.api.event.EventPrefetchInfo
import com.meldalor.core.sportbook.api.sponsorlogo.provider.ISponsorLogoProvider
import com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui.SponsorLoadingVO
import com.meldalor.event.api.domain.repository.IEventRepositoryRx
import com.meldalor.event.api.ui.data.EventPayload
import com.meldalor.feature.favoriteteam.api.ui.data.IFavoriteFlagLoaderProvider
import com.meldalor.feature.systempush.api.delegate.ISystemPushSettingsDialogVMDelegate
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.navigation.api.screen.BaseScreenPayload
import com.meldalor.onboarding.api.domain.IOnboardingController
import com.meldalor.onboarding.api.domain.data.OnboardingConstraint
import com.meldalor.operations.api.domain.agent.IBysonAgent
import com.meldalor.operations.impl.R
import com.meldalor.operations.impl.ui.data.ProfileProblemStateAction
import com.meldalor.payments.api.ui.data.PaymentPayload
import com.meldalor.subscription.api.domain.usecase.ICouponSubscriptionUC
import com.meldalor.subscription.api.domain.usecase.IEventSubscriptionUC
import com.meldalor.subscription.commons.ui.delegate.IResultSubscriptionNotificationVMDelegateRx
import com.meldalor.tickets.api.ui.data.TicketPickResult
import com.meldalor.tickets.api.ui.data.TicketTemplatesPayload
import com.meldalor.top.api.ui.data.TopPayload
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.UninitializedPropertyAccessException
import kotlin.Unit

/**
 * The footer, result-subscription notification and system push settings dialog interfaces are
 * implemented by delegating to the injected objects, so their members act on those objects and not
 * on this class.
 */
internal class BettingHistoryViewModel @Inject constructor(
        savedStateHandle: SavedStateHandle,
        scopesProvider: IScopesProvider,

        schedulersProvider: ISchedulerProvider,
        profileWatcher: IProfileController.Watcher,
        systemPushSettingsDialogVMDelegate: ISystemPushSettingsDialogVMDelegate,
        private val sponsorLogoProvider: ISponsorLogoProvider,
        private val favouriteTeamFlagLoaderProvider: IFavoriteFlagLoaderProvider,
        private val contentRepository: IContentRepositoryRx,
        private val eventRepository: IEventRepositoryRx,
        private val sessionWatcher: ISessionController.Watcher,
        private val bysonAgent: IBysonAgent,
        private val appMetaInfo: IAppMetaInfo,
        private val appFeatures: IAppFeatures,
        private val localeManager: ILocaleManager,
        private val runtimeData: RuntimeData,
        private val footerVMDelegate: IFooterVMDelegate,
        private val resultSubscriptionNotificationVMDelegate: IResultSubscriptionNotificationVMDelegateRx,
        private val getBetDetailsInfoUC: IGetBetDetailsInfoUC,
        private val loadFirstBettingHistoryPageUC: ILoadFirstBettingHistoryPageUC,
        private val loadNextBettingHistoryPageUC: ILoadNextBettingHistoryPageUC,
        private val updateBettingHistoryUC: IUpdateBettingHistoryUC,
        private val getBetTypesUC: IGetBetTypesUC,
        private val betHistoryToVOMapper: BetHistoryToVOMapper,
        private val betDetailsToVOMapper: BetDetailsToVOMapper,
        private val onboardingController: IOnboardingController,
        private val couponSubscriptionUC: ICouponSubscriptionUC,
        private val systemAppSettingUC: ISystemAppSettingsUC,
        private val eventSubscriptionUC: IEventSubscriptionUC,
) : BaseViewModel(
        scopesProvider,
        schedulersProvider,
), IBettingHistoryViewModel, IFooterVMDelegate by footerVMDelegate, IResultSubscriptionNotificationVMDelegateRx by resultSubscriptionNotificationVMDelegate, ISystemPushSettingsDialogVMDelegate by systemPushSettingsDialogVMDelegate {

    // The screen payload is required under the key "payload", and construction fails if it is
    // absent. A non-null payload.picker switches the screen into picker mode: bet clicks return a
    // pick result instead of opening details, and bet type filters are built for tickets.
    private val payload = savedStateHandle.get<BettingHistoryPayload>("payload")
            ?: throw UninitializedPropertyAccessException("${BettingHistoryPayload::class.java.canonicalName} missing")

    // Set on the UI thread and the io scheduler and checked from the UI callback, hence volatile. It keeps
    // onLoadingItemAppear from starting a second next-page request while one is running or waiting
    // on a retry delay.
    @Volatile
    private var downloadingNextPageInProgress = false

    // Holds the combined locale and filter subscription for the first-page load, so a retry can
    // dispose the running chain before it starts a new one. Without this, two chains would write
    // into the state together.
    private var loadingDisposable: Disposable? = null
    // The details stream stays subscribed after the details arrive, so it can follow subscription
    // changes. This reference lets onBetDetailsInfoClosed and onCleared stop it.
    private var betDetailsLoadingDisposable: Disposable? = null

    // Created with no initial value, so value is null until the first successful load. The
    // next-page and update requests fall back to a first-page load while it is null.
    internal val rxBettingHistoryState = BehaviorRelay.create<BettingHistoryState>()

    // Each change accepts a new HashSet copy, so subscribers never see a set being mutated;
    // it holds markers whose subscribe request has not completed yet.
    private val rxCouponSubscriptionsInProgress = BehaviorRelay.createDefault<HashSet<String>>(hashSetOf())

    private val rxSelectedBetTypeFilter = BehaviorRelay.createDefault<BetTypeFilterVO>(BetTypeFilterVO.All)

    // For each history state this builds all seven status filters and keeps those that at least
    // one loaded bet satisfies. If two or fewer remain, for example only All and BetWon, the list
    // becomes empty. With won and lost bets present it keeps three entries. The lambda reads
    // rxSelectedBetStatusFilter, which is declared further down. That is fine because it only runs
    // once init subscribes, and all properties are initialized by then.
    private val rxAvailableBetStatusFilters = rxBettingHistoryState
        .map { state ->
            listOf<BetStatusFilter>(
                BetStatusFilter.All(),
                BetStatusFilter.BetUncalculated(
                    if (appFeatures.useBettingTermsV2) IStringVO.Resource(R.string.profile_filter_bet_registered_2)
                    else IStringVO.Resource(R.string.profile_filter_bet_registered)
                ),
                BetStatusFilter.BetWon(),
                BetStatusFilter.BetLost(),
                BetStatusFilter.BetReturned(),
                BetStatusFilter.BetSold(
                    if (appFeatures.useBettingTermsV2) IStringVO.Resource(R.string.profile_filter_bet_sold_2)
                    else IStringVO.Resource(R.string.profile_filter_bet_sold)
                ),
                BetStatusFilter.BetAnnuled()
            )
            .filter { s -> state.bets.any { history -> s.isSatisfied(history) } }
        }
        .map { f -> if (f.size > 2) f else emptyList() }
        .doOnNext {
            // contains compares with equals against freshly built instances, so the selected
            // filter counts as present only if it is equal to a newly built one. When the list is
            // empty, even All is missing, so All is accepted again. The distinctUntilChanged on
            // the selected status keeps the bet list from being re-filtered for an equal value.
            if (!it.contains(rxSelectedBetStatusFilter.value)) {
                rxSelectedBetStatusFilter.accept(BetStatusFilter.All())
            }
        }

    private val rxSelectedBetStatusFilter = BehaviorRelay.createDefault<BetStatusFilter>(BetStatusFilter.All())

    // This becomes true once the loaded state has any bet, before any status filter is applied. It
    // feeds both filter-state streams, so filters stay hidden for an empty history.
    internal val rxHasAnyBetHistory = BehaviorRelay.createDefault<Boolean>(false)

    override val betStatusFiltersState = MutableLiveData<BetStatusFilterState>(BetStatusFilterState.Hidden)
    override val betTypeFilterState = MutableLiveData<BetTypeFilterState>(BetTypeFilterState.Hidden)
    // The list starts as a single loading item, with the next sponsor logo (or SponsorLogo.Empty)
    // and a favourite-team flag loader. The same item is posted again each time a first-page load
    // starts.
    override val items = MutableLiveData<List<IViewObject>>(
            listOf(
                   SponsorLoadingVO(
                       sponsorLogo = sponsorLogoProvider.nextLogo ?: SponsorLogo.Empty,
                       appVariant = appMetaInfo.appVariant,
                       favouriteTeamLoaderVO = favouriteTeamFlagLoaderProvider.getNextFlagLoaderVO()
                   )
            )
    )
    // These events are one-shot SingleLiveEvents. A value is delivered once, and is not replayed
    // to an observer that subscribes again.
    override val showBetDetailsInfoEvent = SingleLiveEvent<List<IViewObject>>()
    override val redirectPayload = SingleLiveEvent<BaseScreenPayload>()
    override val shouldShowBlockingProgress = SingleLiveEvent<Boolean>()
    override val error = SingleLiveEvent<IErrorData>()
    override val eventNotFoundError = SingleLiveEvent<IErrorData>()
    override val onResultPicked = SingleLiveEvent<Unit>()

    // The first-page load starts before the view streams are wired. rxBettingHistoryState is a
    // BehaviorRelay, so a state accepted in between is still replayed to the item stream when it
    // subscribes.
    init {
        setScreen(payload.screenName)
        downloadFirstBettingHistoryPage()

        val showBetTypeFilterTooltipStream = onboardingController.getOnboardingInfoAsStream(FEATURE_BET_TYPE_FILTER, OnboardingConstraint())
            .map { it.shouldShow }

        // The picker flag is passed to the mapper so the filter list can differ in picker mode.
        val betTypesFiltersStream = getBetTypesUC()
                .map { betTypes -> betHistoryToVOMapper.mapBetTypeFilters(betTypes, payload.picker != null) }

        // Nothing is emitted until the onboarding and bet type streams have each emitted at least
        // once. The other two inputs have defaults. distinctUntilChanged on the combined values
        // remaps the state only when one of the four values changes.
        val betTypesStateStream = Observables.combineLatest(showBetTypeFilterTooltipStream, rxSelectedBetTypeFilter, rxHasAnyBetHistory, betTypesFiltersStream)
                .distinctUntilChanged()
                .map { (show, selectedFilter, hasAnyBet, filters) -> betHistoryToVOMapper.mapBetTypeFilterState(show, selectedFilter, hasAnyBet, filters) }

        betTypesStateStream.subscribeTo(betTypeFilterState)


        // Combines the profile balance, available filters, selected filter and hasAnyBet flag into
        // the status-chip state. The payment feature flag is read at mapping time, not as a
        // stream. The work is subscribed on the io scheduler and delivered on the UI scheduler.
        val statusesFilterStream = Observables.combineLatest(
                profileWatcher.rxBalance,
                rxAvailableBetStatusFilters,
                rxSelectedBetStatusFilter,
                rxHasAnyBetHistory
        ).map { (balance, availableFilters, selectedFilter, hasAnyBet) -> betHistoryToVOMapper.mapBetStatusFilters(balance, availableFilters, selectedFilter, appFeatures.payment.isEnabled, hasAnyBet) }
                .subscribeOn(schedulersProvider.ioScheduler)
                .observeOn(schedulersProvider.uiScheduler)
        statusesFilterStream.subscribeTo(betStatusFiltersState)


        // Re-accepting an equal status filter does not re-filter and remap the whole bet list.
        val selectedBetStatus = rxSelectedBetStatusFilter.distinctUntilChanged()

        // Recomputes the visible list whenever the history state, the selected status or the
        // footer state changes. A bet type filter change alone does not trigger it; the list
        // changes when the reloaded first page arrives.
        val bettingHistoryStream = Observables.combineLatest(rxBettingHistoryState, selectedBetStatus, rxFooterState)
                .doOnNext { (bettingHistory, _, _) ->
                    val hasAnyBetHistory = bettingHistory.bets.isNotEmpty()
                    // Only an actual change is pushed. Both filter streams depend on this relay,
                    // and this avoids recomputing them on every list emission.
                    if (rxHasAnyBetHistory.value != hasAnyBetHistory) {
                        rxHasAnyBetHistory.accept(hasAnyBetHistory)
                    }
                }
                .map { (bettingHistory, selectedBetStatusFilter, footerState) ->
                    val bets = bettingHistory.bets.filter { selectedBetStatusFilter.isSatisfied(it) }
                    // The list is built from the bets that match the selected status filter. The
                    // Byson button title is passed only when the agent says the button should be
                    // shown, and null otherwise. betTypeFilterSelected reads the relay's current
                    // value at mapping time.
                    betHistoryToVOMapper.mapBets(
                            bets = bets,
                            footerState = footerState,
                            bysonHistoryButtonTitle = if (bysonAgent.shouldShowBysonHistoryButton()) bysonAgent.getBysonHistoryButtonTitle() else null,
                            hasMoreData = bettingHistory.hasMoreData,
                            betTypeFilterSelected = rxSelectedBetTypeFilter.value?.isSelected == true,
                    )
                }
                .subscribeOn(schedulersProvider.ioScheduler)
                .observeOn(schedulersProvider.uiScheduler)

        bettingHistoryStream.subscribeTo(items)
    }

    // Both subscriptions are also in onClearDisposables. Disposing them here as well ends any load
    // or details stream still running when the ViewModel is cleared.
    override fun onCleared() {
        super.onCleared()
        loadingDisposable?.dispose()
        betDetailsLoadingDisposable?.dispose()
    }

    // Every start opens a new update loop. It is added to onStopDisposables, which is where it is
    // meant to end when the screen stops.
    override fun onStart() {
        super.onStart()
        subscribeToUpdates()
    }

    override fun onProblemStateAction(action: ProfileProblemStateAction) {
        when (action) {
            // Retry disposes the current first-page chain and builds a new one, which reloads with
            // the current locale and bet type filter.
            ProfileProblemStateAction.ACTION_RETRY -> downloadFirstBettingHistoryPage()
            ProfileProblemStateAction.ACTION_GO_DEPOSIT -> redirectPayload.postValue(PaymentPayload.deposit(fromScreen = PaymentPayload.DepositFromScreen.history))
            ProfileProblemStateAction.ACTION_GO_POPULARS -> redirectPayload.postValue(TopPayload())
            // Resetting the type filter to All also restarts the first-page load, because that
            // chain combines this relay with the locale.
            ProfileProblemStateAction.ACTION_RESET_BET_TYPE_FILTER -> rxSelectedBetTypeFilter.accept(BetTypeFilterVO.All)
            else -> {
                /* NO-OP*/
            }
        }
    }

    override fun onBetStatusFilterChanged(filter: BetStatusFilterType) {
        val betStatus = createBetStatusFilterFromPayload(filter)
        // Accepting only a different value avoids re-emitting equal status filters to the chip
        // stream.
        if (rxSelectedBetStatusFilter.value != betStatus) {
            rxSelectedBetStatusFilter.accept(betStatus)
        }
    }

    // The flag is cleared only when a page request finishes. A failed page is retried every 3
    // seconds with no limit until it succeeds or the ViewModel is cleared, so scrolling cannot
    // stack up extra requests.
    override fun onLoadingItemAppear() {
        if (!downloadingNextPageInProgress) {
            downloadingNextPageInProgress = true
            downloadNextBettingHistoryPage()
        }
    }

    override fun onBetDetailsInfoClosed() {
        // Disposing stops both a pending details request and the subscription updates that follow
        // it.
        betDetailsLoadingDisposable?.dispose()
    }

    // Blocking progress is shown on subscribe and hidden in doFinally, so it clears on success,
    // error or disposal. postValue is used because the callbacks run on the io scheduler.
    override fun onBysonHistoryClicked() {
        bysonAgent.getSiteUrl()
                .doOnSubscribe { shouldShowBlockingProgress.postValue(true) }
                .doFinally { shouldShowBlockingProgress.postValue(false) }
                .subscribeOn(schedulersProvider.ioScheduler)
                .subscribe({ instance ->
                    if (instance is FallibleInstance.Success) {
                        // A successful URL opens as an in-app web page titled with the finances
                        // section string.
                        redirectPayload.postValue(WebPayload.internal(url = instance.instance, title = IStringVO.Resource(R.string.section_finances)))
                    } else if (instance is FallibleInstance.Error) {
                        error.postValue(instance.errorData)
                    }
                }, {
                    Timber.e(it)
                    // Thrown errors are logged and shown through the same error event as error
                    // instances.
                    error.postValue(ErrorData.fromException(it))
                }).addTo(scopesProvider.onClearDisposables)
    }

    // Ticket creation is marked blocked only when the session attributes say so; with no session
    // it defaults to false. Both bet result kinds use their bet id, and operations use their
    // marker.
    override fun onCreateTicketClicked(pickResult: TicketPickResult) {
        redirectPayload.postValue(
                TicketTemplatesPayload.forCouponItem(
                        sessionWatcher.sessionInfo?.attributes?.createTicketBlocked ?: false,
                        when (pickResult) {
                            is TicketPickResult.Bet -> pickResult.betId
                            is TicketPickResult.BetOld -> pickResult.betId
                            is TicketPickResult.Operation -> pickResult.marker
                        },
                        pickResult
                )
        )
    }

    // With notifications off, the system push settings dialog event is sent and no request is
    // made. Otherwise the marker stays in rxCouponSubscriptionsInProgress while the request runs.
    // An open details sheet observes that set and redraws its subscribe state.
    override fun onCouponSubscribeClicked(marker: String, isSubscribed: Boolean) {
        if (systemAppSettingUC.readAreNotificationsEnabled()) {
            couponSubscriptionUC.subscribe(marker, isSubscribed, true)
                    .doOnSubscribe {
                        // A new HashSet copy is accepted each time, so the set a subscriber
                        // already holds is never changed in place.
                        rxCouponSubscriptionsInProgress.value?.let { set ->
                            rxCouponSubscriptionsInProgress.accept(HashSet(set).apply { add(marker) })
                        }
                    }
                    .doOnSuccess {
                        // Loading and Success need no action here. Error and Failure post their
                        // error data to the error event.
                        when (it) {
                            is Resource.Success,
                            is Resource.Loading -> {
                                // do nothing
                            }
                            is Resource.Error -> error.postValue(it.getErrorData())
                            is Resource.Failure -> error.postValue(it.getErrorData())
                        }
                    }
                    .ignoreElement()
                    .doFinally {
                        // Runs on completion, error or disposal, so the marker does not stay in
                        // the set.
                        rxCouponSubscriptionsInProgress.value?.let { set ->
                            rxCouponSubscriptionsInProgress.accept(HashSet(set).apply { remove(marker) })
                        }
                    }
                    .subscribeOn(schedulersProvider.computationScheduler)
                    .subscribe()
                    .addTo(scopesProvider.onClearDisposables)
        } else sendShowSystemPushSettingsDialogEvent()
    }

    // There is no subscribeOn here, so the request runs on whatever scheduler the repository uses.
    // All outputs therefore go through postValue. onErrorReturn turns a thrown error into an error
    // instance, which is handled in the success callback like any other failure.
    override fun onEventClicked(eventID: Int) {
        eventRepository.getEvent(eventID, null, null)
                .doOnSubscribe { shouldShowBlockingProgress.postValue(true) }
                .mapInstance { it.eventData.mainEvent.asFallibleInstance() }
                .onErrorReturn { it.asFallibleInstance() }
                .subscribe({ instance ->
                    shouldShowBlockingProgress.postValue(false)
                    when (instance) {
                        is FallibleInstance.Success -> {
                            val event = instance.instance

                            // Finished events and those flagged isNotMatch show the not-found
                            // message instead of opening the event screen.
                            if (event.isFinished || event.isNotMatch) {
                                val errorData = ErrorData.Message(errorMessage = IStringVO.Resource(R.string.event_not_found_title))
                                eventNotFoundError.postValue(errorData)
                                return@subscribe
                            }

                            // Besides the id, the already loaded names, tournament, serving side
                            // and translation info go along as prefetch info. Scores are null when
                            // the event says no score is required, because takeIf returns null
                            // then.
                            redirectPayload.postValue(
                                EventPayload(
                                    eventId = eventID,
                                    lineType = event.lineType,
                                    prefetchInfo = EventPrefetchInfo(
                                        eventId = eventID,
                                        disciplineId = event.tournamentInfo.disciplineId,
                                        eventName = event.name,
                                        team1 = event.team1Name,
                                        team2 = event.team2Name,
                                        score1 = event.scoreInfo.score1.takeIf { !event.scoreInfo.isScoreNotRequired },
                                        score2 = event.scoreInfo.score2.takeIf { !event.scoreInfo.isScoreNotRequired },
                                        serving = event.scoreInfo.servingTeam,
                                        tournamentName = event.tournamentInfo.tournamentName,
                                        tournamentId = event.tournamentInfo.tournamentId,
                                        translationInfo = event.translationInfo,
                                        isFinished = event.isFinished,
                                        lineType = event.lineType
                                    )
                                )
                            )
                        }
                        is FallibleInstance.Error -> {
                            // A failed lookup also shows the not-found message, not the general
                            // error event.
                            val errorData = ErrorData.Message(errorMessage = IStringVO.Resource(R.string.event_not_found_title))
                            eventNotFoundError.postValue(errorData)
                        }
                    }
                }, {
                    shouldShowBlockingProgress.postValue(false)
                    // Nothing is posted when no error data can be derived from the throwable.
                    val errorData = it.asFallibleInstance<Any>().getErrorDataOrNull() ?: return@subscribe
                    error.postValue(errorData)
                })
                .addTo(scopesProvider.onClearDisposables)
    }

    // The relay was created with a default, so value is non-null here. Opening the filter screen
    // counts as having seen the tooltip.
    override fun onBetTypeToggleFilterClicked() {
        redirectPayload.postValue(BettingHistoryFilterPayload(
                selectedFilter = rxSelectedBetTypeFilter.value!!,
                isPicker = payload.picker != null
        ))
        hideBetTypeFilterTooltip()
    }

    // The status filter is reset because the new bet type can produce a different set of available
    // statuses. The new type also restarts the first-page load and the update loop, since both
    // switch on this relay.
    override fun onBetTypeFilterChanged(filter: BetTypeFilterVO) {
        rxSelectedBetTypeFilter.accept(filter)
        rxSelectedBetStatusFilter.accept(BetStatusFilter.All())
        hideBetTypeFilterTooltip()
    }

    override fun onBetHistoryClicked(betHistoryVO: BetHistoryVO) {
        // Outside picker mode, a new-style bet with a lottery ticket id shows its details straight
        // from the view object, with no request.
        if (payload.picker == null && betHistoryVO is BetHistoryVO.BetHistoryNewVO && betHistoryVO.lotteryInfo?.lotteryTicketId != null) {
            showBetDetailsInfoEvent.postValue(betDetailsToVOMapper.mapLotteryDetailsInfo(betHistoryVO))
            return
        }

        // In picker mode a click returns the pick result; otherwise the bet details are loaded.
        payload.picker?.let { pickTicketResult(it, betHistoryVO) } ?: loadBetDetailsInfo(betHistoryVO)
    }

    // The previous chain is disposed first, so only one chain writes into the state.
    // distinctUntilChanged skips a reload when the language and filter pair repeats.
    // switchMapSingle drops a load that is still running once either value changes.
    private fun downloadFirstBettingHistoryPage() {
        loadingDisposable?.dispose()
        loadingDisposable = null

        Observables.combineLatest(
                localeManager.rxLocale.map { it.language },
                rxSelectedBetTypeFilter
        )
                .distinctUntilChanged()
                .switchMapSingle { (locale, betTypeFilter) ->
                    loadFirstBettingHistoryPageUC(locale, getBetTypesFilter(betTypeFilter))
                            .doOnSubscribe {
                                // Each new load replaces the list with the loading item until the
                                // state arrives or an error list is posted.
                                items.postValue(listOf(SponsorLoadingVO(
                                        sponsorLogo = sponsorLogoProvider.nextLogo ?: SponsorLogo.Empty,
                                        appVariant = appMetaInfo.appVariant,
                                        favouriteTeamLoaderVO = favouriteTeamFlagLoaderProvider.getNextFlagLoaderVO()
                                )))
                            }
                            .doOnSuccessInstance { rxBettingHistoryState.accept(it) }
                            .doOnErrorInstance { }
                            .doOnSuccess { instance ->
                                betHistoryToVOMapper.mapErrorState(instance)?.let {
                                    // mapErrorState returns null when the instance needs no error
                                    // screen. In that case the list comes from the state stream
                                    // instead.
                                    items.postValue(it)
                                }
                            }
                            .doOnError { throwable ->
                                Timber.e(throwable)
                                // A thrown error is logged and shown as an error list.
                                // onErrorReturn then turns it into a value, so the outer chain
                                // stays alive for the next locale or filter change.
                                betHistoryToVOMapper.mapErrorState(throwable.asFallibleInstance())?.let {
                                    items.postValue(it)
                                }
                            }
                            .onErrorReturn { it.asFallibleInstance() }
                }
                .subscribeOn(schedulersProvider.ioScheduler)
                .subscribe()
                .apply { loadingDisposable = addTo(scopesProvider.onClearDisposables) }
    }

    // With no delay the timer fires at once. After a failure the next attempt waits 3 seconds, and
    // the progress flag stays set in between.
    private fun downloadNextBettingHistoryPage(withDelay: Boolean = false) {
        // After a failed attempt the next one is retried with a 3 second delay
        Single.timer(if (withDelay) 3L else 0L, TimeUnit.SECONDS)
            .doOnSubscribe { downloadingNextPageInProgress = true }
            .flatMap {
                // The state and the filter are read when the timer fires, not when the page was
                // requested. A retry therefore continues from the latest state.
                val lastBettingHistory = rxBettingHistoryState.value
                val selectedBetTypeFilter = rxSelectedBetTypeFilter.value!!

                // With no state yet (first page not loaded) this falls back to a first-page load
                // with the current language.
                // The result is kept only while the same bet type filter is still selected.
                (if (lastBettingHistory == null) {
                    loadFirstBettingHistoryPageUC(localeManager.locale.language, getBetTypesFilter(selectedBetTypeFilter))
                } else {
                    // Example: the request starts with filter A, and the user switches to B before
                    // it returns. The A page is then not written, so pages from different filters
                    // never mix.
                    loadNextBettingHistoryPageUC(getBetTypesFilter(selectedBetTypeFilter), lastBettingHistory)
                }).doOnSuccessInstance { if (rxSelectedBetTypeFilter.value == selectedBetTypeFilter) rxBettingHistoryState.accept(it) }
            }
            .subscribeOn(schedulersProvider.ioScheduler)
            .subscribe({ instance ->
                downloadingNextPageInProgress = false
                when (instance) {
                    is FallibleInstance.Success -> {
                        // no operation
                    }
                    is FallibleInstance.Error -> {
                        instance.logIfException()
                        // The flag was just cleared above and is set again when the delayed retry
                        // subscribes.
                        downloadNextBettingHistoryPage(withDelay = true)
                    }
                }
            }, {
                Timber.e(it)
                downloadNextBettingHistoryPage(withDelay = true)
            })
            .addTo(scopesProvider.onClearDisposables)
    }

    // This does nothing unless the bets history API feature is enabled. For each distinct type
    // filter a new interval starts, with its first tick after BETTING_HISTORY_UPDATE_INTERVAL
    // seconds. switchMap disposes the old interval and its request when the filter changes, so a
    // result for an earlier filter is never written.
    private fun subscribeToUpdates() {
        if (!appFeatures.bet.isBetsHistoryApiEnabled) return

        rxSelectedBetTypeFilter
            .distinctUntilChanged()
            .switchMap { filter ->
                Observable.interval(BETTING_HISTORY_UPDATE_INTERVAL, BETTING_HISTORY_UPDATE_INTERVAL, TimeUnit.SECONDS)
                    .switchMapSingle {
                        // The update is based on the last known state. If no page has loaded yet,
                        // a first-page load is used instead. switchMapSingle drops a request still
                        // running when the next tick arrives.
                        rxBettingHistoryState.value?.let { lastBettingHistoryState ->
                            updateBettingHistoryUC(getBetTypesFilter(filter), lastBettingHistoryState)
                        } ?: loadFirstBettingHistoryPageUC(localeManager.locale.language, getBetTypesFilter(filter))
                    }
            }
            .doOnNext { instance ->
                when (instance) {
                    is FallibleInstance.Success -> {
                        val data = instance.instance
                        // An updated state replaces the current one. Error instances are ignored,
                        // and the next tick tries again.
                        rxBettingHistoryState.accept(data)
                    }
                    is FallibleInstance.Error -> {
                    }
                }
            }
            .retryWhen(retryWithDelay(delay = BETTING_HISTORY_UPDATE_INTERVAL))
            .subscribeOn(schedulersProvider.ioScheduler)
            .subscribe({ }) {
                // Only errors thrown after the retryWhen step reach this handler. Thrown errors
                // before it resubscribe the whole loop through retryWithDelay, using the same
                // interval.
                Timber.e(it)
            }
            .addTo(scopesProvider.onStopDisposables)
    }

    // Returns an empty list when the bets history API is disabled. An UNKNOWN bet type is sent by
    // its unknownBetTypeName, and other types by jsonValue. Example in picker mode: betTypeName is
    // null and betTypeNamesForTickets is ["a","b"], so the result is [BetTypeFilter("a", null),
    // BetTypeFilter("b", null)]. Otherwise it returns one filter with the name and subtype id.
    private fun getBetTypesFilter(selectedFilter: BetTypeFilterVO): List<BetTypeFilter> {
        return if (appFeatures.bet.isBetsHistoryApiEnabled) {
            val disciplineId = payload.picker
            val betTypeName = if (selectedFilter.betType == BetType.UNKNOWN) selectedFilter.unknownBetTypeName else selectedFilter.betType?.jsonValue
            if (disciplineId != null) {
                val ticketBetTypeNames = appFeatures.bet.betTypeNamesForTickets
                (if (betTypeName == null && !ticketBetTypeNames.isNullOrEmpty()) {
                    ticketBetTypeNames.map { BetTypeFilter(it, null) }
                } else {
                    listOf(BetTypeFilter(betTypeName, selectedFilter.betSubTypeId))
                })
            } else {
                listOf(BetTypeFilter(betTypeName, selectedFilter.betSubTypeId))
            }
        } else {
            emptyList()
        }
    }

    // The pick result carries picker.callbackId as its request id. It is built as the new-style or
    // old-style variant to match the clicked view object.
    private fun pickTicketResult(picker: BettingHistoryPayload.Picker, betVO: BetHistoryVO) {
        val pickResult = when (betVO) {
            is BetHistoryVO.BetHistoryNewVO -> {
                TicketPickResult.Bet(
                        requestId = picker.callbackId,
                        betStatus = betVO.betStatus,
                        betHistoryStatus = betVO.betHistoryStatus,
                        monetaryAmountState = betVO.monetaryAmountState,
                        bonusAmountState = betVO.bonusAmountState,
                        betId = betVO.betId,
                        date = betVO.date,
                        time = betVO.time,
                        betType = betVO.betType,
                        betMode = betVO.betMode,
                        coef = betVO.coef,
                        additionalInfo = betVO.additionalInfo,
                        lotteryInfo = betVO.lotteryInfo?.let {
                            // The lottery details are copied only when the bet has lottery info;
                            // otherwise the field is null.
                            TicketPickResult.Bet.LotteryInfo(
                                lotteryTicketId = it.lotteryTicketId,
                                lotteryProductName = it.lotteryProductName,
                                lotteryDrawNum = it.lotteryDrawNum,
                                lotteryMainNumbers = it.lotteryMainNumbers,
                                lotterySubNumbers = it.lotterySubNumbers,
                                lotteryEventTimeMills = it.lotteryEventTimeMillis,
                            )
                        }
                )
            }
            is BetHistoryVO.BetHistoryOldVO -> {
                TicketPickResult.BetOld(
                        requestId = picker.callbackId,
                        betStatus = betVO.betStatus,
                        betStatusColor = betVO.betStatusColor,
                        monetaryAmountState = betVO.monetaryAmountState,
                        bonusAmountState = betVO.bonusAmountState,
                        betId = betVO.betId,
                        date = betVO.date,
                        time = betVO.time,
                        betType = betVO.betType,
                )
            }
        }
        // The result is stored in runtimeData under picker.resultPropName before onResultPicked
        // fires, so the result is already there when the event is delivered.
        runtimeData.put(picker.resultPropName, pickResult)
        onResultPicked.call()
    }

    // Clicks on non-clickable bets are ignored. isSmartRequest is true unless the content setting
    // entry exists and isValid is true. A missing entry gives null, which is not true, so smart
    // requests stay on.
    private fun loadBetDetailsInfo(betVO: BetHistoryVO) {
        if (!betVO.isClickable) return

        val isSmartRequest =
            contentRepository.getPreparedEntryByAlias("requestsNew.doNotUseSmartRequests", "Content.Setting")?.isValid != true

        getBetDetailsInfoUC(betVO.betId)
            .doOnSubscribe {
                // Shows the loading sheet. After the details arrive, every change to the coupon
                // markers, the in-progress set or full-subscription availability posts the sheet
                // again with the same details.
                showBetDetailsInfoEvent.postValue(betDetailsToVOMapper.mapLoadingState())
            }
            .flatMapObservable { couponDetailsInstance ->
                Observables.combineLatest(
                    couponSubscriptionUC.rxCouponMarkerItems,
                    rxCouponSubscriptionsInProgress,
                    eventSubscriptionUC.rxIsFullSubscriptionAvailable
                ).map { (couponMarkerItems, subscriptionsInProgress, isFullSubscriptionAvailable) ->
                    Tuple4(
                        couponDetailsInstance,
                        couponMarkerItems,
                        subscriptionsInProgress,
                        isFullSubscriptionAvailable,
                    )
                }
            }
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
            .subscribe({ (couponDetailsInstance, subscriptions, couponSubscriptionsInProgress, isFullSubscription) ->
                showBetDetailsInfoEvent.postValue(betDetailsToVOMapper.mapBetDetailsInfo(betVO, couponDetailsInstance, isSmartRequest, subscriptions, couponSubscriptionsInProgress, isFullSubscription))
            }, {
                Timber.e(it)
                // Errors from the request or from any combined stream end the stream and replace
                // the sheet with the error state.
                showBetDetailsInfoEvent.postValue(betDetailsToVOMapper.mapErrorState())
            }).also { betDetailsLoadingDisposable = it.addTo(scopesProvider.onClearDisposables) }
    }

    // Fire-and-forget: the result is not observed. The subscription is only kept until the
    // ViewModel is cleared.
    private fun hideBetTypeFilterTooltip() {
        onboardingController.markOnboardingAsConsumed(FEATURE_BET_TYPE_FILTER)
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)
    }

    // The labels for uncalculated and sold bets follow useBettingTermsV2, the same way as in
    // rxAvailableBetStatusFilters.
    private fun createBetStatusFilterFromPayload(filterPayload: BetStatusFilterType): BetStatusFilter {
        return when (filterPayload) {
            BetStatusFilterType.ALL -> BetStatusFilter.All()
            BetStatusFilterType.BET_UNCALCULATED -> BetStatusFilter.BetUncalculated(
                if (appFeatures.useBettingTermsV2) IStringVO.Resource(R.string.profile_filter_bet_registered_2)
                else IStringVO.Resource(R.string.profile_filter_bet_registered)
            )
            BetStatusFilterType.BET_WON -> BetStatusFilter.BetWon()
            BetStatusFilterType.BET_LOST -> BetStatusFilter.BetLost()
            BetStatusFilterType.BET_SOLD -> BetStatusFilter.BetSold(
                if (appFeatures.useBettingTermsV2) IStringVO.Resource(R.string.profile_filter_bet_sold_2)
                else IStringVO.Resource(R.string.profile_filter_bet_sold)
            )
            BetStatusFilterType.BET_ANNULED -> BetStatusFilter.BetAnnuled()
            BetStatusFilterType.BET_RETURNED -> BetStatusFilter.BetReturned()
        }
    }

    // BETTING_HISTORY_UPDATE_INTERVAL, in seconds, serves both as the refresh period and as the
    // retry delay for the update loop. FEATURE_BET_TYPE_FILTER is the onboarding key for the bet
    // type filter tooltip.
    private companion object {
        /**
         * Updates interval in seconds
         */
        @Deprecated("")
        const val BETTING_HISTORY_UPDATE_INTERVAL = 30L

        @Deprecated("")
        const val FEATURE_BET_TYPE_FILTER = "feature_betting_history_bet_type_filter"
    }

}
