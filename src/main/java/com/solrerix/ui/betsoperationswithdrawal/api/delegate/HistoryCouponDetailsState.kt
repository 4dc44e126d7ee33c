/*
 * Holds the three things the coupon history details screen can show: a loader, a list of view
 * objects, or an error with an optional title.
 */
package com.solrerix.ui.betsoperationswithdrawal.api.delegate

import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.core.common.vo.IViewObjectV2

sealed class HistoryCouponDetailsState {
    object Loading : HistoryCouponDetailsState()
    data class Data(val items: List<IViewObjectV2>) : HistoryCouponDetailsState()
    data class Error(
        val title: IStringVO?,
        val description: IStringVO
    ) : HistoryCouponDetailsState()
}
