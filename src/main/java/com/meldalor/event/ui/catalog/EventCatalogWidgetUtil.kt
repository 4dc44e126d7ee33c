/*
 * Turns a catalog table description, a grid of TEXT and VALUE cells, plus a map of available
 * quotes into list items for the event screen. The grid is changed in place: cells, columns and
 * rows without quotes are pruned, rows may be sorted by quote parameter, and each remaining cell
 * becomes a header, text or quote widget state. Quote states come from getQuoteWidgetState, which
 * joins quote data with the selection and change maps of the info bundle. getGeneralTable is the
 * shared end of the pipeline. getTableWithSelectableParams first moves rows into a parameter
 * picker, and getTableWithEquivalentRow first narrows the grid to the lowest-scored row and its
 * neighbours; both then call getGeneralTable. Callers must pass grids they no longer need, since
 * every stage removes, swaps or reorders cells.
 */
package com.meldalor.event.ui.catalog

import com.meldalor.R
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.betting.domain.data.QuoteState
import com.meldalor.core.extension.put
import com.meldalor.core.ui.holder.DividerVO
import com.meldalor.core.ui.vo.Change
import com.meldalor.core.ui.widget.QuoteWidgetState
import com.meldalor.core.vo.SizeVO
import com.meldalor.core.vo.StringVO
import com.meldalor.data.dto.CompositeQuoteID
import com.meldalor.data.vo.QuoteChangeVO
import com.meldalor.data.vo.QuoteVO
import com.meldalor.event.domain.model.EventCatalogTableCellModel
import com.meldalor.event.domain.model.EventCatalogTableCellStyle
import com.meldalor.event.domain.model.EventCatalogTableCellType
import com.meldalor.event.domain.model.EventCatalogTableInfoModel
import com.meldalor.event.domain.model.EventCatalogTableModel
import com.meldalor.event.domain.model.EventData
import com.meldalor.event.domain.model.QuoteData
import com.meldalor.event.ui.holder.eventquote.common.EventSimpleTableVO
import com.meldalor.event.ui.holder.eventquote.common.eventselectable.EventSelectableItemVO
import com.meldalor.event.ui.holder.eventquote.common.eventselectable.EventSelectableItemsVO
import com.meldalor.event.ui.widget.quotelist.table.EventTableCell
import com.meldalor.event.ui.widget.quotelist.table.EventTableCellAlignment
import com.meldalor.event.ui.widget.quotelist.table.EventTableCellWidth
import com.meldalor.event.ui.widget.quotelist.table.EventTableState
import com.solrerix.core.common.ext.asCoefficientString
import com.meldalor.core.commons.utils.QuoteUtils
import java.math.BigDecimal
import java.util.concurrent.atomic.AtomicReference

object EventCatalogWidgetUtil {

    /**
     * Quote column widths in dp; getGeneralTable and getCompressedTable wrap them in SizeVO.Dip.
     */
    const val QUOTE_WIDTH_MEDIUM = 72

    const val QUOTE_WIDTH_MIDDLE = 80

    const val QUOTE_WIDTH_TINY = 60

    /**
     * getFormattedName replaces this marker with the quote parameter, and getGeneralTable looks
     * for it in a header's sub-row to decide whether to merge the two rows into one.
     */
    private const val PARAM_PLACEHOLDER = "%P"

    /**
     * Keeps a picker item, its parsed absolute parameter and its source row together, so sorting
     * the wrappers keeps all three matched.
     */
    internal class Wrapper(val vo: EventSelectableItemVO, val paramValue: BigDecimal, val row: List<EventCatalogTableCellModel>)

    /**
     * Builds the widget state for one quote cell. A null quote gives an Empty state that shows
     * emptyText and carries only the event-blocked flag. Otherwise the quote is looked up in the
     * bundle's state and change maps by a CompositeQuoteID made of event id, quote id, parameter
     * value and flex flag, so two quotes that differ only by parameter keep separate states. A
     * quote missing from either map gets the default state or a no-change record.
     */
    fun getQuoteWidgetState(
        quoteData: QuoteData?, 
        infoBundle: EventCatalogGeneralInfoBundle, 
        styleRes: Int, 
        name: StringVO? = null,
        emptyText: String = "-"
    ): QuoteWidgetState<QuoteVO> {
        if (quoteData == null) {
            val isEventBlocked = infoBundle.isEventBlocked()
            return QuoteWidgetState.Empty(StringVO.Plain(emptyText), styleRes, isEventBlocked)
        } else {
            val quoteID = CompositeQuoteID(quoteData.eventId, quoteData.quoteId, quoteData.paramValue, quoteData.isFlexParam)
            val quoteState = infoBundle.quoteStates[quoteID] ?: QuoteState.default()
            val quoteChange = infoBundle.quoteChanges[quoteID] ?: QuoteChangeVO(quoteID.quoteId, Change.NONE, Change.NONE)
            // A quote shows as blocked when it is blocked itself or when the whole event is
            // blocked.
            val isBlocked = quoteData.isBlocked || infoBundle.isEventBlocked()
            return QuoteWidgetState.Normal(
                    name = name ?: StringVO.Plain(quoteData.name),
                    value = StringVO.Plain(quoteData.value.asCoefficientString()),
                    valueChange = quoteChange,
                    valueBlocked = isBlocked,
                    isSelected = quoteState.isSelected,
                    isInCart = quoteState.isInCart,
                    vo = QuoteVO(
                            quoteId = quoteData.quoteId,
                            eventId = quoteData.eventId,
                            name = quoteData.name,
                            value = quoteData.value,
                            param = quoteData.param,
                            paramValue = quoteData.paramValue,
                            isFlexParam = quoteData.isFlexParam,
                            valueBlocked = isBlocked,
                            valueChange = quoteChange,
                            state = quoteState
                    ),
                    styleRes = styleRes
            )
        }
    }

