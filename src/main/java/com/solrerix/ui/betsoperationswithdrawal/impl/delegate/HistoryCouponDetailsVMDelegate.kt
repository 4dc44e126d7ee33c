/*
 * Loads a history coupon by reward ID and turns it into UI states, which it pushes to the screen
 * through channels exposed as flows, alongside a blocking-loader flag and error events.
 * openHistoryDetails first sends a loading state, then collects a combined flow built from the
 * coupon, app config, live coupon subscriptions, the in-progress marker set and full-subscription
 * availability. The in-progress set is shared state: the subscribe-toggle handler changes it, and
 * the combined flow re-renders each time it does. Only the loading coroutine is kept in job, so
 * onDismiss cancels only that coroutine. Event handlers run in coroutines of their own.
 */
package com.solrerix.ui.betsoperationswithdrawal.impl.delegate

import com.solrerix.core.common.data.FResult
import com.solrerix.domain.bonuses.api.IFindHistoryCouponByBonusIDUC
import com.solrerix.domain.bonuses.api.IGetEventUC
import com.solrerix.domain.bonuses.api.ISmartRequestAvailableUC
import com.solrerix.domain.core.config.api.IGetAppConfigUC
import com.solrerix.domain.core.config.model.AppConfig
import com.solrerix.domain.event.model.LineupData
import com.solrerix.domain.subscriptions.api.IGetCouponSubscriptions
import com.solrerix.domain.subscriptions.api.ISubscribeToCoupon
import com.solrerix.ui.betsoperationswithdrawal.api.delegate.HistoryCouponDetailsState
import com.solrerix.ui.betsoperationswithdrawal.api.delegate.IHistoryCouponDetailsVMDelegate
import com.solrerix.ui.betsoperationswithdrawal.impl.delegate.mapper.HistoryCouponDetailsMapper
import com.solrerix.ui.core.common.data.ErrorState
import com.solrerix.ui.core.common.mapper.FResultToErrorStateMapper
import com.solrerix.ui.core.mvvm.BaseVMDelegateV2
import com.solrerix.ui.core.mvvm.ViewModelScopes
import com.solrerix.ui.core.routing.IRouterV2
import com.solrerix.ui.subscriptions.api.delegate.IResultSubscriptionNotificationVMDelegate
import com.meldalor.core.commons.domain.uc.ISystemAppSettingsUC
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.core.sportbook.api.event.EventPrefetchInfo
import com.meldalor.event.api.ui.data.EventPayload
import com.meldalor.feature.systempush.api.delegate.ISystemPushSettingsDialogVMDelegate
import com.meldalor.history.api.ui.event.CouponHistoryIncomingUiEvent
import com.meldalor.subscription.api.domain.usecase.IEventSubscriptionUC
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.history.impl.R
import com.meldalor.tickets.api.ui.data.TicketTemplatesPayload

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.launch

import javax.inject.Inject

/**
 * Result-subscription notification and system-push dialog members are delegated by Kotlin class
 * delegation to the injected delegates, so calls to those interfaces go straight to those objects.
 */
