/*
 * Defines four fixed history filters, each pairing a sort order, a payload key and a predicate
 * over a history item. createFilterItem turns a filter into a chip FilterItem, taking its
 * localized title from each object's getTitle override. isSatisfied decides whether an item
 * matches the filter.
 */
package com.meldalor.history.ui.vo.filter

import android.content.Context
import com.meldalor.R
import com.meldalor.core.data.FilterItem
import com.meldalor.history.domain.CouponHistoryFilterPayload
import com.meldalor.history.domain.model.CouponSaleState
import com.meldalor.history.domain.model.CouponState
import com.meldalor.history.domain.model.CouponHistorySubscription
import com.meldalor.history.ui.vo.CouponHistoryItemVO

/**
 * The predicate is a constructor value rather than a method, so equals and hashCode ignore it; any
 * two instances with the same sortOrder compare equal whatever their predicates.
 */
sealed class CouponHistoryFilterItemVO2(
    val sortOrder: Int,
    val payload: CouponHistoryFilterPayload,
    val isSatisfied: (CouponHistoryItemVO) -> Boolean,
) {
    object InGame : CouponHistoryFilterItemVO2(
        sortOrder = 1,
        payload = CouponHistoryFilterPayload.IN_GAME,
        isSatisfied = {
            it.state == CouponState.REGISTERED
        }
    ) {
        override fun getTitle(context: Context): String {
            return context.getString(R.string.history_filter_in_game)
        }
    }

    /**
     * Matches both sellable and already-selling items; any other sale value fails the check.
     */
    object ForSale : CouponHistoryFilterItemVO2(
        sortOrder = 2,
        payload = CouponHistoryFilterPayload.FOR_SALE,
        isSatisfied = {
            it.couponSaleVO is CouponSaleState.Sellable ||
                it.couponSaleVO is CouponSaleState.Selling
        }
    ) {
        override fun getTitle(context: Context): String {
            return context.getString(R.string.history_filter_for_sale)
        }
    }

    /**
     * Exact complement of InGame, so every item satisfies one of the two and never both.
     */
    object Calculated : CouponHistoryFilterItemVO2(
        sortOrder = 3,
        payload = CouponHistoryFilterPayload.CALCULATED,
        isSatisfied = {
            it.state != CouponState.REGISTERED
        }
    ) {
        override fun getTitle(context: Context): String {
            return context.getString(R.string.history_filter_calculated)
        }
    }

    object Subscribed : CouponHistoryFilterItemVO2(
        sortOrder = 4,
        payload = CouponHistoryFilterPayload.SUBSCRIBED,
        isSatisfied = {
            it.subscription is CouponHistorySubscription.Subscribed
        }
    ) {
        override fun getTitle(context: Context): String {
            return context.getString(R.string.history_filter_subscribed)
        }
    }

    /**
     * The title comes from the subclass's getTitle, so the Context must resolve these string
     * resources; layoutRes defaults to the white chip layout.
     */
    fun createFilterItem(
        context: Context,
        layoutRes: Int = R.layout.v_filter_chip_white,
    ): FilterItem<CouponHistoryFilterPayload> {
        return FilterItem(
            getTitle(context),
            layoutRes,
            payload
        )
    }

    abstract fun getTitle(context: Context): String

    // Filters are identified by their sort order only.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CouponHistoryFilterItemVO2) return false

        if (sortOrder != other.sortOrder) return false

        return true
    }

    /**
     * Returns sortOrder so hashing agrees with equals; for example, ForSale always hashes to 2.
     */
    override fun hashCode(): Int {
        return sortOrder
    }
}
