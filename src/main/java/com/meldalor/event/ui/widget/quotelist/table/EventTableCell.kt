/*
 * Describes the cells a table row can hold: plain text, a quote wrapping a QuoteWidgetState, or an
 * aligned header. Each subclass overrides the shared properties and passes them to the base
 * constructor, so code can read sizing from any cell without checking its kind.
 */
package com.meldalor.event.ui.widget.quotelist.table

import com.meldalor.core.ui.widget.QuoteWidgetState
import com.meldalor.core.vo.SizeVO
import com.meldalor.core.vo.StringVO

sealed class EventTableCell(
    open val width: EventTableCellWidth,
    open val minWidth: SizeVO? = null,
    open val isParticipateInAdjusting: Boolean
) {

    data class Text(
        val name: StringVO,
        override val width: EventTableCellWidth,
        override val minWidth: SizeVO? = null,
        override val isParticipateInAdjusting: Boolean
    ) : EventTableCell(width, minWidth, isParticipateInAdjusting)

    /**
     * Only this kind defaults isParticipateInAdjusting to true; Text and Header callers must
     * always set it.
     */
    data class Quote<P>(
        val quoteState: QuoteWidgetState<P>,
        override val width: EventTableCellWidth,
        override val minWidth: SizeVO? = null,
        override val isParticipateInAdjusting: Boolean = true
    ) : EventTableCell(width, minWidth, isParticipateInAdjusting)

    data class Header(
        val name: StringVO,
        val alignment: EventTableCellAlignment,
        override val width: EventTableCellWidth,
        override val minWidth: SizeVO? = null,
        override val isParticipateInAdjusting: Boolean
    ) : EventTableCell(width, minWidth, isParticipateInAdjusting)
}
