package com.solrerix.ui.betsoperationswithdrawal.impl.delegate

import com.solrerix.core.common.data.FResult
import com.solrerix.ui.betsoperationswithdrawal.api.delegate.HistoryCouponDetailsState
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.history.api.ui.event.CouponHistoryIncomingUiEvent
import com.meldalor.history.impl.R
import com.meldalor.tickets.api.ui.data.TicketTemplatesPayload
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class HistoryCouponDetailsVMDelegate {

    fun handleHistoryDetailsEvent(event: CouponHistoryIncomingUiEvent) {
        // Each event runs in its own coroutine, so a slow subscribe request does not hold back
        // later clicks.
        coroutineScope.launch {
            when (event) {
                is CouponHistoryIncomingUiEvent.OnEventClicked -> openEvent(eventId = event.eventId)
                is CouponHistoryIncomingUiEvent.OnCouponSellChangeToggle -> Unit
                is CouponHistoryIncomingUiEvent.OnCouponSellClicked -> Unit
                is CouponHistoryIncomingUiEvent.OnCouponSubscribeToggle ->
                    if (systemAppSettingsUC.readAreNotificationsEnabled()) {
                        // Marks the coupon before the suspending subscribe call, so its progress
                        // state covers the whole request.
                        markCouponAsInProgress(couponKey = event.marker)
                        val fr = subscribeToCoupon(
                            couponKey = event.marker,
                            subscribe = event.isSubscribed,
                            hideAlert = true,
                        )
                        // Runs for both outcomes, before the result is checked, so an Error never
                        // leaves the coupon marked in progress.
                        unmarkCouponAsInProgress(couponKey = event.marker)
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
                        // With notifications off, no request is sent and the coupon is never
                        // marked in progress.
                        sendShowSystemPushSettingsDialogEvent()
                    }
                is CouponHistoryIncomingUiEvent.ToggleBets -> Unit
                is CouponHistoryIncomingUiEvent.CreateTicket -> {
                    // When there is no session or no attributes, ticket creation counts as not
                    // blocked.
                    router.openScreen(
                        TicketTemplatesPayload.forCouponItem(
                            sessionWatcher.sessionInfo?.attributes?.createTicketBlocked ?: false,
                            couponMarker = event.marker
                        )
                    )
                }
            }
        }
    }

    inner class HistoryDetailsStateCollector : FlowCollector<HistoryCouponDetailsState> {

        override suspend fun emit(value: HistoryCouponDetailsState) {
            // Suspends until the channel accepts the value, so a full channel also holds up the
            // upstream flow.
            historyDetailsStateChannel.send(value)
        }
    }
}
