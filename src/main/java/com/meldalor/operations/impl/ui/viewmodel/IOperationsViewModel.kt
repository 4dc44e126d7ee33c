/*
 * Defines what the operations screen observes and calls. The screen reads LiveData streams for
 * list items, errors, a missing-event error, the details dialog, filter state, result picks,
 * redirects and blocking progress. It calls back through methods for paging, showing and closing
 * operation details, filter selection, ticket creation, coupon subscription, navigation, event
 * clicks and retry. The interface also extends the footer, subscription notification and system
 * push settings delegate interfaces, so one implementation has to serve all of them at once.
 */
package com.meldalor.operations.impl.ui.viewmodel

import androidx.lifecycle.LiveData

import com.meldalor.core.api.data.IErrorData
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.feature.systempush.api.delegate.ISystemPushSettingsDialogVMDelegate
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.navigation.api.screen.BaseScreenPayload
import com.meldalor.operations.api.network.data.ComputationOperation
import com.meldalor.operations.impl.ui.data.OperationDetailsBundle
import com.meldalor.operations.impl.ui.data.OperationFiltersState
import com.meldalor.operations.impl.ui.vo.filter.OperationFilter
import com.meldalor.subscription.commons.ui.delegate.IResultSubscriptionNotificationVMDelegateRx
import com.meldalor.tickets.api.ui.data.TicketPickResult

interface IOperationsViewModel :
    IViewModel,
    IFooterVMDelegate,
    IResultSubscriptionNotificationVMDelegateRx,
    ISystemPushSettingsDialogVMDelegate {
    val items: LiveData<List<IViewObject>>
    val error: LiveData<IErrorData>
    val eventNotFoundError: LiveData<IErrorData>
    val showDetailsDialogEvent: LiveData<OperationDetailsBundle?>
    val filtersState: LiveData<OperationFiltersState>
    val onResultPicked: LiveData<Unit?>
    val redirectPayload: LiveData<BaseScreenPayload>
    val shouldShowBlockingProgress: LiveData<Boolean>

    fun downloadNext()

    fun showOperationDetails(operation: ComputationOperation)

    fun onOperationDetailsClosed()

    /**
     * Because the parameter is nullable, callers can pass null as well as a concrete filter, so
     * implementations must handle both.
     */
    fun selectFilter(filter: OperationFilter?)

    fun createTicket(pickResult: TicketPickResult)

    fun onCouponSubscribeClicked(marker: String, isSubscribed: Boolean)

    fun proceedToBysonHistory()

    fun onEventClicked(eventID: Int)

    fun onRetryAction()

}
