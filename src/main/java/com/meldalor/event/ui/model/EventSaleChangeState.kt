/*
 * Models the sale display: empty, one sellable coupon price, or a change between two prices.
 */
package com.meldalor.event.ui.model

sealed class EventSaleChangeState(open val isColored: Boolean) {
    /**
     * Empty is never colored.
     */
    object Empty : EventSaleChangeState(false)

    data class SellableCouponExist(
        override val isColored: Boolean,
        val price: String,
    ) : EventSaleChangeState(isColored)

    data class Change(
        override val isColored: Boolean = true,
        val fromPrice: String,
        val toPrice: String,
    ) : EventSaleChangeState(true)
}
