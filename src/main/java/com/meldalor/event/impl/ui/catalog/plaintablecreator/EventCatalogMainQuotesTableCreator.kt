/*
 * Builds the widgets for a main-quotes catalog tab from the first row of one plain grid. Cells
 * whose factor id has no quote are dropped. With four or more remaining cells it returns one full
 * main-quote widget of titles and quote states; otherwise it hands that filtered row alone to the
 * general table.
 */
package com.meldalor.event.impl.ui.catalog.plaintablecreator

import com.solrerix.domain.event.model.QuoteData
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.sportbook.api.quote.domain.Quote
import com.meldalor.core.sportbook.api.quote.domain.QuoteWidgetState
import com.meldalor.event.api.domain.model.EventCatalogTableCellModel
import com.meldalor.event.api.domain.model.EventCatalogTableInfoModel
import com.meldalor.event.api.domain.model.EventCatalogTableModel
import com.meldalor.event.commons.ui.model.EventCatalogTableCompoundID
import com.meldalor.event.commons.ui.model.EventCatalogTableCreatorResponse
import com.meldalor.event.commons.ui.vo.eventquote.mainquotes.EventFullMainQuoteVO
import com.meldalor.event.impl.R
import com.meldalor.event.impl.ui.catalog.EventCatalogGeneralInfoBundle
import com.meldalor.event.impl.ui.catalog.EventCatalogWidgetUtil
import com.meldalor.event.impl.ui.catalog.IEventCatalogPlainTableCreator

/**
 * When the first row has more than 3 available quotes, represent them using a [EventFullMainQuoteVO] widget,
 * otherwise fall back to the general table.
 */
internal class EventCatalogMainQuotesTableCreator : IEventCatalogPlainTableCreator {

    override fun getWidgets(
            infoBundle: EventCatalogGeneralInfoBundle,
            tableInfo: EventCatalogTableInfoModel,
            tables: Map<String, EventCatalogTableModel>,
            quotes: Map<Int, QuoteData>,
            isCustomWidgetMode: Boolean
    ): EventCatalogTableCreatorResponse {
        // The non-null assertion throws if no table is stored under the tab's plain grid id.
        val table = tables[tableInfo.plainGridId]!!

        val markets: MutableList<IStringVO> = mutableListOf()
        val labels: MutableList<QuoteWidgetState<Quote>> = mutableListOf()

        val filteredGridItems: MutableList<EventCatalogTableCellModel> = mutableListOf()

        // Only row 0 is read, so other rows of the grid reach neither output.
        table.grid[0].forEach {
            if (quotes.containsKey(it.factorId)) {
                filteredGridItems.add(it)
            }
        }

        // Example: five cells of which two lack quotes leave three, so the general table is used
        // with a one-row grid holding just those three cells.
        if (filteredGridItems.size <= 3) {
            return EventCatalogWidgetUtil.getGeneralTable(
                    grid = mutableListOf(filteredGridItems),
                    infoBundle = infoBundle,
                    tableInfo = tableInfo,
                    table = table,
                    quotes = quotes
            )
        }

        // Titles and quote states are filled in the same loop, so index i of each list belongs to
        // the same cell; a missing caption or a null formatted name becomes an empty title.
        filteredGridItems.forEach {
            markets.add(IStringVO.Plain(
                    EventCatalogWidgetUtil.getFormattedName(it.caption ?: "", infoBundle.eventData, null).orEmpty()
            ))
            labels.add(EventCatalogWidgetUtil.getQuoteWidgetState(
                    quotes[it.factorId], infoBundle, R.style.Widget_Meldalor_Quote_EventView_White_Centered
            ))
        }

        // The widget id is the string form of the compound id built from the tab and table ids.
        val compoundId = EventCatalogTableCompoundID(tableInfo.tabId, tableInfo.id).toString()

        // The alpha passed to the widget depends only on whether every quote state is blocked.
        return EventCatalogTableCreatorResponse(
                listOf(
                        EventFullMainQuoteVO(
                                id = compoundId,
                                alpha = EventCatalogWidgetUtil.getAlpha(labels.all { it.isBlocked }),
                                titles = markets,
                                quotes = labels
                        )
                )
        )
    }
}