    /**
     * Gives the opacity used for whole tables, taken from QuoteUtils for the event's blocked flag.
     */
    fun getAlpha(isEventBlocked: Boolean): Float {
        return QuoteUtils.getAlpha(isEventBlocked = isEventBlocked)
    }

    /**
     * Main pipeline that turns one grid into table items. It detects headers on the raw grid,
     * prunes cells, columns and rows, sorts by parameter, picks a quote column width, and then
     * returns either one merged two-row table, one table, or one table per header section. The
     * returned flag tells whether the row count went over the table's expandable limit.
     */
    fun getGeneralTable(
            grid: MutableList<MutableList<EventCatalogTableCellModel>>, infoBundle: EventCatalogGeneralInfoBundle,
            tableInfo: EventCatalogTableInfoModel, table: EventCatalogTableModel, quotes: Map<Int, QuoteData>,
            overrideTableCompoundId: EventCatalogTableCompoundID? = null, isCustomWidgetMode: Boolean? = null
    ): EventCatalogTableCreatorResponse {

        var isLastTableSportTennisRowFilterApplied = false

        // An empty grid yields an empty response before any row is read.
        if (grid.isEmpty()) return EventCatalogTableCreatorResponse(emptyList(), false)

        // A top header exists only when every cell of the first row is TEXT.
        val isTopHeaderExist = grid[0].all { it.type == EventCatalogTableCellType.TEXT }

        // Left header means the first cell of every row is TEXT; quote columns then start at index
        // 1.
        val isLeftHeaderExist = grid.all { it[0].type == EventCatalogTableCellType.TEXT }

        val initialColumnIndex = when {
            isLeftHeaderExist -> 1
            else -> 0
        }

        // When a header exists, removeIndividualCells keeps blank TEXT cells that follow a quote
        // in the same row, so the header columns stay aligned.
        val isSimpleCellModelTable = isTopHeaderExist || isLeftHeaderExist

        // The header flags above were taken before this pruning and are not recomputed afterwards,
        // so they describe the grid as it was received.
        removeIndividualCells(grid, quotes, isSimpleCellModelTable)
        cutOutUnnecessaryColumns(grid, quotes)
        cutOutUnnecessaryRows(grid, quotes)

        // Pruning can empty the grid, for example when no VALUE cell has a quote, so emptiness is
        // checked again.
        if (grid.isEmpty()) return EventCatalogTableCreatorResponse(emptyList(), false)

        sortTableByParam(grid, table, quotes)

        // The condition reduces to isLeftHeaderExist. With a left header, the width is 72 dp if
        // any VALUE cell has a non-empty formatted caption and 60 dp if none has. Without a left
        // header, the width is left unspecified.
        val cellQuoteWidth = when {
            isTopHeaderExist && isLeftHeaderExist || isLeftHeaderExist && !isTopHeaderExist -> {
                if (grid.any { it.any { it.type == EventCatalogTableCellType.VALUE && !getFormattedName(it.caption ?: "", infoBundle.eventData, quotes[it.factorId]?.param).isNullOrEmpty() } }) {
                    EventTableCellWidth.Value(SizeVO.Dip(QUOTE_WIDTH_MEDIUM))
                } else {
                    EventTableCellWidth.Value(SizeVO.Dip(QUOTE_WIDTH_TINY))
                }
            }
            isLeftHeaderExist -> EventTableCellWidth.Value(SizeVO.Dip(QUOTE_WIDTH_TINY))
            else -> EventTableCellWidth.Unspecified
        }
        // двойной хедер, сжимаем в обычную таблицу
        if (isTopHeaderExist && grid.size == 2 && grid[0].size <= 3 && (grid[1].getOrNull(initialColumnIndex)?.caption == PARAM_PLACEHOLDER || grid[1].getOrNull(initialColumnIndex)?.caption ?.isEmpty() == true)) {
            // A top header with exactly two rows, at most three columns and a sub-row cell that is
            // "%P" or empty is merged into a single row by getCompressedTable; no expandable limit
            // is applied in that case.
            return EventCatalogTableCreatorResponse(getCompressedTable(cellQuoteWidth, tableInfo, infoBundle, grid, quotes,
                    overrideTableCompoundId), false)
        }

        // Only a Value width carries a size to use as the quote minimum width; Unspecified passes
        // none.
        val filledGridModel = when (cellQuoteWidth) {
            is EventTableCellWidth.Value -> getFilledGridModel(grid, quotes, isTopHeaderExist, isLeftHeaderExist, cellQuoteWidth, cellQuoteWidth.size, infoBundle)
            EventTableCellWidth.Unspecified -> getFilledGridModel(grid, quotes, isTopHeaderExist, isLeftHeaderExist, cellQuoteWidth, null, infoBundle)
        }
        val rows = filledGridModel.actualRows

        // The limit counts data rows, so one row is added for a top header. For example,
        // expandableRowsCount 3 with a top header gives 4; a table with 6 rows then sets the flag.
        val maxRowsNumber = tableInfo.expandableRowsCount?.let {
            if (isTopHeaderExist) {
                it + 1
            } else {
                it
            }
        }
        if (maxRowsNumber != null && rows.size > maxRowsNumber) {
            isLastTableSportTennisRowFilterApplied = true
            // Rows are cut to the limit only in custom widget mode; otherwise only the flag is
            // set. The list is cleared and refilled in place because rows is the same list the
            // model holds.
            if (isCustomWidgetMode == true) {
                val rowList = mutableListOf<List<EventTableCell>>()
                for (i in 0 until maxRowsNumber) {
                    rowList.add(rows[i])
                }
                rows.run {
                    clear()
                    addAll(rowList)
                }
            }
        }

        val overriddenID = overrideTableCompoundId ?: EventCatalogTableCompoundID(tableInfo.tabId, tableInfo.id)

        // A table is split into header sections only when it has more than one single-cell header
        // row and no expandable limit applies.
        val items = if (!filledGridModel.isMoreThanOneHeader || maxRowsNumber != null) {
            listOf(
                    EventSimpleTableVO(overriddenID.toString(), getAlpha(infoBundle.isEventBlocked()),
                            EventTableState(rows, cellQuoteWidth != EventTableCellWidth.Unspecified)))
        } else {
            getSplittedTablesByHeader(filledGridModel.actualRows, infoBundle, overriddenID)
        }

        return EventCatalogTableCreatorResponse(items, isLastTableSportTennisRowFilterApplied)
    }

