package com.meldalor.history.impl.ui.viewmodel

import androidx.lifecycle.LiveData

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.feature.systempush.api.delegate.ISystemPushSettingsDialogVMDelegate
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.history.api.domain.CouponHistoryFilterPayload
import com.meldalor.history.api.domain.model.CouponHistoryOutgoingUiEvent
import com.meldalor.history.api.ui.event.CouponHistoryIncomingUiEvent
import com.meldalor.history.commons.ui.CouponHistoryFilterState
import com.meldalor.subscription.commons.ui.delegate.IResultSubscriptionNotificationVMDelegateRx

/**
 * Handle UI and domain logic of coupon's history.
 *
 * For detail info about UI event handling look [handleUiEvent]
 */
interface ICouponHistoryViewModel
    : IViewModel,
    IResultSubscriptionNotificationVMDelegateRx,
    ISystemPushSettingsDialogVMDelegate,
    IFooterVMDelegate {

    //region State
    /**
     * Data for filters.
     */
    val filtersWithBalance: LiveData<List<IViewObject>>

    /**
     * Display coupon history.
     */
    val coupons: LiveData<List<IViewObject>>

    /**
     * Receive new state of filter panel.
     */
    val filterState: LiveData<CouponHistoryFilterState>
    //endregion

    //region Event channel
    /**
     * Outgoing events.
     */
    val historyUcEvents: LiveData<List<CouponHistoryOutgoingUiEvent>>
    //endregion

    //region Incoming flows
    /**
     * Use this to send event from ui.
     */
    fun handleUiEvent(event: CouponHistoryIncomingUiEvent)
    //endregion

    fun onFilterSelected(payload: CouponHistoryFilterPayload)

    // Collapses the filter panel.
    fun hideFilter()

    // Emits a string once for each ticket creation request coming from the use case.
    val createTicketEvent: LiveData<String>
}
