/*
 * Describes the sale price display as one of three states, each exposing an isColored flag.
 */
package com.meldalor.event.impl.ui.model

sealed class EventSaleChangeState(
    open val isColored: Boolean,
) {
    data class SellableCouponExist(
        override val isColored: Boolean,
        val price: String,
    ) : EventSaleChangeState(isColored = isColored)

    data class Change(
        override val isColored: Boolean = true,
        val fromPrice: String,
        val toPrice: String,
    ) : EventSaleChangeState(isColored = true)

    /**
     * Empty carries no price and is not colored.
     */
    object Empty : EventSaleChangeState(isColored = false)
}