    /**
     * Splits rows into sections that each begin at a header row and run up to the row before the
     * next header. Sections made of a header alone are dropped. Rows before the first header
     * belong to no section and are not emitted. The header test is the closure built from
     * actualRows.
     */
    private fun getSplittedTablesByHeader(actualRows: List<List<EventTableCell>>, infoBundle: EventCatalogGeneralInfoBundle, id: EventCatalogTableCompoundID): List<EventSimpleTableVO> {

        val isHeaderRow = EventCatalogWidgetUtilGetSplittedTablesByHeaderClosure(actualRows)

        val items = mutableListOf<EventSimpleTableVO>()
        for (startIndex in actualRows.indices) {
            if (isHeaderRow(actualRows, startIndex)) {
                val splittedRows = mutableListOf<List<EventTableCell>>()
                for (nextIndex in startIndex until actualRows.size) {
                    splittedRows.add(actualRows[nextIndex])
                    // A section stops when the following row is a header; the last row always
                    // closes the final section.
                    if (nextIndex != actualRows.size - 1 && isHeaderRow(actualRows, nextIndex + 1)) {
                        break
                    }
                }
                if (splittedRows.size > 1) {
                    // The first section keeps the table id and later ones append their start row
                    // to it (the ids are strings), so the ids of the split tables differ. For
                    // example, with id "10", a section at row 4 gets id "104".
                    val overriddenID = if (startIndex == 0) {
                        id
                    } else {
                        id.copy(id = id.id + startIndex)
                    }
                    items.add(EventSimpleTableVO(overriddenID.toString(), getAlpha(infoBundle.isEventBlocked()),
                            EventTableState(splittedRows, false)))
                }
            }
        }
        return items
    }

    /**
     * Сортировка таблиц по параметру
     */
    fun sortTableByParam(grid: MutableList<MutableList<EventCatalogTableCellModel>>, table: EventCatalogTableModel, quotes: Map<Int, QuoteData>,
                         isTopHeaderExist: Boolean? = null, isLeftHeaderExist: Boolean? = null) {
        // The header flags may be passed in; getGeneralTable passes none, so here they are
        // recomputed on the already pruned grid and may differ from its own flags.
        if (grid.isEmpty()) return

        val isTopHeaderRow = isTopHeaderExist ?: grid[0].all { it.type == EventCatalogTableCellType.TEXT }

        val isLeftHeaderRow = isLeftHeaderExist ?: grid.all { it[0].type == EventCatalogTableCellType.TEXT }

        val initialColumnIndex = if (isLeftHeaderRow) {
            1
        } else {
            0
        }

        // Sorting is done only when the table asks for it and there are at least two rows.
        if (table.sortByParam && grid.size > 1) {

            var headerRow: MutableList<EventCatalogTableCellModel>? = null

            val gridSize = grid.size

            // The grid counts as sortable only if every data row (all rows after the header when
            // there is a top header) has a VALUE cell at the first quote column whose quote exists
            // and has a non-null paramValue. A single row that is too short, TEXT, or missing its
            // quote stops the sort.
            val resolvedTable = if (isTopHeaderRow) {
                var resolved = true
                for (i in 1 until gridSize) {
                    if (grid[i].size <= initialColumnIndex) {
                        resolved = false
                        break
                    }
                    grid[i][initialColumnIndex].run {
                        resolved = if (type == EventCatalogTableCellType.VALUE) {
                            // A VALUE cell must have a factorId here; a null one throws.
                            quotes[factorId!!]?.paramValue != null
                        } else {
                            false
                        }
                    }
                    if (!resolved) {
                        break
                    }
                }
                resolved
            } else {
                var resolved = true
                for (i in 0 until gridSize) {
                    if (grid[i].size <= initialColumnIndex) {
                        resolved = false
                        break
                    }
                    grid[i][initialColumnIndex].run {
                        resolved = if (type == EventCatalogTableCellType.VALUE) {
                            quotes[factorId!!]?.paramValue != null
                        } else {
                            false
                        }
                    }
                    if (!resolved) {
                        break
                    }
                }
                resolved
            }

            if (resolvedTable) {
                if (isTopHeaderRow) {
                    // The header row is taken out before sorting and put back at index 0, so it
                    // stays on top.
                    headerRow = grid.removeAt(0)
                }

                if (grid.size > 1) {
                    // The comparator is built from the quotes and the first quote column.
                    grid.sortWith(EventCatalogWidgetUtilSortTableByParamInlinedSortByClosure(quotes, initialColumnIndex))
                }

                if (headerRow != null) {
                    grid.add(0, headerRow)
                }
            }
        }
    }

