package com.meldalor.line.tablet.ui.viewmodel

import io.reactivex.functions.Function

/**
 * Returns a list of ids whose values are positive.
 *
 */
internal object TabletLineViewModelClosure2 : Function<Map<Int, Int>, List<Int>> {
    override fun apply(items: Map<Int, Int>): List<Int> {
        // Zero and negative counts are dropped; an empty map gives an empty list.
        return items.filter {
            it.value > 0
        }.map {
            it.key
        }
    }
}
