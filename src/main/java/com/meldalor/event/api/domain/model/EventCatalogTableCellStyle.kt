/*
 * Closed set of styles for catalog table cells: alignment and column-miss markers are singletons,
 * while interval bounds and win outcomes carry values.
 */
package com.meldalor.event.api.domain.model

sealed class EventCatalogTableCellStyle {

    object LeftAlignment : EventCatalogTableCellStyle()
    object DontMissColumn : EventCatalogTableCellStyle()
    object CanMissColumn : EventCatalogTableCellStyle()
    data class IntervalMin(val value: Int) : EventCatalogTableCellStyle()
    data class IntervalMax(val value: Int) : EventCatalogTableCellStyle()
    data class Win(val value: String) : EventCatalogTableCellStyle() {
        companion object {
            /**
             * Outcome codes that a Win style's value is meant to match.
             */
            const val WIN1 = "1"
            const val WIN2 = "2"
            const val DRAW = "X"
        }
    }

}