    /**
     * Maps each row of model cells to display cells. It records which rows are all TEXT (section
     * headers), counts rows that end up as a single Header cell, and then sorts the data rows
     * inside each header section. The result says whether more than one such single-cell header
     * exists.
     */
    private fun getFilledGridModel(
            filteredGrid: List<List<EventCatalogTableCellModel>>, quotes: Map<Int, QuoteData>,
            isTopHeaderExist: Boolean, isLeftHeaderExist: Boolean, cellQuoteWidth: EventTableCellWidth,
            cellQuoteMinWidth: SizeVO? = null, infoBundle: EventCatalogGeneralInfoBundle
    ): FilledGridModel {

        val actualRows = mutableListOf<List<EventTableCell>>()

        var topHeaderCount = 0

        val headerRowIndexes = mutableListOf<Int>()

        filteredGrid.forEachIndexed { rowIndex, row ->
            val cells = mutableListOf<EventTableCell>()
            val isAllRowCaptionText = row.all { it.type == EventCatalogTableCellType.TEXT }
            if (isAllRowCaptionText) {
                headerRowIndexes.add(rowIndex)
            }
            val theFirstRowSubRow = rowIndex + 1

            // A header row has no quotes of its own, so it borrows the parameter from the row
            // right below it; a data row uses its own.
            val sampleRow = if (isAllRowCaptionText) {
                filteredGrid.getOrNull(theFirstRowSubRow)
            } else {
                row
            }

            // The parameter is taken from the first VALUE cell whose quote has a param. For
            // example, a header "Total %P" above a row whose first quote has param "2.5" shows
            // "Total 2.5".
            val param = sampleRow?.firstOrNull { it.type == EventCatalogTableCellType.VALUE && quotes[it.factorId]?.param != null }

            val param2 = quotes[param?.factorId]?.param

            // Cells with a factorId use their own quote's param (null if the quote is missing);
            // cells without one use the row parameter found above.
            row.forEachIndexed { index, info ->
                cells.add(getCell(rowIndex, index, info, isTopHeaderExist, isLeftHeaderExist, cellQuoteWidth, quotes, infoBundle, if (info.factorId != null) quotes[info.factorId]?.param else param2, isAllRowCaptionText, cellQuoteMinWidth))
            }

            if (cells.size == 1 && cells[0] is EventTableCell.Header) {
                topHeaderCount++
            }

            actualRows.add(cells)
        }

        sortRowsBetweenHeaders(headerRowIndexes, actualRows)

        return FilledGridModel(actualRows, topHeaderCount > 1)
    }

    /**
     * With no header rows, the whole grid is sorted with one comparator. Otherwise each section
     * from the row after a header to the row before the next header, or to the last row, is sorted
     * on its own and written back in place, so header rows never move. For example, headers at 0
     * and 4 in 8 rows give sections 1..3 and 5..7.
     */
    private fun sortRowsBetweenHeaders(headerRowIndexes: List<Int>, grid: MutableList<List<EventTableCell>>) {

        if (headerRowIndexes.isEmpty()) {
            if (grid.size > 1) {
                grid.sortWith(EventCatalogWidgetUtilSortRowsBetweenHeadersInlinedSortByDescendingClosure())
            }
            return
        }
        headerRowIndexes.forEachIndexed { i, startRowHeightIndex ->

            val startRowIndex = startRowHeightIndex + 1
            val endRowIndex = (headerRowIndexes.getOrNull(i + 1) ?: grid.size) - 1

            // Sections with fewer than two rows need no sorting.
            if (startRowIndex >= endRowIndex) return@forEachIndexed

            var items = mutableListOf<List<EventTableCell>>()
            grid.forEachIndexed { rowIndex, row ->
                if (startRowIndex <= rowIndex && endRowIndex >= rowIndex) {
                    items.add(row)
                }
            }
            if (items.size > 1) {
                items.sortWith(EventCatalogWidgetUtilSortRowsBetweenHeadersInlinedSortByDescendingClosure2())
            }

            items.forEachIndexed { index2, item ->
                grid[startRowIndex + index2] = item
            }
        }
    }

