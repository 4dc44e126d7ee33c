/*
 * Shows the first row of a main-quotes table, keeping only the cells whose factorId has an entry
 * in quotes. Three or fewer such cells go to the general table. More than three become one
 * EventFullMainQuoteVO, holding a caption list and a quote state list built in the same order.
 */
package com.meldalor.event.ui.catalog.plaintablecreator

import com.meldalor.R
import com.meldalor.core.vo.StringVO
import com.meldalor.event.domain.model.EventCatalogTableCellModel
import com.meldalor.event.domain.model.EventCatalogTableInfoModel
import com.meldalor.event.domain.model.EventCatalogTableModel
import com.meldalor.event.domain.model.QuoteData
import com.meldalor.event.ui.catalog.EventCatalogGeneralInfoBundle
import com.meldalor.event.ui.catalog.EventCatalogTableCompoundID
import com.meldalor.event.ui.catalog.EventCatalogTableCreatorResponse
import com.meldalor.event.ui.catalog.EventCatalogWidgetUtil
import com.meldalor.event.ui.catalog.IEventCatalogPlainTableCreator
import com.meldalor.event.ui.holder.eventquote.mainquotes.EventFullMainQuoteVO

class EventCatalogMainQuotesTableCreator : IEventCatalogPlainTableCreator {

    override fun getWidgets(
        infoBundle: EventCatalogGeneralInfoBundle,
        tableInfo: EventCatalogTableInfoModel,
        tables: Map<String, EventCatalogTableModel>,
        quotes: Map<Int, QuoteData>,
        isCustomWidgetMode: Boolean
    ): EventCatalogTableCreatorResponse {
        val table = tables[tableInfo.plainGridId]!!

        val captions = mutableListOf<StringVO>()
        val quotesStates = mutableListOf<IQuoteWidgetStateVO>()

        val cells = mutableListOf<EventCatalogTableCellModel>()
        // Only grid[0] is read, so later rows are ignored and the grid must have at least one row.
        for (cell in table.grid[0]) {
            if (quotes.containsKey(cell.factorId)) {
                cells.add(cell)
            }
        }

        // With zero to three quoted cells the result is a single-row general table; for example,
        // three cells give one row of three quotes.
        if (cells.size <= 3)
            return EventCatalogWidgetUtil.getGeneralTable(
                mutableListOf(cells),
                infoBundle,
                tableInfo,
                table,
                quotes
            )

        // Adds one caption and one state per cell, so index i in captions and in quotes describes
        // the same cell; a null caption or a null formatted name becomes an empty string.
        for (cell in cells) {
            val caption = cell.caption ?: ""
            val newCaption = EventCatalogWidgetUtil.getFormattedName(
                caption,
                infoBundle.eventData,
                null
            )
            captions.add(StringVO.Plain(newCaption ?: ""))

            quotesStates.add(
                EventCatalogWidgetUtil.getQuoteWidgetState(
                    quotes[cell.factorId],
                    state = infoBundle,
                    quoteViewStyles = R.style.Widget_Meldalor_Quote2_EventView_White_Centered
                )
            )
        }

        val items = mutableListOf<IStubVO>()

        val id = EventCatalogTableCompoundID(
            tabId = tableInfo.tabId,
            tableId = tableInfo.id
        )

        // The id is the compound tab and table id, and alpha follows whether the event is blocked.
        items.add(
            EventFullMainQuoteVO(
                id = id.toString(),
                alpha = EventCatalogWidgetUtil.getAlpha(
                    isBlocked = infoBundle.isEventBlocked
                ),
                captions = captions,
                quotes = quotesStates
            )
        )

        return EventCatalogTableCreatorResponse(items)
    }
}
