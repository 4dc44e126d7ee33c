/*
 * Pairs one search target, tournaments or events, with whether that target is the selected filter.
 */
package com.meldalor.search.impl.fon.ui.holder

data class SearchTargetVO(
    val target: SearchTarget,
    val isSelected: Boolean
) {
    sealed class SearchTarget {
        object Tournaments : SearchTarget()
        object Events : SearchTarget()
    }
}
