/*
 * Combines the last selected filter, a syncing marker and the available filters into filter-bar
 * visibility info. Arguments are cast unchecked, so they must be an Optional filter, an Optional
 * and a filter list, in that order.
 */
package com.meldalor.history.domain.usecase

import com.meldalor.history.ui.vo.filter.CouponHistoryFilterItemVO2
import com.meldalor.history.ui.vo.filter.CouponHistoryFiltersInfo2
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some

import io.reactivex.functions.Function3

/**
 * Filters are hidden while [isSyncing] holds a value or when fewer than two filters are available.
 */
class CouponHistoryUCSpecialInlinedCombineLatestClosure2<T1 : Any, T2 : Any, T3 : Any, R : Any> : Function3<T1, T2, T3, R> {
    override fun apply(recentlySelectedFilter: T1, isSyncing: T2, availableFilters: T3): R =
            @Suppress("UNCHECKED_CAST")
            when {
                // Any Some counts, whatever it holds. With None and three filters, the result is
                // Visible, and an absent selection becomes null.
                isSyncing is Some<*> ||
                        (availableFilters as List<*>).size < 2 -> CouponHistoryFiltersInfo2.Gone
                else -> CouponHistoryFiltersInfo2.Visible(
                        availableFilters as List<CouponHistoryFilterItemVO2>,
                        (recentlySelectedFilter as Optional<CouponHistoryFilterItemVO2>).toNullable()
                )
            } as R
}