class HistoryCouponDetailsVMDelegate @Inject constructor(
    private val sessionWatcher: ISessionController.Watcher,
    private val findHistoryCouponByBonusIDUC: IFindHistoryCouponByBonusIDUC,
    private val smartRequestAvailableUC: ISmartRequestAvailableUC,
    private val getCouponSubscriptionsUC: IGetCouponSubscriptions,
    private val subscribeToCoupon: ISubscribeToCoupon,
    private val getEventUC: IGetEventUC,
    private val getAppConfigUC: IGetAppConfigUC,
    private val historyDetailsMapper: HistoryCouponDetailsMapper,
    private val fResultToErrorStateMapper: FResultToErrorStateMapper,
    private val resultSubscriptionNotificationVMDelegate: IResultSubscriptionNotificationVMDelegate,
    private val eventSubscriptionUC: IEventSubscriptionUC,
    systemPushSettingsViewDelegate: ISystemPushSettingsDialogVMDelegate,
    private val systemAppSettingsUC: ISystemAppSettingsUC,
    router: IRouterV2,
    scopes: ViewModelScopes,
) : BaseVMDelegateV2(router = router, scopes = scopes), IHistoryCouponDetailsVMDelegate,
    IResultSubscriptionNotificationVMDelegate by resultSubscriptionNotificationVMDelegate,
    ISystemPushSettingsDialogVMDelegate by systemPushSettingsViewDelegate {

    /**
     * These channels use the default rendezvous capacity, so each send suspends until the UI
     * collects it. receiveAsFlow hands each value to only one collector.
     */
    private val historyDetailsStateChannel = Channel<HistoryCouponDetailsState>()
    private val errorChannel = Channel<ErrorState>()
    private val showBlockingLoaderChannel = Channel<Boolean>()
    /**
     * Holds the markers of coupons whose subscribe request is running. Markers are kept as a set,
     * so two overlapping toggles for the same marker share one entry, and the first one to finish
     * removes it.
     */
    private val couponSubscriptionsInProgress = MutableStateFlow(emptySet<String>())
    /**
     * Tracks only the details-loading coroutine, so that a new open or a dismiss can cancel it.
     */
    private var job: Job? = null

    override val showBlockingLoader: Flow<Boolean> = showBlockingLoaderChannel.receiveAsFlow()
    override val historyDetailsState: Flow<HistoryCouponDetailsState> = historyDetailsStateChannel.receiveAsFlow()
    override val error: Flow<ErrorState> = errorChannel.receiveAsFlow()

    /**
     * Coroutines started by handleHistoryDetailsEvent are not tracked here and keep running after
     * a dismiss.
     */
    override fun onDismiss() {
        job?.cancel()
    }

    override fun openHistoryDetails(rewardID: String) {
        // This coroutine does not finish by itself because it ends in an endless collect. It stops
        // when onDismiss or a later openHistoryDetails cancels it, or the scope ends.
        job?.cancel()
        job = launch {
            // Sending the loading state first means the UI shows it while the use cases below run.
            // Because the channel is rendezvous, this line waits until the UI is collecting.
            historyDetailsStateChannel.send(historyDetailsMapper.mapHistoryLoadingState())
            openHistoryDetailsByRewardID(rewardID = rewardID)
        }
    }

    override fun handleHistoryDetailsEvent(event: CouponHistoryIncomingUiEvent) {
        // Each event gets its own coroutine, so a slow subscribe or event load does not block
        // later events.
        launch {
            when (event) {
                is CouponHistoryIncomingUiEvent.OnEventClicked -> openEvent(eventID = event.eventId)
                is CouponHistoryIncomingUiEvent.OnCouponSellChangeToggle -> Unit
                is CouponHistoryIncomingUiEvent.OnCouponSellClicked -> Unit
                is CouponHistoryIncomingUiEvent.OnCouponSubscribeToggle ->
                    if (systemAppSettingsUC.readAreNotificationsEnabled()) {
                        // Marking the coupon before the request makes the combined flow emit a
                        // state with this coupon shown as in progress. Unmarking afterwards emits
                        // again.
                        markCouponAsInProgress(marker = event.marker)
                        // shouldShowNotification is false here, so this call itself is not asked
                        // to show a notification.
                        val fr = subscribeToCoupon(
                            marker = event.marker,
                            isSubscribed = event.isSubscribed,
                            shouldShowNotification = false,
                        )
                        unmarkCouponAsInProgress(marker = event.marker)
                        // On success nothing is sent from here. The screen updates only through
                        // the combined flow. On error, the failure is mapped with a generic string
                        // resource and sent as a one-off error.
                        when (fr) {
                            is FResult.Success -> Unit
                            is FResult.Error ->
                                errorChannel.send(
                                    fResultToErrorStateMapper.mapErrorState(
                                        fr.data,
                                        IStringVO.Resource(R.string.err),
                                    )
                                )
                        }
                    } else {
                        // When notifications are off, no subscription is attempted, and a system
                        // push settings dialog event is sent instead.
                        sendShowSystemPushSettingsDialogEvent()
                    }
                is CouponHistoryIncomingUiEvent.ToggleBets -> Unit
                is CouponHistoryIncomingUiEvent.CreateTicket -> {
                    // If there is no session info or no attributes, ticket creation is treated as
                    // not blocked, because the value falls back to false.
                    router.openScreen(
                        TicketTemplatesPayload.forCouponItem(
                            sessionWatcher.sessionInfo?.attributes?.createTicketBlocked ?: false,
                            marker = event.marker
                        )
                    )
                }
            }
        }
    }

    /**
     * The coupon, the config and smart-request availability are read once, in this order, before
     * combining. They are then captured in the transform, so later changes to them do not reach
     * the UI until the details are opened again.
     */
    private suspend fun openHistoryDetailsByRewardID(rewardID: String) {
        val historyCoupon = findHistoryCouponByBonusIDUC(rewardID)
        val appConfig: AppConfig = getAppConfigUC()
        val isSmartRequestAvailable: Boolean = smartRequestAvailableUC()
        // combine emits nothing until each of the three sources has emitted once. After that, any
        // change to any one of them produces a freshly mapped state.
        val flow = combine(
            getCouponSubscriptionsUC(),
            couponSubscriptionsInProgress,
            eventSubscriptionUC.rxIsFullSubscriptionAvailable.asFlow(),
            transform = { subscriptions, inProgress, isFullSubscriptionAvailable ->
                historyDetailsMapper.mapHistoryState(
                    couponOpt = historyCoupon,
                    appConfig = appConfig,
                    isSmartRequestAvailable = isSmartRequestAvailable,
                    couponSubscriptions = subscriptions,
                    couponSubscriptionsInProgress = inProgress,
                    isFullSubscriptionAvailable = isFullSubscriptionAvailable,
                )
            }
        )

        // This collect ends only when the sources complete or the job is cancelled. Each send
        // waits for the UI, so a slow collector slows this loop down.
        flow.collect { result ->
            historyDetailsStateChannel.send(result)
        }
    }

    private suspend fun openEvent(eventID: Int) {
        // The loader is shown for the whole event fetch and hidden at the end, whichever branch is
        // taken.
        showBlockingLoaderChannel.send(BLOCK_LOADER)
        when (val eventResult = getEventUC(eventID)) {
            is FResult.Success -> {
                val lineupData: LineupData = eventResult.data
                val eventData = lineupData.mainEvent
                // Finished events and events flagged isNotMatch are not opened. An event-not-found
                // state is sent into the details stream instead.
                if (eventData.isFinished || eventData.isNotMatch) {
                    val error: HistoryCouponDetailsState = historyDetailsMapper.mapEventNotFoundError()
                    historyDetailsStateChannel.send(error)
                } else {
                    router.openScreen(
                        payload = EventPayload(
                            eventId = eventID,
                            lineType = lineupData.lineType,
                            prefetchInfo = EventPrefetchInfo(
                                eventId = eventID,
                                disciplineId = eventData.tournamentInfo.disciplineId,
                                eventName = eventData.name,
                                team1 = eventData.team1Name,
                                team2 = eventData.team2Name,
                                score1 = eventData.scoreInfo.takeIf { !it.isScoreNotRequired }?.score1,
                                specialScore1 = eventData.scoreInfo.takeIf { !it.isScoreNotRequired }?.specialScore1,
                                score2 = eventData.scoreInfo.takeIf { !it.isScoreNotRequired }?.score2,
                                specialScore2 = eventData.scoreInfo.takeIf { !it.isScoreNotRequired }?.specialScore2,
                                serving = eventData.scoreInfo.servingTeam,
                                tournamentName = eventData.tournamentInfo.tournamentName,
                                tournamentId = eventData.tournamentInfo.tournamentId,
                                translationInfo = eventData.translationInfo,
                                isFinished = eventData.isFinished,
                                lineType = eventData.lineType,
                            )
                        )
                    )
                }
            }

            is FResult.Error -> {
                // A failed event load produces the same not-found state as a finished event.
                val error: HistoryCouponDetailsState = historyDetailsMapper.mapEventNotFoundError()
                historyDetailsStateChannel.send(error)
            }

            else -> Unit
        }

        showBlockingLoaderChannel.send(DONT_BLOCK_LOADER)
    }

    /**
     * The set is copied rather than changed in place, so the StateFlow gets a new value. Adding a
     * marker already in the set gives an equal set, and then StateFlow emits nothing. Example: {}
     * with "A" marked becomes {"A"}, and then "B" makes it {"A","B"}.
     */
    private suspend fun markCouponAsInProgress(marker: String) {
        val result = couponSubscriptionsInProgress.value.toMutableSet().apply { add(marker) }
        couponSubscriptionsInProgress.emit(result)
    }

    /**
     * Example: {"A","B"} with "A" unmarked becomes {"B"}. Removing a marker that is absent leaves
     * an equal set, so nothing is emitted.
     */
    private suspend fun unmarkCouponAsInProgress(marker: String) {
        val result = couponSubscriptionsInProgress.value.toMutableSet().apply { remove(marker) }
        couponSubscriptionsInProgress.emit(result)
    }

    /**
     * Forwards every state it receives into the same channel that backs historyDetailsState, so
     * any flow collected into it feeds the screen's state stream.
     */
    inner class HistoryDetailsStateCollector : FlowCollector<HistoryCouponDetailsState> {

        override suspend fun emit(value: HistoryCouponDetailsState) {
            historyDetailsStateChannel.send(value)
        }
    }

    /**
     * Named values for the loader flag: true shows the blocking loader, and false hides it.
     */
    private companion object {
        private const val BLOCK_LOADER: Boolean = true
        private const val DONT_BLOCK_LOADER: Boolean = false
    }
}