    /**
     * Merges a two-row header into one row. Each sub-row caption is prefixed with the header
     * caption above it: "%P" becomes "Header (%P)", an empty one becomes the header caption alone,
     * and any other text becomes "Header text". The header row is then removed and the remaining
     * row is rendered with no header flags and a 72 dp minimum quote width.
     */
    private fun getCompressedTable(
        cellQuoteWidth: EventTableCellWidth,
        tableInfo: EventCatalogTableInfoModel,
        infoBundle: EventCatalogGeneralInfoBundle,
        filteredGrid: MutableList<MutableList<EventCatalogTableCellModel>>,
        quotes: Map<Int, QuoteData>,
        overrideTableCompoundId: EventCatalogTableCompoundID? = null
    ): List<IViewObject> {

        val overriddenID = overrideTableCompoundId ?: EventCatalogTableCompoundID(tableInfo.tabId, tableInfo.id)

        for (i in 0 until filteredGrid[1].size) {
            // Columns whose header caption is missing or empty keep their sub-row caption
            // unchanged.
            if (filteredGrid.getOrNull(0)?.getOrNull(i)?.caption?.isNotEmpty() == true) {

                filteredGrid[1][i] = filteredGrid[1][i].run {
                    if (filteredGrid[1][i].caption == PARAM_PLACEHOLDER) {
                        copy(caption = "${filteredGrid[0][i].caption} ($PARAM_PLACEHOLDER)")
                    } else if (filteredGrid[1][i].caption.isNullOrEmpty()) {
                        copy(caption = filteredGrid[0][i].caption)
                    } else {
                        copy(caption = "${filteredGrid[0][i].caption} ${filteredGrid[1][i].caption}")
                    }
                }
            }
        }

        filteredGrid.removeAt(0)

        // A given width is replaced by the fixed SizeVO.Value(-2); an Unspecified width is passed
        // through. The table's Boolean flag follows the same split.
        val hasSelectableParams = cellQuoteWidth is EventTableCellWidth.Unspecified

        val filledGridModel = getFilledGridModel(filteredGrid, quotes, false, false,
                if (!hasSelectableParams) {
                    EventTableCellWidth.Value(SizeVO.Value(-2))
                } else {
                    cellQuoteWidth
                }, SizeVO.Dip(QUOTE_WIDTH_MEDIUM), infoBundle)
        val rows = filledGridModel.actualRows

        return listOf(
                EventSimpleTableVO(overriddenID.toString(), getAlpha(infoBundle.isEventBlocked()),
                        EventTableState(rows, !hasSelectableParams)))
    }

    /**
     * Maps one model cell to a display cell. Odd columns use the Black styles and even ones the
     * White styles, so neighbouring quote columns alternate. A VALUE cell with no quote in the map
     * still becomes a quote cell, in its Empty state.
     */
    private fun getCell(
            row: Int, column: Int, cell: EventCatalogTableCellModel, isTopHeaderExist: Boolean, isLeftHeaderExist: Boolean,
            cellQuoteWidth: EventTableCellWidth, quotes: Map<Int, QuoteData>, infoBundle: EventCatalogGeneralInfoBundle,
            param: String?, allRowTextCells: Boolean, cellQuoteMinWidth: SizeVO? = null
    ): EventTableCell {

        val reverseColor = ((column % 2) != 0)

        return when (cell.type) {
            EventCatalogTableCellType.TEXT -> {

                val textAlignment = if (cell.styles.contains(EventCatalogTableCellStyle.LeftAlignment)) {
                    EventTableCellAlignment.Left
                } else {
                    EventTableCellAlignment.Center
                }

                val alQuotesTitle = getFormattedName(cell.caption ?: "", infoBundle.eventData, param)

                val quoteTitleStringVO = StringVO.Plain(alQuotesTitle ?: "")
                // Column 0 has no fixed width, so isLast is true for cells in later columns, or
                // for every cell when the table width itself is Unspecified.
                val cellWidth = if (column > 0) cellQuoteWidth else EventTableCellWidth.Unspecified

                // A TEXT cell becomes a Header in the top header row or in any all-TEXT row, plain
                // Text in column 0, and otherwise a quote-shaped subtitle so it lines up with the
                // quote cells around it.
                if ((isTopHeaderExist && row == 0) || allRowTextCells) {
                    EventTableCell.Header(quoteTitleStringVO, textAlignment, cellWidth, isLast = cellWidth == cellQuoteWidth)
                } else if (column == 0) {
                    EventTableCell.Text(quoteTitleStringVO, cellWidth, isLast = cellWidth == cellQuoteWidth)
                } else {
                    //quote does not exists
                    EventTableCell.Quote(QuoteWidgetState.Subtitle(quoteTitleStringVO, if (!reverseColor)
                        R.style.Widget_Meldalor_Quote2_EventView_White else R.style.Widget_Meldalor_Quote2_EventView_Black, infoBundle.isEventBlocked()), cellWidth)
                }
            }
            EventCatalogTableCellType.VALUE -> {
                // VALUE cells must have a factorId; a null one throws.
                val quoteData = quotes[cell.factorId!!]

                val alQuotesTitle = getFormattedName(cell.caption ?: "", infoBundle.eventData, param)

                val quotesTitleStringVO = alQuotesTitle?.let { StringVO.Plain(it) }

                // The Centered styles are used when the formatted caption is null or empty,
                // because the cell then shows only the coefficient.
                val quoteWidgetState = getQuoteWidgetState(quoteData, infoBundle, when {
                    !alQuotesTitle.isNullOrEmpty() -> {
                        when (reverseColor) {
                            true -> R.style.Widget_Meldalor_Quote2_EventView_Black
                            else -> R.style.Widget_Meldalor_Quote2_EventView_White
                        }
                    }
                    else -> {
                        when (reverseColor) {
                            true -> R.style.Widget_Meldalor_Quote2_EventView_Black_Centered
                            else -> R.style.Widget_Meldalor_Quote2_EventView_White_Centered
                        }
                    }
                }, quotesTitleStringVO, if (isTopHeaderExist && isLeftHeaderExist) {
                    "-"
                } else {
                    ""
                })
                EventTableCell.Quote(quoteWidgetState, cellQuoteWidth, cellQuoteMinWidth)
            }
        }
    }

