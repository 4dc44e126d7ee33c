/*
 * Contract for the view-model side of coupon history details. It publishes the details state,
 * errors and a blocking-loader flag as flows, and accepts requests to open details by reward ID,
 * forward incoming history UI events and dismiss.
 */
package com.solrerix.ui.betsoperationswithdrawal.api.delegate

import com.solrerix.ui.core.common.data.ErrorState
import com.solrerix.ui.subscriptions.api.delegate.IResultSubscriptionNotificationVMDelegate
import com.meldalor.feature.systempush.api.delegate.ISystemPushSettingsDialogVMDelegate
import com.meldalor.history.api.ui.event.CouponHistoryIncomingUiEvent
import kotlinx.coroutines.flow.Flow

interface IHistoryCouponDetailsVMDelegate : IResultSubscriptionNotificationVMDelegate,
    ISystemPushSettingsDialogVMDelegate {

    val historyDetailsState: Flow<HistoryCouponDetailsState>

    val error: Flow<ErrorState>

    val showBlockingLoader: Flow<Boolean>

    fun openHistoryDetails(rewardID: String)

    fun handleHistoryDetailsEvent(event: CouponHistoryIncomingUiEvent)

    fun onDismiss()
}
