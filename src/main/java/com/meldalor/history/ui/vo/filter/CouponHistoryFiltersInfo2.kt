/*
 * Filter bar state: hidden, or shown with its choices and an optional selected filter.
 */
package com.meldalor.history.ui.vo.filter

sealed class CouponHistoryFiltersInfo2 {
    object Gone : CouponHistoryFiltersInfo2()

    data class Visible(
        val availableFilters: List<CouponHistoryFilterItemVO2>,
        val selectedFilter: CouponHistoryFilterItemVO2?,
    ) : CouponHistoryFiltersInfo2()
}
