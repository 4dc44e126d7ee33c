/*
 * Describes the cells of an event table as a sealed hierarchy, so a when over EventTableCell can
 * cover Text, Quote and the two Header kinds without an else branch. Every cell carries a width,
 * an optional minimum width and a flag saying whether it counts toward the sector width.
 */
package com.meldalor.event.commons.ui.model

import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.sportbook.api.quote.domain.QuoteWidgetState

/**
 * Subclasses override each property and pass it straight back to this constructor, so each
 * subclass's generated equals, copy and toString see the same values the base class exposes.
 */
sealed class EventTableCell(
    open val width: EventTableCellWidth,
    open val minWidth: ISizeVO? = null,
    /**
     * Ячейка учитывается в подсчете ширины сектора
     */
    open val isParticipateInAdjusting: Boolean
) {

    data class Text(
        val name: IStringVO,
        override val width: EventTableCellWidth,
        override val minWidth: ISizeVO? = null,
        override val isParticipateInAdjusting: Boolean
    ) : EventTableCell(
        width = width,
        minWidth = minWidth,
        isParticipateInAdjusting = isParticipateInAdjusting
    )

    /**
     * Text and header cells must state the flag, but a quote cell counts toward the sector width
     * by default. P is only passed through to QuoteWidgetState.
     */
    data class Quote<P>(
        val quoteState: QuoteWidgetState<P>,
        override val width: EventTableCellWidth,
        override val minWidth: ISizeVO? = null,
        override val isParticipateInAdjusting: Boolean = true
    ) : EventTableCell(
        width = width,
        minWidth = minWidth,
        isParticipateInAdjusting = isParticipateInAdjusting
    )

    /**
     * Headers add a display name and an alignment on top of the shared cell fields.
     */
    sealed class Header(
        open val name: IStringVO,
        open val alignment: EventTableCellAlignment,
        override val width: EventTableCellWidth,
        override val minWidth: ISizeVO? = null,
        override val isParticipateInAdjusting: Boolean
    ) : EventTableCell(
        width = width,
        minWidth = minWidth,
        isParticipateInAdjusting = isParticipateInAdjusting
    ) {

        /**
         * Same as Title except for the extra endTime string.
         */
        data class BetBefore(
            override val name: IStringVO,
            val endTime: IStringVO,
            override val alignment: EventTableCellAlignment,
            override val width: EventTableCellWidth,
            override val minWidth: ISizeVO? = null,
            override val isParticipateInAdjusting: Boolean
        ) : Header(
            name = name,
            alignment = alignment,
            width = width,
            minWidth = minWidth,
            isParticipateInAdjusting = isParticipateInAdjusting
        )

        data class Title(
            override val name: IStringVO,
            override val alignment: EventTableCellAlignment,
            override val width: EventTableCellWidth,
            override val minWidth: ISizeVO? = null,
            override val isParticipateInAdjusting: Boolean
        ) : Header(
            name = name,
            alignment = alignment,
            width = width,
            minWidth = minWidth,
            isParticipateInAdjusting = isParticipateInAdjusting
        )
    }
}
