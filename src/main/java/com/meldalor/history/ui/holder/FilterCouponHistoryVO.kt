/*
 * Holds the filter options offered for coupon history and the one selected, if any.
 */
package com.meldalor.history.ui.holder

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.history.ui.vo.filter.CouponHistoryFilterItemVO2

data class FilterCouponHistoryVO(
    val availableFilters: List<CouponHistoryFilterItemVO2>,
    val selectedFilter: CouponHistoryFilterItemVO2?
) : IViewObject