    /**
     * Holds the display rows and whether more than one single-cell header row was found, which
     * decides whether getGeneralTable splits the table.
     */
    private class FilledGridModel(val actualRows: MutableList<List<EventTableCell>>, val isMoreThanOneHeader: Boolean)

    /**
     * Сдвигаем ячейки без коэффициентов вниз столбца, поднимая ячейки с коэффициентами
     */
    fun shiftEmptyCellsDown(grid: MutableList<MutableList<EventCatalogTableCellModel>>, quotes: Map<Int, QuoteData>) {
        if (grid.isEmpty()) {
            return
        }

        for (columnIndex in 0 until grid[0].size) {
            var direction = -1

            for (rowIndex in 0 until grid.size) {
                val info = grid.getOrNull(rowIndex)?.getOrNull(columnIndex) ?: continue
                if (info.type == EventCatalogTableCellType.VALUE && !quotes.containsKey(info.factorId!!) && direction == -1) {
                    direction = rowIndex
                }
                if (info.type == EventCatalogTableCellType.VALUE && quotes.containsKey(info.factorId!!) &&
                        direction != -1) {
                    val temp = grid[direction][columnIndex]
                    grid[direction][columnIndex] = grid[rowIndex][columnIndex]
                    grid[rowIndex][columnIndex] = temp
                    direction += 1
                }
            }
        }
    }

    /**
     * Удаляем ячейки, где нет коэффициентов
     */
    fun removeIndividualCells(grid: MutableList<MutableList<EventCatalogTableCellModel>>, quotes: Map<Int, QuoteData>,
                              isAnyHeaderLine: Boolean = true) {
        if (grid.isEmpty()) {
            return
        }

        val columnsForRemove = hashMapOf<Int, MutableSet<Int>>()

        for (rowIndex in 0 until grid.size) {
            var invalidCount = 0
            val currentRow = grid[rowIndex]

            var totallyInvalidRow = true
            // The flag turns on at the first VALUE cell with a quote and stays on, so only blank
            // cells to its right in the same row are affected.
            var containsHeaderWithPositiveQuotesBelow = false

            for (columnIndex in 0 until currentRow.size) {
                val cellInfo = currentRow[columnIndex]

                //удаляем необязательные ячейки без коэффициентов
                if (cellInfo.canMissColumn && !(cellInfo.type != EventCatalogTableCellType.VALUE && !cellInfo.caption.isNullOrEmpty()) && !quotes.containsKey(cellInfo.factorId)) {
                    columnsForRemove.put(rowIndex, columnIndex)
                }

                if (cellInfo.type == EventCatalogTableCellType.VALUE) {
                    totallyInvalidRow = false
                }

                if (cellInfo.type == EventCatalogTableCellType.TEXT && (cellInfo.caption ?: "").trim().isEmpty()) {
                    invalidCount++
                }

                //помечаем, что в строке есть коэффициент
                if (cellInfo.type == EventCatalogTableCellType.VALUE && cellInfo.factorId != null && quotes.containsKey(cellInfo.factorId)) {
                    containsHeaderWithPositiveQuotesBelow = true
                }

                //cell has no factor, remove
                if (containsHeaderWithPositiveQuotesBelow && cellInfo.type == EventCatalogTableCellType.TEXT && (cellInfo.caption ?: "").trim().isEmpty()) {
                    if (!isAnyHeaderLine) columnsForRemove.put(rowIndex, columnIndex)
                }
            }

            //remove all cells but the first one of a row without values
            if (totallyInvalidRow && invalidCount == grid[rowIndex].size - 1 && (grid[rowIndex][0].caption ?: "").trim().isNotEmpty()) {
                for (columnIndex in 1 until grid[rowIndex].size) {
                    columnsForRemove.put(rowIndex, columnIndex)
                }
            }
        }

        // Each removal shifts later cells left by one, so difference is subtracted. For example,
        // removing columns 1 and 3 removes index 1 and then index 2.
        for ((rowIndex, columns) in columnsForRemove) {
            var difference = 0
            for (columnIndex in columns) {
                grid[rowIndex].removeAt(columnIndex - difference)
                difference += 1
            }
        }
    }

    /**
     * Удаляем колонки без коэффициента
     */
    fun cutOutUnnecessaryColumns(grid: MutableList<MutableList<EventCatalogTableCellModel>>, quotes: Map<Int, QuoteData>) {
        if (grid.isEmpty()) {
            return
        }

        val removingColumnIndices = mutableListOf<Int>()

        for (i in 0 until grid[0].size) {
            var positiveValues = 0
            var totalValues = 0

            for (j in 0 until grid.size) {
                val cell = grid.getOrNull(j)?.getOrNull(i)
                if (cell?.type == EventCatalogTableCellType.VALUE) {
                    if (quotes.containsKey(cell?.factorId)) {
                        positiveValues += 1
                    }
                    totalValues += 1
                }
            }

            if (positiveValues == 0 && totalValues > 0) {
                removingColumnIndices.add(i)
            }
        }

        var difference = 0
        for (i in 0 until removingColumnIndices.size) {
            val columnIndex = removingColumnIndices[i] - difference
            for (rows in grid) {
                rows.removeAt(columnIndex)
            }
            difference += 1
        }
    }

