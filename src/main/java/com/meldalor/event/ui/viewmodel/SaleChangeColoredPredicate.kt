/*
 * Maps each timer tick to the isColored flag of the sale change state captured at construction,
 * ignoring the tick's value.
 */
package com.meldalor.event.ui.viewmodel

import com.meldalor.event.ui.model.EventSaleChangeState

import io.reactivex.functions.Function

internal class SaleChangeColoredPredicate(private val eventSaleChange: EventSaleChangeState)
    : Function<Long, Boolean> {
    override fun apply(it: Long)
        = eventSaleChange.isColored
}
