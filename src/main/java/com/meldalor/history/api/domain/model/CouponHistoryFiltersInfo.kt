/*
 * Either hides the filters entirely or lists the available ones together with the selected filter,
 * which may be null.
 */
package com.meldalor.history.api.domain.model

sealed class CouponHistoryFiltersInfo {
    object Gone : CouponHistoryFiltersInfo()
    data class Visible(val availableFilters: List<CouponHistoryFilterItem>, val selectedFilter: CouponHistoryFilterItem?) :
        CouponHistoryFiltersInfo()
}
