/*
 * Sets out the coupon history screen's view model: view objects to render, filter metadata and
 * filter state as LiveData, plus calls to toggle, apply and hide filters. Incoming UI events enter
 * through handleUiEvent, and outgoing ones come back in lists through historyUcEvents.
 * Result-subscription notification behaviour comes from the inherited delegate interface.
 */
package com.meldalor.cart.ui.viewmodel.child

import androidx.lifecycle.LiveData

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.cart.ui.vo.couponhistory.CouponHistoryFilterState
import com.meldalor.core.ui.viewmodel.contract.IViewModel
import com.meldalor.history.domain.CouponHistoryFilterPayload
import com.meldalor.history.domain.model.CouponHistoryOutgoingUiEvent
import com.meldalor.history.ui.event.CouponHistoryIncomingUiEvent
import com.meldalor.history.ui.vo.filter.CouponHistoryFiltersInfo2
import com.meldalor.subscription.ui.delegate.IResultSubscriptionNotificationVMDelegate

interface ICouponHistoryViewModel : IViewModel,
    IResultSubscriptionNotificationVMDelegate {
    val coupons: LiveData<List<IViewObject>>
    val filterInfo: LiveData<CouponHistoryFiltersInfo2>
    val filterState: LiveData<CouponHistoryFilterState>

    fun toggleFilters()

    fun onFilterSelected(newFilters: List<CouponHistoryFilterPayload>)

    fun hideFilter()

    val historyUcEvents: LiveData<List<CouponHistoryOutgoingUiEvent>>

    fun handleUiEvent(event: CouponHistoryIncomingUiEvent)
}