    /**
     * Удаляем строки без коэффициентов
     */
    fun cutOutUnnecessaryRows(grid: MutableList<MutableList<EventCatalogTableCellModel>>, quotes: Map<Int, QuoteData>) {
        if (grid.isEmpty()) {
            return
        }

        var removeIndices = mutableListOf<Int>()

        grid.forEachIndexed { rowIndex, row ->

            var positiveValues = 0
            var totalValues = 0

            for (cell in row) {
                if (cell.type == EventCatalogTableCellType.VALUE) {
                    if (quotes.containsKey(cell.factorId)) {
                        positiveValues += 1
                    }
                    totalValues += 1
                }
            }

            if (positiveValues == 0 && totalValues > 0) {
                removeIndices.add(rowIndex)
            }
        }

        var difference = 0
        for (i in 0 until removeIndices.size) {
            grid.removeAt(removeIndices[i] - difference)
            difference += 1
        }
        removeIndices.clear()

        var headerIndex: Int? = null

        // A header directly followed by another header is removed, and a header in the last row is
        // removed too, together with the header before it when there is one. For example, H, H, V,
        // H becomes H, V: the first H and the trailing H are removed. Indices are added in
        // ascending order, which the shifted removal below needs.
        grid.forEachIndexed { rowIndex, row ->
            val rowContainsOnlyTextFields = row.all { it.type == EventCatalogTableCellType.TEXT }
            if (rowContainsOnlyTextFields && grid.lastIndex == rowIndex && headerIndex != null && rowIndex - 1 == headerIndex) {
                removeIndices.add(headerIndex!!)
                removeIndices.add(rowIndex)
            } else if (rowContainsOnlyTextFields && grid.lastIndex != rowIndex && headerIndex != null && rowIndex - 1 == headerIndex) {
                removeIndices.add(headerIndex!!)
            } else if (rowContainsOnlyTextFields && grid.lastIndex == rowIndex) {
                removeIndices.add(rowIndex)
            }

            if (rowContainsOnlyTextFields) {
                headerIndex = rowIndex
            }
        }

        difference = 0
        for (i in 0 until removeIndices.size) {
            grid.removeAt(removeIndices[i] - difference)
            difference += 1
        }
    }

    /**
     * Fills caption placeholders. "%1s" and "%2s" are replaced with the digits first so they are
     * not read as "%1" or "%2" followed by "s". Then the team names and the parameter are filled
     * in, with a missing second team or parameter giving an empty string. For example, "Win %1"
     * with team1 "A" gives "Win A". A null text returns null.
     */
    fun getFormattedName(text: String?, eventData: EventData, param: String?): String? {
        return text?.replace("%1s", "1")?.replace("%2s", "2")?.replace("%1", eventData.team1)
                ?.replace("%2", eventData.team2.orEmpty())?.replace(PARAM_PLACEHOLDER, param.orEmpty())
    }

    /**
     * Строит виджет выбора параметра, разделитель и таблицу коэффициентов
     */
    fun getTableWithSelectableParams(mainTable: EventCatalogTableInfoModel, grid: MutableList<MutableList<EventCatalogTableCellModel>>,
                                     infoBundle: EventCatalogGeneralInfoBundle, tableInfo: EventCatalogTableInfoModel,
                                     table: EventCatalogTableModel, quotes: Map<Int, QuoteData>): EventCatalogTableCreatorResponse {
        val items = mutableListOf<IViewObject>()

        var isLastTableSportTennisRowFilterApplied = false

        // Rows without quotes are removed first, so the row count checked next counts only rows
        // with prices.
        cutOutUnnecessaryRows(grid, quotes)
        // The picker is built only for more than two rows; otherwise the grid goes to
        // getGeneralTable unchanged and the flag stays false.
        if (grid.size > 2) {

            grid.forEach {
                // The first cell of every row is dropped before rows are read for their
                // parameters.
                it.removeAt(0)
            }

            val selectableWidgetId = "selectable_params_${mainTable.id}_${mainTable.tabId}"
            // The previously chosen picker cell is read back from the shared widget state by the
            // widget id, which is made from the main table's id and tab id.
            val selectedTableCellID = infoBundle.tablesExtraInfo.selectableWidgetState[selectableWidgetId] as String?

            val selectableRow = AtomicReference<List<EventCatalogTableCellModel>?>(null)
            val wrappers = mutableListOf<Wrapper>()
            val mappedItems = mutableListOf<EventSelectableItemVO>()
            var isCellManuallySelected = false

            for (row in grid) {
                val factor = row.firstOrNull { quotes[it.factorId]?.param != null } ?: continue
                // Rows whose parameter is missing or not a number are skipped. The absolute value
                // is used, so parameters -1.5 and 1.5 both give cell id "…_1.5" and the label
                // "1.5".
                val param = quotes[factor.factorId ?: continue]?.param?.toBigDecimalOrNull()?.abs() ?: continue
                val paramString = param.toString()

                val cellID = "${selectableWidgetId}_$paramString"

                val isSelected = selectedTableCellID == cellID

                val wrapper = EventSelectableItemVO(cellID, StringVO.Plain(paramString), isSelected)
                wrappers.add(Wrapper(wrapper, param, row))

                // When several rows match the saved id, the last one matched is kept as the chosen
                // row.
                if (isSelected) {
                    selectableRow.set(row)
                    isCellManuallySelected = true
                }
            }

            if (table.sortByParam) {
                if (wrappers.size > 1) {
                    wrappers.sortWith(EventCatalogWidgetUtilGetTableWithSelectableParamsInlinedSortByClosure())
                }
            }

            mappedItems.addAll(wrappers.map { it.vo })

            // With no saved choice, the first wrapper (after sorting, if that happened) is chosen
            // and its picker item is marked selected.
            if (!isCellManuallySelected && wrappers.isNotEmpty()) {
                selectableRow.set(wrappers[0].row)
                mappedItems[0] = mappedItems[0].copy(isSelected = true)
            }

            items.add(EventSelectableItemsVO(selectableWidgetId, mappedItems))

            items.add(DividerVO.getDivider("selectable_params_space_${mainTable.id}_${mainTable.tabId}", SizeVO.Dip(8), 1))

            // Rows are filtered with the closure built on the chosen row before the remaining grid
            // is rendered below the picker and the divider.
            grid.removeAll(EventCatalogWidgetUtilGetTableWithSelectableParamsClosure4(selectableRow))

            isLastTableSportTennisRowFilterApplied = true
        }

        // The table id comes from mainTable rather than tableInfo, so the table stays tied to its
        // picker.
        items.addAll(getGeneralTable(grid, infoBundle, tableInfo, table, quotes, EventCatalogTableCompoundID(mainTable.tabId, mainTable.id)).items)

        return EventCatalogTableCreatorResponse(items, isLastTableSportTennisRowFilterApplied)
    }

