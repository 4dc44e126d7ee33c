/*
 * Connects the coupon history use case to the UI through live data. Construction turns condition
 * fetching on, applies an optional marker filter, and feeds the use case's streams into the
 * filter, coupon list and one-shot event outputs. onCleared turns fetching off again. Filter
 * expansion is held in a local relay and combined with the use case's filter info. UI actions are
 * forwarded to the use case.
 */
package com.meldalor.cart.ui.viewmodel.child

import androidx.lifecycle.MutableLiveData

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.android.async.livedata.SingleLiveEvent
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.cart.ui.util.CouponHistoryViewModelUtil
import com.meldalor.cart.ui.vo.couponhistory.CouponHistoryFilterState
import com.meldalor.core.ui.holder.LoadingVO
import com.meldalor.core.ui.viewmodel.impl.BaseViewModel
import com.meldalor.core.vo.StringVO
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.history.domain.CouponHistoryFilterPayload
import com.meldalor.history.domain.model.CouponHistoryOutgoingUiEvent
import com.meldalor.history.domain.usecase.ICouponHistoryUC
import com.meldalor.history.ui.event.CouponHistoryIncomingUiEvent
import com.meldalor.history.ui.vo.filter.CouponHistoryFiltersInfo2
import com.meldalor.subscription.ui.delegate.IResultSubscriptionNotificationVMDelegate
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo

class CouponHistoryViewModel(
    filterMarker: String?,
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
    private val couponHistoryUC: ICouponHistoryUC,
    resultSubscriptionNotificationVMDelegate: IResultSubscriptionNotificationVMDelegate
) : BaseViewModel(scopesProvider, schedulersProvider),
    ICouponHistoryViewModel,
    IResultSubscriptionNotificationVMDelegate by resultSubscriptionNotificationVMDelegate
{
    // The relay starts collapsed, and its default keeps value non-null, which toggleFilters relies
    // on.
    private val rxIsFilterExpanded = BehaviorRelay.createDefault(false)

    override val filterState: MutableLiveData<CouponHistoryFilterState> = MutableLiveData(CouponHistoryFilterState.Gone)
    override val filterInfo: MutableLiveData<CouponHistoryFiltersInfo2> = MutableLiveData()
    // Shows a loading item until the first history state has been mapped.
    override val coupons: MutableLiveData<List<IViewObject>> = MutableLiveData(listOf(LoadingVO))
    override val historyUcEvents: SingleLiveEvent<List<CouponHistoryOutgoingUiEvent>> = SingleLiveEvent()

    init {
        couponHistoryUC.switchCouponConditionsFetching(enabled = true)
        if (filterMarker != null) {
            couponHistoryUC.couponMarkerFilter(filterMarker)
        }

        // combineLatest emits only after both sources have emitted. The relay emits its default at
        // once, so the first state waits on the filter info.
        Observables
            .combineLatest(rxIsFilterExpanded, couponHistoryUC.rxFilterInfo)
            .map { (isFilterExpanded, filterInfo) ->
                when (filterInfo) {
                    is CouponHistoryFiltersInfo2.Visible -> {
                        CouponHistoryFilterState.Visible(
                            isFilterExpanded,
                            StringVO.Plain(if (filterInfo.selectedFilter != null) "1" else "0")
                        )
                    }
                    CouponHistoryFiltersInfo2.Gone -> CouponHistoryFilterState.Gone
                }
            }
            .distinctUntilChanged()
            .subscribeTo(filterState)

        couponHistoryUC.rxFilterInfo
            .subscribeTo(filterInfo)

        couponHistoryUC.rxCouponHistoryState
            .observeOn(schedulersProvider.getComputationScheduler())
            .subscribeMapTo(coupons, CouponHistoryViewModelUtil::map)

        couponHistoryUC.rxOutgoingUiEvents.subscribeTo(historyUcEvents)
    }

    override fun toggleFilters() {
        rxIsFilterExpanded.accept(!rxIsFilterExpanded.value!!)
    }

    override fun handleUiEvent(event: CouponHistoryIncomingUiEvent) {
        // The returned stream is subscribed here and tied to the clear scope, so its work is
        // disposed when the view model is cleared.
        couponHistoryUC.handleUiEvent(event)
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)
    }

    override fun onFilterSelected(list: List<CouponHistoryFilterPayload>) {
        // Only the first payload is passed on. An empty list passes null.
        couponHistoryUC.couponStateFilterToggle(list.getOrNull(0))
    }

    override fun hideFilter() {
        rxIsFilterExpanded.accept(false)
    }

    override fun onCleared() {
        super.onCleared()

        couponHistoryUC.switchCouponConditionsFetching(enabled = false)
    }
}
