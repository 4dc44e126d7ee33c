/*
 * Defines what the betting history view layer observes and calls. Besides its own members it takes
 * in the footer, result subscription notification and system push settings dialog delegate
 * contracts. State flows out as LiveData for list items, redirect payloads, errors, filter states,
 * blocking progress and a result-picked signal. User actions such as filter changes, clicks on
 * bets, events or coupons, and ticket creation come in through the on… methods.
 */
package com.solrerix.bets.impl.ui.viewmodel

import androidx.lifecycle.LiveData
import com.solrerix.bets.impl.ui.data.BetStatusFilterState
import com.solrerix.bets.impl.ui.data.BetStatusFilterType
import com.solrerix.bets.impl.ui.data.BetTypeFilterState
import com.solrerix.bets.impl.ui.data.BetTypeFilterVO
import com.solrerix.bets.impl.ui.widget.main.BetHistoryVO
import com.meldalor.core.api.data.IErrorData
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.feature.systempush.api.delegate.ISystemPushSettingsDialogVMDelegate
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.navigation.api.screen.BaseScreenPayload
import com.meldalor.operations.impl.ui.data.ProfileProblemStateAction
import com.meldalor.subscription.commons.ui.delegate.IResultSubscriptionNotificationVMDelegateRx
import com.meldalor.tickets.api.ui.data.TicketPickResult
import kotlin.Unit

interface IBettingHistoryViewModel :
	IViewModel,
	IFooterVMDelegate,
	IResultSubscriptionNotificationVMDelegateRx,
	ISystemPushSettingsDialogVMDelegate
{

	val items: LiveData<List<IViewObject>>

	val redirectPayload: LiveData<BaseScreenPayload>

	val error: LiveData<IErrorData>

	val showBetDetailsInfoEvent: LiveData<List<IViewObject>>
	val betTypeFilterState: LiveData<BetTypeFilterState>
	val betStatusFiltersState: LiveData<BetStatusFilterState>
	val shouldShowBlockingProgress: LiveData<Boolean>
	val onResultPicked: LiveData<Unit>
	val eventNotFoundError: LiveData<IErrorData>

	// Bet type filtering takes a toggle call and a BetTypeFilterVO, while status filtering takes a
	// BetStatusFilterType; their states are exposed as betTypeFilterState and
	// betStatusFiltersState.
	fun onBetTypeToggleFilterClicked()
	fun onBetTypeFilterChanged(filter: BetTypeFilterVO)
	fun onBetStatusFilterChanged(filter: BetStatusFilterType)

	fun onLoadingItemAppear()

	fun onBetHistoryClicked(betHistoryVO: BetHistoryVO)

	fun onCouponSubscribeClicked(marker: String, isSubscribed: Boolean)

	fun onEventClicked(eventID: Int)
	fun onBetDetailsInfoClosed()
	fun onBysonHistoryClicked()

	fun onCreateTicketClicked(pickResult: TicketPickResult)
	fun onProblemStateAction(action: ProfileProblemStateAction)
}