    /**
     * Выбираем строку с наименьшей оценкой и строим таблицу из неё и соседних строк
     */
    fun getTableWithEquivalentRow(grid: MutableList<MutableList<EventCatalogTableCellModel>>, infoBundle: EventCatalogGeneralInfoBundle,
                                  tableInfo: EventCatalogTableInfoModel, table: EventCatalogTableModel, quotes: Map<Int, QuoteData>, isCustomWidgetMode: Boolean): EventCatalogTableCreatorResponse {
        // An empty grid yields an empty response before any row is read.
        if (grid.isEmpty()) return EventCatalogTableCreatorResponse(emptyList(), false)

        // The header flag is taken before pruning and is used both for the minimum height and for
        // keeping grid[0] as the header.
        val isTopHeaderExist = grid[0].all { it.type == EventCatalogTableCellType.TEXT }
        removeIndividualCells(grid, quotes, isTopHeaderExist)
        cutOutUnnecessaryColumns(grid, quotes)
        cutOutUnnecessaryRows(grid, quotes)
        sortTableByParam(grid, table, quotes)

        val minimumGridHeight = if (isTopHeaderExist) {
            5
        } else {
            4
        }
        if (minimumGridHeight > grid.size) {
            return getGeneralTable(grid, infoBundle, tableInfo, table, quotes)
        }

        val score = EventCatalogWidgetUtilGetTableWithEquivalentRowClosure(quotes)

        var scoredRowIndex: Int? = null
        var scoredRowIndexScore: Double? = null

        for (i in 0 until grid.size) {
            val row = grid[i]

            // Rows with no quoted cell cannot be chosen.
            val filledColumnsCount = row.count { it.factorId != null && quotes.containsKey(it.factorId) }
            if (filledColumnsCount == 0) {
                continue
            }

            if (scoredRowIndexScore == null) {
                scoredRowIndexScore = score(row)
                scoredRowIndex = i
            } else {
                val currentRowScore = score(row)
                // The comparison is strict, so on equal scores the earliest row wins.
                if (scoredRowIndexScore > currentRowScore) {
                    scoredRowIndexScore = currentRowScore
                    scoredRowIndex = i
                }
            }
        }
        val newTable = mutableListOf<MutableList<EventCatalogTableCellModel>>()
        if (isTopHeaderExist) {
            newTable.add(grid[0])
        }

        // With no quoted row, the whole grid is rendered without narrowing.
        scoredRowIndex ?: return getGeneralTable(grid, infoBundle, tableInfo, table, quotes)

        // Evaluated as (header and index 1) or index 0: the first data row takes the row below it,
        // the last row takes the row above it, and any other row takes both. For example, with a
        // header and the best row at index 3, rows 2, 3 and 4 follow the header.
        if (isTopHeaderExist && scoredRowIndex == 1 || scoredRowIndex == 0) {
            newTable.add(grid[scoredRowIndex])
            newTable.add(grid[scoredRowIndex + 1])
        } else if (scoredRowIndex == grid.lastIndex) {
            newTable.add(grid[scoredRowIndex - 1])
            newTable.add(grid[scoredRowIndex])
        } else {
            newTable.add(grid[scoredRowIndex - 1])
            newTable.add(grid[scoredRowIndex])
            newTable.add(grid[scoredRowIndex + 1])
        }

        // The narrowed grid goes through the full getGeneralTable pipeline again, which prunes and
        // sorts it once more.
        val items = getGeneralTable(newTable, infoBundle, tableInfo, table, quotes, null, isCustomWidgetMode).items
        return EventCatalogTableCreatorResponse(items)
    }
}
