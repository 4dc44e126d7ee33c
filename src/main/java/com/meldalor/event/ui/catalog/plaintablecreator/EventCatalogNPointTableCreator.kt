/*
 * Turns a plain catalog grid into view objects for an "n-point" table, either as the full general
 * table or, in custom widget mode, as a one-row selector. In custom mode the grid is trimmed and
 * sorted, then each data row becomes a selectable item whose id is checked against the stored
 * widget state. Only the chosen row is rendered below the selector and a divider. Every step works
 * on a row-mutable copy of the table grid, so the trimming steps can change rows freely.
 */
package com.meldalor.event.ui.catalog.plaintablecreator

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.holder.DividerVO
import com.meldalor.core.vo.SizeVO
import com.meldalor.core.vo.StringVO
import com.meldalor.event.domain.model.EventCatalogTableCellModel
import com.meldalor.event.domain.model.EventCatalogTableCellType
import com.meldalor.event.domain.model.EventCatalogTableInfoModel
import com.meldalor.event.domain.model.EventCatalogTableModel
import com.meldalor.event.domain.model.QuoteData
import com.meldalor.event.ui.catalog.EventCatalogGeneralInfoBundle
import com.meldalor.event.ui.catalog.EventCatalogTableCreatorResponse
import com.meldalor.event.ui.catalog.EventCatalogWidgetUtil
import com.meldalor.event.ui.catalog.IEventCatalogPlainTableCreator
import com.meldalor.event.ui.holder.eventquote.common.eventselectable.EventSelectableItemVO
import com.meldalor.event.ui.holder.eventquote.common.eventselectable.EventSelectableItemsVO

class EventCatalogNPointTableCreator : IEventCatalogPlainTableCreator {

    /**
     * Takes the grid keyed by plainGridId and throws if that key is absent. Each row is copied
     * into a mutable list so later edits leave table.grid as it was.
     */
    override fun getWidgets(
        infoBundle: EventCatalogGeneralInfoBundle,
        tableInfo: EventCatalogTableInfoModel,
        tables: Map<String, EventCatalogTableModel>,
        quotes: Map<Int, QuoteData>,
        isCustomWidgetMode: Boolean
    ): EventCatalogTableCreatorResponse {
        val table = tables[tableInfo.plainGridId]!!
        val grid = table.grid.map { it.toMutableList() }

        if (isCustomWidgetMode)
            return mapCustomWidget(table, grid, infoBundle, tableInfo, tables, quotes)

        return EventCatalogTableCreatorResponse(
            EventCatalogWidgetUtil.getGeneralTable(grid, infoBundle, tableInfo, table, quotes)
                .items
        )
    }

    /**
     * Builds the selector-plus-single-row layout, or falls back to the general table when too few
     * rows survive the trimming.
     */
    private fun mapCustomWidget(
        table: EventCatalogTableModel,
        grid: List<MutableList<EventCatalogTableCellModel>>,
        infoBundle: EventCatalogGeneralInfoBundle,
        tableInfo: EventCatalogTableInfoModel,
        tables: Map<String, EventCatalogTableModel>,
        quotes: Map<Int, QuoteData>
    ): EventCatalogTableCreatorResponse {
        // These three calls run in this order on the same grid, so the row count checked next
        // reflects all of them.
        EventCatalogWidgetUtil.removeIndividualCells(grid, quotes)
        EventCatalogWidgetUtil.cutOutUnnecessaryRows(grid, quotes)
        EventCatalogWidgetUtil.cutOutUnnecessaryColumns(grid, quotes)

        // Row 0 is the header, so fewer than 3 rows means at most one data row and nothing to
        // choose from. The response is then flagged false.
        if (grid.size < 3)
            return EventCatalogTableCreatorResponse(
                EventCatalogWidgetUtil
                    .getGeneralTable(grid, infoBundle, tableInfo, tables[tableInfo.plainGridId]!!, quotes)
                    .items,
                    false
            )

        EventCatalogWidgetUtil.sortTableByParam(grid, table, quotes)

        // For tableInfo.id 5 and tabId 2 this gives "selectable_npoint_5_2", which is also the key
        // into the stored selection map.
        val wId = "selectable_npoint_${tableInfo.id}_${tableInfo.tabId}"
        val wState = infoBundle.tablesExtraInfo.selectableWidgetState[wId]

        var selectedCells: MutableList<EventCatalogTableCellModel>? = null
        val vos = ArrayList<EventSelectableItemVO>()

        // Starts at 1 to skip the header row, so vos[k] matches grid[k + 1].
        for (i in 1 until grid.size) {
            val cells = grid[i]
            // Picks the first VALUE cell whose quote has a param. A factorId missing from quotes
            // throws here.
            val valueCell = cells.firstOrNull { it.type == EventCatalogTableCellType.VALUE && quotes[it.factorId]!!.param != null }

            val name = EventCatalogWidgetUtil.getFormattedName(
                cells[0].caption,
                infoBundle.eventData,
                valueCell?.let { quotes[it.factorId]!!.param }
            )

            // Rows that format to the same name get the same id. When that id is stored, every
            // such row is marked selected and the last one wins selectedCells.
            val id = "${wId}_$name"
            val isSelected = wState == id

            vos.add(
                EventSelectableItemVO(
                    id = id,
                    text = StringVO.Plain(name ?: ""),
                    isSelected = isSelected
                )
            )

            if (isSelected) {
                selectedCells = cells
            }
        }

        // No stored selection matched: fall back to the first row
        if (selectedCells == null) {
            // This is safe because the size check above guarantees grid[1] exists and vos has at
            // least two entries.
            selectedCells = grid[1]
            vos[0] = vos[0].copy(isSelected = true)
        }

        // Label each cell with its header caption, then drop the row caption cell
        for (i in selectedCells.indices) {
            // selectedCells is the grid row itself, so this rewrites grid too. The header row must
            // be at least as long as the selected row.
            selectedCells[i] = selectedCells[i].copy(grid[0][i].caption)
        }
        selectedCells.removeAt(0)

        val list = mutableListOf(selectedCells)

        val result = ArrayList<IViewObject>()
        // The one-row list renders only the chosen row, with its row caption already removed.
        val nPointTable = EventCatalogWidgetUtil.getGeneralTable(list, infoBundle, tableInfo, tables[tableInfo.plainGridId]!!, quotes)

        val selectableVo = EventSelectableItemsVO(wId, vos)
        val spaceVo = DividerVO.getDivider("selectable_npoint_space_${tableInfo.id}_${tableInfo.tabId}", SizeVO.Dip(8), 1)

        // The output order is selector, an 8 dip divider, then the table items.
        result.add(selectableVo)
        result.add(spaceVo)
        result.addAll(nPointTable.items)

        return EventCatalogTableCreatorResponse(result)
    }
}
