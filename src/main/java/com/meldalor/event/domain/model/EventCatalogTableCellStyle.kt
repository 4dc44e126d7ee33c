/*
 * Closed set of cell styles: singleton flags for alignment and column missing, plus value-carrying
 * Win marks and interval bounds.
 */
package com.meldalor.event.domain.model

sealed class EventCatalogTableCellStyle {

    object LeftAlignment : EventCatalogTableCellStyle()

    object DontMissColumn : EventCatalogTableCellStyle()

    object CanMissColumn : EventCatalogTableCellStyle()

    data class Win(val value: String) : EventCatalogTableCellStyle() {

        companion object {

            /**
             * Constants for the Win value; the constructor itself accepts any string.
             */
            const val WIN1 = "1"

            const val DRAW = "X"

            const val WIN2 = "2"

        }

    }

    data class IntervalMin(val value: Int) : EventCatalogTableCellStyle()

    data class IntervalMax(val value: Int) : EventCatalogTableCellStyle()

}
