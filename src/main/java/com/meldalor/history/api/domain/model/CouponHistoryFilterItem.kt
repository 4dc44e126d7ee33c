package com.meldalor.history.api.domain.model

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.commons.data.chip.ChipItem
import com.meldalor.history.api.domain.CouponHistoryFilterPayload
import com.meldalor.history.api.ui.vo.CouponHistoryItemVO

/**
 * Represents the filter of coupons that can be set in the screen.
 * @property sortOrder The order in the list of filter. Should be unique.
 * @property payload CouponHistoryFilterPayload that corresponds to the filter. Should be unique.
 */
sealed class CouponHistoryFilterItem(
    val sortOrder: Int,
    val payload: CouponHistoryFilterPayload,
    val isSatisfied: (CouponHistoryItemVO) -> Boolean
) {
    /**
     * The predicate always returns true, because it contains both state == REGISTERED and state !=
     * REGISTERED, so every coupon passes this filter.
     */
    object All : CouponHistoryFilterItem(
        1,
        CouponHistoryFilterPayload.ALL,
        { itemVO ->
            itemVO.state == CouponState.REGISTERED || itemVO.couponSaleVO is CouponSaleState.Sellable ||
                itemVO.couponSaleVO is CouponSaleState.Selling || itemVO.state != CouponState.REGISTERED ||
                itemVO.subscription is CouponHistorySubscription.Subscribed
        }
    )
    /**
     * Calculated below uses the negated condition, so every coupon satisfies exactly one of InGame
     * and Calculated.
     */
    object InGame : CouponHistoryFilterItem(
        2,
        CouponHistoryFilterPayload.IN_GAME,
        { itemVO -> itemVO.state == CouponState.REGISTERED }
    )
    /**
     * Both Sellable and Selling count as for sale.
     */
    object ForSale : CouponHistoryFilterItem(
        3,
        CouponHistoryFilterPayload.FOR_SALE,
        { itemVO -> itemVO.couponSaleVO is CouponSaleState.Sellable || itemVO.couponSaleVO is CouponSaleState.Selling }
    )
    object Calculated : CouponHistoryFilterItem(
        4,
        CouponHistoryFilterPayload.CALCULATED,
        { itemVO -> itemVO.state != CouponState.REGISTERED }
    )
    object Subscribed : CouponHistoryFilterItem(
        5,
        CouponHistoryFilterPayload.SUBSCRIBED,
        { itemVO -> itemVO.subscription is CouponHistorySubscription.Subscribed }
    )

    /**
     * Creates the chip item from the CouponHistoryFilterItem
     * @param layoutRes Resource layout to be used to inflate the chip item.
     * @param titleByPayload Lambda that returns the title depending of the CouponHistoryFilterPayload
     */
    fun createFilterItem(
        layoutRes: Int,
        titleByPayload: (payload: CouponHistoryFilterPayload) -> IStringVO
    ): ChipItem<CouponHistoryFilterPayload> =
        ChipItem(titleByPayload.invoke(payload), layoutRes, payload)

    /**
     * We compare only the sortOrder since should be unique.
     * We override it as well the hashcode
     */
    override fun equals(other: Any?): Boolean {
        // Equality and hashCode use sortOrder alone, so two filters with the same sortOrder count
        // as equal even when their payloads and predicates differ.
        if (this === other) return true
        if (other !is CouponHistoryFilterItem) return false
        return sortOrder == other.sortOrder
    }

    /**
     * The hash is sortOrder itself, so it stays consistent with equals.
     */
    override fun hashCode(): Int = this.sortOrder
}
