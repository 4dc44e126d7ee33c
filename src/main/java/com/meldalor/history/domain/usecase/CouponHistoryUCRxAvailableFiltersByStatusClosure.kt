/*
 * Picks the status filters to offer for a batch of history items: each of the four is kept only if
 * some item satisfies it, and the kept ones are ordered by sortOrder.
 */
package com.meldalor.history.domain.usecase

import com.meldalor.history.ui.vo.filter.CouponHistoryFilterItemVO2

import io.reactivex.functions.Function

internal object CouponHistoryUCRxAvailableFiltersByStatusClosure :
        Function<CouponHistoryUC.CouponHistoryItemBatch, List<CouponHistoryFilterItemVO2>> {
    /**
     * An empty batch yields an empty list, since any() is false for every filter.
     */
    override fun apply(historyItems: CouponHistoryUC.CouponHistoryItemBatch): List<CouponHistoryFilterItemVO2> =
            listOf(
                    CouponHistoryFilterItemVO2.InGame,
                    CouponHistoryFilterItemVO2.ForSale,
                    CouponHistoryFilterItemVO2.Calculated,
                    CouponHistoryFilterItemVO2.Subscribed
            )
                    .filter { filter -> historyItems.items.any { filter.isSatisfied(it) } }
                    .sortedBy { it.sortOrder }
}
