/*
 * Builds the widgets for an N-point plain catalog table, either as the general table or, in custom
 * widget mode, as a row selector plus a one-row table. getWidgets copies the model grid into
 * mutable rows and hands custom mode to mapCustomWidget. That method prunes and sorts the grid in
 * place, falls back to the general table when too few rows remain, and otherwise turns each data
 * row into a selectable item whose id is built from the table id and tab id. The selected row,
 * taken from stored widget state or a computed default, gets the header captions and is rendered
 * alone below a divider.
 */
package com.meldalor.event.impl.ui.catalog.plaintablecreator

import com.solrerix.domain.event.model.QuoteData
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.event.api.domain.model.EventCatalogTableCellModel
import com.meldalor.event.api.domain.model.EventCatalogTableCellType
import com.meldalor.event.api.domain.model.EventCatalogTableInfoModel
import com.meldalor.event.api.domain.model.EventCatalogTableModel
import com.meldalor.event.commons.ui.model.EventCatalogTableCreatorResponse
import com.meldalor.event.commons.ui.vo.eventquote.common.eventselectable.EventSelectableItemVO
import com.meldalor.event.commons.ui.vo.eventquote.common.eventselectable.EventSelectableItemsVO
import com.meldalor.event.impl.R
import com.meldalor.event.impl.ui.catalog.EventCatalogGeneralInfoBundle
import com.meldalor.event.impl.ui.catalog.EventCatalogWidgetUtil
import com.meldalor.event.impl.ui.catalog.IEventCatalogPlainTableCreator
import com.meldalor.event.impl.ui.catalog.getDefaultEventSelectableItemID

class EventCatalogNPointTableCreator : IEventCatalogPlainTableCreator {
    override fun getWidgets(
        infoBundle: EventCatalogGeneralInfoBundle,
        tableInfo: EventCatalogTableInfoModel,
        tables: Map<String, EventCatalogTableModel>,
        quotes: Map<Int, QuoteData>,
        isCustomWidgetMode: Boolean
    ): EventCatalogTableCreatorResponse {
        // A plainGridId with no entry in tables makes the !! throw.
        val table = tables[tableInfo.plainGridId]!!
        // Rows are copied into mutable lists so the helpers can change the grid in place without
        // altering table.grid.
        val grid = table.grid.map { it.toMutableList() }.toMutableList()

        return if (isCustomWidgetMode) {
            mapCustomWidget(table, grid, infoBundle, tableInfo, tables, quotes)
        } else {
            EventCatalogTableCreatorResponse(
                EventCatalogWidgetUtil.getGeneralTable(
                    grid, infoBundle, tableInfo, table, quotes
                ).items
            )
        }
    }


    /**
     * Widget:
     *
     * SelectableWidget
     * Table
     */
    private fun mapCustomWidget(
        table: EventCatalogTableModel,
        grid: MutableList<MutableList<EventCatalogTableCellModel>>,
        infoBundle: EventCatalogGeneralInfoBundle,
        tableInfo: EventCatalogTableInfoModel,
        tables: Map<String, EventCatalogTableModel>,
        quotes: Map<Int, QuoteData>
    ): EventCatalogTableCreatorResponse {
        // These helpers mutate grid in place, so the size check below counts only the rows they
        // leave.
        EventCatalogWidgetUtil.removeIndividualCells(grid, quotes)
        EventCatalogWidgetUtil.cutOutUnnecessaryRows(grid, quotes)
        EventCatalogWidgetUtil.cutOutUnnecessaryColumns(grid, quotes)
        // Row 0 is the header, so fewer than three rows leaves at most one data row, which gives
        // nothing to choose between. The fallback also sets overrideCustomWidgetModePossibility to
        // false.
        if (grid.size < 3) {
            return EventCatalogTableCreatorResponse(
                items = EventCatalogWidgetUtil.getGeneralTable(
                    grid, infoBundle, tableInfo, tables[tableInfo.plainGridId]!!, quotes
                ).items,
                overrideCustomWidgetModePossibility = false
            )
        }

        EventCatalogWidgetUtil.sortTableByParam(grid, table, quotes)

        val selectableWidgetKey = "selectable_npoint_${tableInfo.id}_${tableInfo.tabId}"
        // A stored selection takes priority. Otherwise the default id is built with the same
        // key-plus-suffix pattern as the item ids below.
        val storedId = infoBundle.tablesExtraInfo.selectableWidgetState[selectableWidgetKey]
            ?: getDefaultEventSelectableItemID(grid, quotes) { "${selectableWidgetKey}_$it" }
        val subtitles = ArrayList<EventSelectableItemVO>()
        var selectedSegment: MutableList<EventCatalogTableCellModel>? = null
        // The header row is skipped, and every other row yields exactly one selectable item.
        grid.forEachIndexed { i, row ->
            if (i == 0) return@forEachIndexed

            // The name comes from the row's first caption plus the param of the first VALUE cell
            // whose quote has a non-null param. Every VALUE cell checked must have its factorId in
            // quotes, or the !! throws.
            val formattedName: String? = EventCatalogWidgetUtil.getFormattedName(
                nameOrigin = row[0].caption,
                eventData = infoBundle.eventData,
                param = row.firstOrNull { it.type == EventCatalogTableCellType.VALUE && quotes[it.factorId]!!.param != null }
                    ?.let { quotes[it.factorId]!!.param }
            )
            // Rows with equal formatted names get equal ids, so more than one can be marked
            // selected. In that case the last such row ends up as selectedSegment.
            val subtitleId = "${selectableWidgetKey}_${formattedName}"
            val isSelected = storedId == subtitleId
            subtitles.add(
                EventSelectableItemVO(
                    id = subtitleId,
                    name = IStringVO.Plain(formattedName ?: ""),
                    isSelected = isSelected
                )
            )
            if (isSelected) selectedSegment = row
        }

        // If no id matched the stored one, the first data row and the first item are selected, so
        // the selector always has a choice.
        if (selectedSegment == null) {
            selectedSegment = grid[1]
            subtitles[0] = subtitles[0].copy(isSelected = true)
        }

        // Each cell of the chosen row takes the header caption at the same index. A row longer
        // than the header row would index past its end.
        selectedSegment!!.indices.forEach {
            selectedSegment!![it] = selectedSegment!![it].copy(caption = grid.first()[it].caption)
        }
        // Removing cell 0 drops the row-name column, because that name is already shown in the
        // selector.
        selectedSegment!!.removeAt(0)

        val widgets = ArrayList<IViewObject>()

        widgets.add(EventSelectableItemsVO(
            id = selectableWidgetKey,
            items = subtitles
        ))

        // The divider id has its own prefix, so it cannot collide with the selector id.
        val insetKey = "selectable_npoint_space_${tableInfo.id}_${tableInfo.tabId}"
        widgets.add(DividerVO.Horizontal(
            id = insetKey,
            dividerColor = IColorVO.Attribute(R.attr.color_bg_content_100),
            height = ISizeVO.Dip(8)
        ))

        // Only the selected row is passed as the grid. The general table therefore renders a
        // single row whose cells now carry the header captions.
        val tableWidgets = EventCatalogWidgetUtil.getGeneralTable(
            grid = mutableListOf(selectedSegment!!),
            infoBundle = infoBundle,
            tableInfo = tableInfo,
            table = tables[tableInfo.plainGridId]!!,
            quotes = quotes
        ).items
        widgets.addAll(tableWidgets)

        return EventCatalogTableCreatorResponse(widgets)
    }
}
