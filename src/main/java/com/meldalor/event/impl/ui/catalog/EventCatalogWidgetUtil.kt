/*
 * Turns a catalog table grid of cell models and a map of quote data into table view objects for an
 * event screen. The caller's grid is changed in place. Unusable cells, columns and rows are cut
 * out, rows may be sorted by parameter, and getGeneralTable then turns the rest into
 * EventTableCell rows through getCell and getQuoteWidgetState. getTableWithSelectableParams and
 * getTableWithEquivalentRow first reshape the grid and then hand it to getGeneralTable: one adds
 * parameter chips, the other keeps a short window of rows. Each quote cell's state comes from the
 * QuoteData together with the per-quote state and change maps in EventCatalogGeneralInfoBundle.
 */
package com.meldalor.event.impl.ui.catalog

import com.solrerix.core.common.ext.asCoefficientString
import com.solrerix.core.common.ext.put
import com.solrerix.domain.event.model.EventData
import com.solrerix.domain.event.model.QuoteData
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.domain.ComboParts
import com.meldalor.core.api.domain.CompositeQuoteID
import com.meldalor.core.api.domain.IndependentQuotesBundle
import com.meldalor.core.api.domain.QuoteChange
import com.meldalor.core.api.domain.QuoteValues
import com.meldalor.core.api.domain.quote.QuoteState
import com.meldalor.core.api.ui.Change
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.utils.QuoteUtils
import com.meldalor.core.sportbook.api.quote.domain.Quote
import com.meldalor.core.sportbook.api.quote.domain.QuoteWidgetState
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.event.api.domain.model.EventCatalogTableCellModel
import com.meldalor.event.api.domain.model.EventCatalogTableCellStyle
import com.meldalor.event.api.domain.model.EventCatalogTableCellType
import com.meldalor.event.api.domain.model.EventCatalogTableInfoModel
import com.meldalor.event.api.domain.model.EventCatalogTableModel
import com.meldalor.event.commons.ui.model.EventCatalogTableCompoundID
import com.meldalor.event.commons.ui.model.EventCatalogTableCreatorResponse
import com.meldalor.event.commons.ui.model.EventTableCell
import com.meldalor.event.commons.ui.model.EventTableCellAlignment
import com.meldalor.event.commons.ui.model.EventTableCellWidth
import com.meldalor.event.commons.ui.model.EventTableState
import com.meldalor.event.commons.ui.vo.eventquote.common.EventSimpleTableVO
import com.meldalor.event.commons.ui.vo.eventquote.common.eventselectable.EventSelectableItemVO
import com.meldalor.event.commons.ui.vo.eventquote.common.eventselectable.EventSelectableItemsVO
import com.meldalor.event.impl.R
import java.math.BigDecimal
import kotlin.math.abs

internal object EventCatalogWidgetUtil {

    /**
     * Caption token for the quote parameter. getFormattedName replaces it with the param text, and
     * getGeneralTable and getCompressedTable also compare a caption to it exactly to spot a
     * parameter-only cell.
     */
    private const val PARAM_PLACEHOLDER: String = "%P"

    /**
     * Quote cell widths in dip. getGeneralTable uses TINY when no value cell shows a label and
     * MEDIUM when at least one does. getCompressedTable always passes MEDIUM as the minimum width.
     */
    internal const val QUOTE_WIDTH_TINY: Int = 60
    internal const val QUOTE_WIDTH_MIDDLE: Int = 80
    internal const val QUOTE_WIDTH_MEDIUM: Int = 72

    /**
     * Builds the widget state for one quote cell. A null quoteData gives an Empty state that shows
     * emptyText. Otherwise the state and change are looked up by composite id, three combo or
     * dependency flags are gathered from every related quote state, and the result is a Normal
     * state that holds a Quote carrying the same values.
     */
    fun getQuoteWidgetState(
        quoteData: QuoteData?,
        infoBundle: EventCatalogGeneralInfoBundle,
        styleRes: Int,
        name: IStringVO? = null,
        emptyText: String = "-"
    ): QuoteWidgetState<Quote> {
        quoteData ?: return QuoteWidgetState.Empty(
            IStringVO.Plain(emptyText),
            infoBundle.isEventBlocked,
            styleRes
        )

        // The lookup key joins event, quote, event kind and paramValue, so a state stored under a
        // different paramValue of the same quote is not found.
        val currentQuoteId = CompositeQuoteID(
            quoteData.eventId,
            quoteData.quoteId,
            quoteData.eventKindId,
            quoteData.paramValue
        )
        // When no state is stored for this quote, QuoteState.default() is used, so isSelected,
        // isInCart and isFastBetEnabled come from that default.
        val quoteState = infoBundle.quoteStates.get(
            key = currentQuoteId
        ) ?: QuoteState.default()
        // When no change is recorded, a QuoteChange with Change.NONE for both directions is used,
        // so the cell shows no movement.
        val quoteChange = infoBundle.quoteChanges.get(
            key = currentQuoteId
        ) ?: QuoteChange(
            currentQuoteId.quoteId,
            Change.NONE,
            Change.NONE
        )

        // Only quote states whose eventId or parentEventID is in this set affect the flags. The
        // set holds the quote's own event, the bundle's main event and every key of
        // infoBundle.events, and being a Set it drops duplicates.
        val comboParentEventIds: Set<Int> = buildSet {
            add(quoteData.eventId)
            add(infoBundle.eventData.eventId)
            addAll(infoBundle.events.keys)
        }

        var isIndependentChange: Boolean = false
        var isComboContains: Boolean = false
        var isComboOutcomeContains: Boolean = false
        // Флаги зависимости и комбо собираются по состояниям квот текущего и связанных событий
        var tempQuoteState: QuoteState
        // The map is scanned in its own iteration order. isIndependentChange acts as a running
        // AND: once false it stays false, and it can only be set from its starting false at index
        // 0, so it ends true only when the first entry is related and every related entry reports
        // an independent change. The two combo flags act as a running OR: once one is true it
        // stays true.
        for ((i, entry) in infoBundle.quoteStates.entries.withIndex()) {
            tempQuoteState = entry.value

            val isParentEventId: Boolean = comboParentEventIds.contains(entry.key.eventId)
            val isParentEventId2: Boolean = comboParentEventIds.contains(entry.key.parentEventID)

            // The continue keeps an entry that matches on both eventId and parentEventID from
            // being counted twice. The second block covers entries linked only through their
            // parent event.
            if (isParentEventId) {
                isIndependentChange =
                    if (i == 0 || isIndependentChange) isIndependentChange(tempQuoteState, quoteData) else false
                isComboContains =
                    if (i == 0 || !isComboContains) comboContains(tempQuoteState, quoteData) else true
                isComboOutcomeContains =
                    if (i == 0 || !isComboOutcomeContains) matchesCombo(tempQuoteState, quoteData) else true
                continue
            }

            if (isParentEventId2) {
                isIndependentChange =
                    if (i == 0 || isIndependentChange) isIndependentChange(tempQuoteState, quoteData) else false
                isComboContains =
                    if (i == 0 || !isComboContains) comboContains(tempQuoteState, quoteData) else true
                isComboOutcomeContains =
                    if (i == 0 || !isComboOutcomeContains) matchesCombo(tempQuoteState, quoteData) else true
            }
        }

        // The same quoteChange, quoteState and three flags go both into the widget state and into
        // the embedded Quote, so both views of the quote agree. The coefficient text is built from
        // quoteData.value by asCoefficientString.
        return QuoteWidgetState.Normal(
            name,
            IStringVO.Plain(quoteData.value.asCoefficientString()),
            quoteChange,
            quoteData.isBlocked,
            quoteState.isSelected,
            isIndependentChange,
            isComboContains,
            isComboOutcomeContains,
            quoteState.isInCart,
            quoteState.isFastBetEnabled,
            Quote(
                quoteData.quoteId,
                quoteData.eventId,
                null,
                quoteData.eventKindId,
                quoteData.value,
                quoteData.param,
                quoteData.paramValue,
                quoteData.isBlocked,
                quoteChange,
                quoteState,
                isIndependentChange,
                isComboContains,
                isComboOutcomeContains
            ),
            styleRes,
            IStringVO.Plain("")
        )
    }

    /**
     * Returns false when the quote is not listed in the independent bundle for its event kind.
     * Otherwise it returns true unless the bundle reports the same params for the stored values
     * and the quote's param, low and high values. A null result from isSameParams also counts as
     * an independent change.
     */
    private fun isIndependentChange(
        quoteState: QuoteState,
        quoteData: QuoteData
    ): Boolean {
        val quoteIDs: Set<Int> = quoteState.independentQuoteBundles.get(quoteData.eventKindId)?.quoteIDs.orEmpty()
        if (!quoteIDs.contains(quoteData.quoteId)) return false
        val independentQuoteBundle: IndependentQuotesBundle? = quoteState.independentQuoteBundles.get(
            key = quoteData.eventKindId
        )
        val isValidKey: Boolean? = independentQuoteBundle?.isSameParams(
            quoteState.values,
            QuoteValues(
                quoteData.paramValue,
                quoteData.lowParamValue,
                quoteData.highParamValue
            )
        )
        return isValidKey != true
    }

    /**
     * True when the quoteId is in the combo id set stored for the quote's event kind. A missing
     * entry becomes an empty set and gives false.
     */
    private fun comboContains(
        quoteState: QuoteState,
        quoteData: QuoteData
    ): Boolean {
        val comboQuoteIDs: Set<Int> = quoteState.comboQuoteIDs.get(quoteData.eventKindId).orEmpty()
        return comboQuoteIDs.contains(quoteData.quoteId)
    }

    /**
     * True when the quote's eventId and quoteId both equal those of the first or the second combo
     * factor. A missing comboParts or factor turns the right-hand side into null, so that factor
     * can't match non-null ids.
     */
    private fun matchesCombo(
        quoteState: QuoteState,
        quoteData: QuoteData
    ): Boolean {
        val comboParts: ComboParts? = quoteState.comboParts

        if (
            quoteData.eventId == comboParts?.factor1?.eventID &&
            quoteData.quoteId == comboParts?.factor1?.quoteID
        ) {
            return true
        }

        if (
            quoteData.eventId == comboParts?.factor2?.eventID &&
            quoteData.quoteId == comboParts?.factor2?.quoteID
        ) {
            return true
        }
        return false
    }

    /**
     * Thin wrapper, so every table here takes its blocked alpha from QuoteUtils.getAlpha.
     */
    fun getAlpha(isEventBlocked: Boolean): Float {
        return QuoteUtils.getAlpha(isEventBlocked)
    }

    /**
     * Main builder. Headers are detected, the grid is cleaned in place (cells, then columns, then
     * rows) and sorted. A width is then chosen, a two-row table may be compressed, the cells are
     * filled and sorted, and the row count may be limited. The result is one table, or one table
     * per header. isCustomWidgetMode only matters when a row limit applies.
     */
    fun getGeneralTable(
        grid: MutableList<MutableList<EventCatalogTableCellModel>>,
        infoBundle: EventCatalogGeneralInfoBundle,
        tableInfo: EventCatalogTableInfoModel,
        table: EventCatalogTableModel,
        quotes: Map<Int, QuoteData>,
        overrideTableCompoundId: EventCatalogTableCompoundID? = null,
        isCustomWidgetMode: Boolean? = null
    ): EventCatalogTableCreatorResponse {
        // This builder never asks for a more button; early exits pass false through this value.
        val createMoreButton = false

        // There is a top header when the first row is made only of TEXT cells; an empty grid gives
        // false. There is a left header when every row starts with a TEXT cell. On an empty grid
        // all is true, but the method returns at the isEmpty check below before using it.
        val existTopHeader: Boolean = grid.getOrNull(0)?.all {
            it.type == EventCatalogTableCellType.TEXT
        } ?: false
        val existLeftHeader: Boolean = grid.all {
            it.getOrNull(0)?.type == EventCatalogTableCellType.TEXT
        }

        // The header flags are taken before cleanup, since cleanup can remove the rows and cells
        // they depend on. With any header line, blank text cells after a found value are kept so
        // that columns stay aligned.
        removeIndividualCells(
            grid = grid,
            quotes = quotes,
            isAnyHeaderLine = existTopHeader || existLeftHeader
        )
        cutOutUnnecessaryColumns(
            grid = grid,
            quotes = quotes
        )
        cutOutUnnecessaryRows(
            grid = grid,
            quotes = quotes
        )
        // If cleanup removed every row, an empty item list is returned.
        if (grid.isEmpty()) {
            return EventCatalogTableCreatorResponse(
                emptyList(),
                createMoreButton
            )
        }

        // No header flags are passed, so sortTableByParam works them out again from the cleaned
        // grid. This is safe here because the grid is known to be non-empty.
        sortTableByParam(
            grid = grid,
            table = table,
            quotes = quotes
        )

        val cellQuoteWidth: EventTableCellWidth
        // With a left header, the quote width depends on whether any VALUE cell shows a label;
        // with no left header, the width stays Unspecified.
        if ((existTopHeader && existLeftHeader) || (existLeftHeader && !existTopHeader)) {
            // Есть ли хотя бы одна ячейка-значение с непустым названием

            val anyNameMoreThan3 = grid.any { row ->
                row.any { cell ->
                    if (cell.type != EventCatalogTableCellType.VALUE) return@any false
                    // A cell counts as labelled when its formatted caption is non-empty. For
                    // example, the caption "%P" with param "2.5" gives "2.5" and counts, while an
                    // empty caption gives "" and does not.
                    getFormattedName(
                        nameOrigin = cell.caption.orEmpty(),
                        eventData = infoBundle.eventData,
                        param = quotes[cell.factorId]?.param
                    ).isNullOrEmpty().not()
                }
            }
            cellQuoteWidth = if (anyNameMoreThan3) {
                EventTableCellWidth.Value(ISizeVO.Dip(QUOTE_WIDTH_MEDIUM))
            } else {
                EventTableCellWidth.Value(ISizeVO.Dip(QUOTE_WIDTH_TINY))
            }
        } else if (existLeftHeader) {
            cellQuoteWidth = EventTableCellWidth.Value(ISizeVO.Dip(QUOTE_WIDTH_TINY))
        } else {
            cellQuoteWidth = EventTableCellWidth.Unspecified
        }

        // Compression applies only to a top header plus exactly one data row with at most three
        // header cells, when the first data cell after any left header has the caption "%P" or an
        // empty caption. The header text is then merged into that row instead of being shown as
        // its own row.
        if (existTopHeader && grid.size == 2 && (grid[0].size <= 3)) {
            val isContainFirstCellParam = grid[1].getOrNull(
                index = if (existLeftHeader) 1 else 0
            )?.caption == PARAM_PLACEHOLDER || grid[1].getOrNull(
                index = if (existLeftHeader) 1 else 0
            )?.caption?.isEmpty() == true

            if (isContainFirstCellParam) {
                val compressedTable = getCompressedTable(
                    cellQuoteWidth = cellQuoteWidth,
                    tableInfo = tableInfo,
                    infoBundle = infoBundle,
                    filteredGrid = grid,
                    quotes = quotes,
                    overrideTableCompoundId = overrideTableCompoundId
                )

                return EventCatalogTableCreatorResponse(
                    compressedTable,
                    createMoreButton
                )
            }
        }

        // The minimum width matches the chosen fixed width, or is null when the width is
        // Unspecified.
        val cellQuoteMinWidth: ISizeVO? = when (cellQuoteWidth) {
            is EventTableCellWidth.Value -> cellQuoteWidth.size
            EventTableCellWidth.Unspecified -> null
        }
        val filledGridModel: FilledGridModel = getFilledGridModel(
            filteredGrid = grid,
            quotes = quotes,
            isTopHeaderExist = existTopHeader,
            isLeftHeaderExist = existLeftHeader,
            cellQuoteWidth = cellQuoteWidth,
            cellQuoteMinWidth = cellQuoteMinWidth,
            infoBundle = infoBundle,
            isSortByParam = table.sortByParam
        )

        val filledGrid: MutableList<List<EventTableCell>> = filledGridModel.actualRows

        // A limit on the number of rows becomes active when tableInfo.expandableRowsCount is set.
        // The header row is added to it: a limit of 3 with a top header allows 4 rows, so a grid
        // of 6 filled rows becomes expandable.
        val isExpandable: Boolean
        var expandableRowsCount: Int? = tableInfo.expandableRowsCount
        if (expandableRowsCount != null && existTopHeader) {
            // Учитываем строку заголовка
            expandableRowsCount += 1
        }
        if (expandableRowsCount != null && filledGrid.size > expandableRowsCount) {
            isExpandable = true
            // filledGrid is the same list object as filledGridModel.actualRows, so this truncation
            // also shortens actualRows. Only the first expandableRowsCount rows are kept, in their
            // sorted order.
            if (isCustomWidgetMode == true) {
                // В режиме кастомного виджета обрезаем строки до лимита
                val limitListArray: List<List<EventTableCell>> = (0 until expandableRowsCount).map {
                    filledGrid[it]
                }
                filledGrid.clear()
                filledGrid.addAll(limitListArray)
            }
        } else {
            isExpandable = false
        }

        // An override id lets wrapper builders publish the table under another table's tab and id.
        val compoundId: EventCatalogTableCompoundID = overrideTableCompoundId ?: EventCatalogTableCompoundID(
            tableInfo.tabId,
            tableInfo.id
        )

        // Rows are split into one table per header only when there are at least two single-cell
        // header rows and no row limit. Otherwise a single table is built. Its alpha is the
        // blocked one when every quote cell is blocked, and also when it has no quote cells at
        // all, because all on an empty list is true.
        val mappedItems: List<EventSimpleTableVO> = if (filledGridModel.isMoreThanOneHeader && expandableRowsCount == null) {
            getSplittedTablesByHeader(
                actualRows = filledGridModel.actualRows,
                compoundId = compoundId
            )
        } else {
            listOf<EventSimpleTableVO>(
                EventSimpleTableVO(
                    compoundId.toString(),
                    getAlpha(
                        isEventBlocked = filledGrid
                            .flatten()
                            .filterIsInstance<EventTableCell.Quote<*>>()
                            .all { it.quoteState.isBlocked }
                    ),
                    EventTableState(
                        filledGrid,
                        cellQuoteWidth !is EventTableCellWidth.Unspecified
                    )
                )
            )
        }

        return EventCatalogTableCreatorResponse(
            mappedItems,
            isExpandable
        )
    }

    /**
     * Cuts the rows into consecutive segments, each starting at a single-cell header row. Rows
     * before the first header are skipped, and a header with no data row after it is dropped. The
     * first segment keeps compoundId. A later one adds its start row to tabId, so tabId 10 with a
     * header at row 4 gives tabId 14, which keeps the ids distinct.
     */
    private fun getSplittedTablesByHeader(
        actualRows: List<List<EventTableCell>>,
        compoundId: EventCatalogTableCompoundID
    ): List<EventSimpleTableVO> {
        val result: MutableList<EventSimpleTableVO> = mutableListOf()

        var rowIndex: Int = 0
        while (rowIndex < actualRows.size) {
            if (actualRows.isHeaderRow(rowIndex)) {
                // Находим начало таблицы (с заголовком)
                val startRowIndex = rowIndex
                val rows: MutableList<List<EventTableCell>> = mutableListOf()

                // Собираем все строки до следующего заголовка
                while (rowIndex < actualRows.size) {
                    rows.add(actualRows[rowIndex])
                    rowIndex++

                    // Если нашли следующую строку заголовка - прерываем
                    if (rowIndex < actualRows.size && actualRows.isHeaderRow(rowIndex)) {
                        break
                    }
                }

                // Если есть хотя бы 2 строки (заголовок + данные)
                if (rows.size > 1) {
                    val isSub = startRowIndex != 0

                    result.add(
                        EventSimpleTableVO(
                            if (isSub) {
                                compoundId.copy(tabId = compoundId.tabId + startRowIndex).toString()
                            } else {
                                compoundId.toString()
                            },
                            getAlpha(
                                isEventBlocked = rows
                                    .flatten()
                                    .filterIsInstance<EventTableCell.Quote<*>>()
                                    .all { it.quoteState.isBlocked }
                            ),
                            EventTableState(
                                rows,
                                false
                            )
                        )
                    )
                }
            } else {
                rowIndex++
            }
        }

        return result
    }

    /**
     * A header row is a row with exactly one cell, and that cell is an EventTableCell.Header.
     * removeIndividualCells produces such rows when it strips a title-only row down to its first
     * cell.
     */
    private fun List<List<EventTableCell>>.isHeaderRow(rowIndex: Int): Boolean {
        return this[rowIndex].size == 1 && this[rowIndex][0] is EventTableCell.Header
    }

    /**
     * Sorts the data rows in place by the paramValue of their first value cell, and keeps the top
     * header row at index 0. When either header flag is null it is worked out from the grid, which
     * reads grid[0] and row[0], so the grid and its rows must not be empty in that case.
     */
    fun sortTableByParam(
        grid: MutableList<MutableList<EventCatalogTableCellModel>>,
        table: EventCatalogTableModel,
        quotes: Map<Int, QuoteData>,
        isTopHeaderExist: Boolean? = null,
        isLeftHeaderExist: Boolean? = null,
    ) {
        val existTopHeader: Boolean
        val existLeftHeader: Boolean

        if (isTopHeaderExist != null) {
            existTopHeader = isTopHeaderExist
        } else {
            existTopHeader = grid[0].all {
                it.type == EventCatalogTableCellType.TEXT
            }
        }
        if (isLeftHeaderExist != null) {
            existLeftHeader = isLeftHeaderExist
        } else {
            existLeftHeader = grid.all {
                it[0].type == EventCatalogTableCellType.TEXT
            }
        }

        // Sorting happens only when the table asks for it and at least two rows exist. Every data
        // row must have a VALUE cell in the first data column whose quote has a non-null
        // paramValue; otherwise the order is left unchanged. The !! means a VALUE cell there must
        // carry a factorId.
        if (table.sortByParam && grid.size > 1) {
            val allRowsHaveParamValues: Boolean = ((if (existTopHeader) 1 else 0) until grid.size)
                .all { rowsIndex: Int ->
                    val cell: EventCatalogTableCellModel = grid[rowsIndex].getOrNull(if (existLeftHeader) 1 else 0)
                        ?: return@all false

                    cell.type == EventCatalogTableCellType.VALUE &&
                        quotes[cell.factorId!!]?.paramValue != null
                }

            // The header row is removed before sorting and put back at index 0, so it is never
            // moved among the data rows. sortBy is stable and ascending: paramValues 3, 1, 2
            // become 1, 2, 3, and rows with equal values keep their order.
            if (allRowsHaveParamValues) {
                val removedRow: MutableList<EventCatalogTableCellModel>? = if (existTopHeader) {
                    grid.removeAt(0)
                } else {
                    null
                }
                if (grid.size > 1) {
                    grid.sortBy { row -> quotes[row[if (existLeftHeader) 1 else 0].factorId]?.paramValue }
                }
                removedRow?.also {
                    grid.add(0, it)
                }
            }
        }
    }

    /**
     * Maps each model row to EventTableCell rows through getCell and notes which rows are all
     * text. The rows are then sorted: by match count within header blocks, or by parameter across
     * header blocks when isSortByParam is set. The returned model also says whether there are at
     * least two single-cell header rows.
     */
    private fun getFilledGridModel(
        filteredGrid: List<List<EventCatalogTableCellModel>>,
        quotes: Map<Int, QuoteData>,
        isTopHeaderExist: Boolean,
        isLeftHeaderExist: Boolean,
        cellQuoteWidth: EventTableCellWidth,
        cellQuoteMinWidth: ISizeVO? = null,
        infoBundle: EventCatalogGeneralInfoBundle,
        isSortByParam: Boolean
    ): FilledGridModel {
        val actualRows: MutableList<List<EventTableCell>> = mutableListOf()
        val actualHeaderIndexes: MutableList<Int> = mutableListOf()
        var actualHeaderCount: Int = 0

        filteredGrid.forEachIndexed { actualRowIndex, row ->

            val currentRowCells: MutableList<EventTableCell> = mutableListOf()

            val rowCells: List<EventCatalogTableCellModel> = row

            // Any all-TEXT row is recorded as a header index for sorting, whatever its width. Only
            // single-cell Header rows are counted in actualHeaderCount.
            val isTopHeaderRow: Boolean = rowCells.all { it.type == EventCatalogTableCellType.TEXT }

            if (isTopHeaderRow) {
                actualHeaderIndexes.add(actualRowIndex)
            }

            var rowParam: String?

            // Для строки-заголовка параметр берём из следующей строки
            val htmlFilterCellClean: List<EventCatalogTableCellModel>? = if (isTopHeaderRow) {
                // A header row has no values of its own, so its %P placeholder takes the param of
                // the row below. The last row gets null here and falls back to an empty list.
                filteredGrid.getOrNull(actualRowIndex + 1)
            } else {
                row
            }

            // The row param is the param of the first VALUE cell whose quote has one. For example,
            // if the first value cell's quote has no param but the second has "1.5", then "1.5" is
            // used.
            val firstValueParam = htmlFilterCellClean.orEmpty()
                .firstOrNull {
                    it.type == EventCatalogTableCellType.VALUE &&
                        quotes[it.factorId]?.param != null
                }
                ?.factorId
                ?.let { factorId ->
                    quotes[factorId]?.param
                }
            rowParam = firstValueParam

            // A cell's own quote param takes priority; only when that is null does the row param
            // fill the placeholder.
            row.forEachIndexed { column, cell ->
                currentRowCells.add(
                    getCell(
                        row = actualRowIndex,
                        column = column,
                        isTopHeaderExist = isTopHeaderExist,
                        isLeftHeaderExist = isLeftHeaderExist,
                        cell = cell,
                        rowParam = cell.factorId?.let { quotes[it] }?.param
                            ?: rowParam,
                        cellQuoteWidth = cellQuoteWidth,
                        quotes = quotes,
                        infoBundle = infoBundle,
                        allRowTextCells = isTopHeaderRow,
                        cellQuoteMinWidth = cellQuoteMinWidth
                    )
                )
            }

            if (currentRowCells.size == 1 && currentRowCells[0] is EventTableCell.Header) {
                actualHeaderCount += 1
            }
            actualRows.add(currentRowCells)
        }

        // The two sorts exclude each other. Without parameter sorting, rows are reordered by match
        // count inside each header block; with it, whole header blocks are reordered.
        if (!isSortByParam) {
            sortRowsBetweenHeaders(actualHeaderIndexes, actualRows)
        }

        if (isSortByParam) {
            sortRowsAndHeadersAsTables(
                headerRowIndices = actualHeaderIndexes,
                rows = actualRows,
                quotes = quotes
            )
        }

        return FilledGridModel(
            actualRows = actualRows,
            isMoreThanOneHeader = actualHeaderCount > 1
        )
    }

    /**
     * Sorts rows so that those with more Normal-state quote cells come first. sortByDescending is
     * stable, so rows with the same count keep their order. With no headers the whole grid is
     * sorted, and rows before the first header are never moved.
     */
    private fun sortRowsBetweenHeaders(
        headerRowIndex: List<Int>,
        grid: MutableList<List<EventTableCell>>
    ) {
        if (headerRowIndex.isEmpty()) {
            if (grid.size > 1) {
                grid.sortByDescending { row: List<EventTableCell> ->
                    row.count { it is EventTableCell.Quote<*> && it.quoteState is QuoteWidgetState.Normal<*> }
                }
            }
            return
        }

        // Each block runs from the row after one header to the row before the next, or to the last
        // row. Header indices [0, 4] in an 8-row grid give the blocks 1..3 and 5..7. Index lookups
        // are unique because the header indices are distinct and increasing.
        for (headerIndex: Int in headerRowIndex) {
            val rangeStart: Int = headerIndex + 1
            val rangeEnd: Int = (headerRowIndex.getOrNull(index = headerRowIndex.indexOf(headerIndex) + 1)
                ?: grid.size) - 1

            // Если между заголовками меньше двух строк, сортировать нечего
            if (rangeStart >= rangeEnd) continue

            // Строки между текущим и следующим заголовком
            val rowsToSort: List<List<EventTableCell>> = grid
                .mapIndexed { rowIndex: Int, row: List<EventTableCell> -> rowIndex to row }
                .filter { (rowIndex, _) -> rowIndex >= rangeStart && rowIndex <= rangeEnd }
                .map { (_, row) -> row }

            // The sorted copy is written back into the same slots, so the header rows and the
            // other blocks keep their positions.
            if (rowsToSort.size > 1) {
                rowsToSort.sortedByDescending { row: List<EventTableCell> ->
                    row.count { it is EventTableCell.Quote<*> && it.quoteState is QuoteWidgetState.Normal<*> }
                }
                    .forEachIndexed { localIndex: Int, sortedRow: List<EventTableCell> ->
                        grid[rangeStart + localIndex] = sortedRow
                    }
            }
        }
    }

    /**
     * Treats each header and the rows under it as one table and orders the tables by their first
     * Normal quote's paramValue. Only rows from the first header onward belong to a table. With no
     * header indices the table list is empty, so the rows stay as they were.
     */
    private fun sortRowsAndHeadersAsTables(
        headerRowIndices: List<Int>,
        rows: MutableList<List<EventTableCell>>,
        quotes: Map<Int, QuoteData>
    ) {
        val tables: List<List<List<EventTableCell>>> = createTablesFromRows(headerRowIndices, rows)

        val sortedTables: List<List<List<EventTableCell>>> = sortTablesByQuoteParam(tables, quotes)

        val sortedRows: List<List<EventTableCell>> = sortedTables.flatten()

        if (sortedRows.isNotEmpty()) {
            // flatten copies the rows before clear, which matters because the tables are subList
            // views of rows; clearing first would invalidate those views.
            rows.clear()
            rows.addAll(sortedRows)
        }
    }

    /**
     * Each table is a subList view from its header up to the next header, or to the end of rows.
     * The views are only valid while rows is not changed in size.
     */
    private fun createTablesFromRows(
        headerRowIndices: List<Int>,
        rows: List<List<EventTableCell>>
    ): List<List<List<EventTableCell>>> {
        val tables: MutableList<List<List<EventTableCell>>> = mutableListOf()

        for ((index, _) in headerRowIndices.withIndex()) {
            val startIndex: Int = headerRowIndices[index]
            val endIndex: Int = headerRowIndices.getOrElse(index + 1) { rows.size }
            tables.add(rows.subList(startIndex, endIndex))
        }

        return tables
    }

    /**
     * sortedBy puts null keys first, so a table with no Normal quote cell comes before tables with
     * param values. Tables with equal values keep their order.
     */
    private fun sortTablesByQuoteParam(
        tables: List<List<List<EventTableCell>>>,
        quotes: Map<Int, QuoteData>
    ): List<List<List<EventTableCell>>> {
        return tables.sortedBy { table: List<List<EventTableCell>> ->
            getFirstQuoteParamValueFromTable(table, quotes)
        }
    }

    /**
     * Takes the quote id from the first Normal quote cell, found by scanning rows and then cells
     * in order, and looks up that id in quotes. The result is null when there is no such cell or
     * the quote has no paramValue.
     */
    internal fun getFirstQuoteParamValueFromTable(
        table: List<List<EventTableCell>>,
        quotes: Map<Int, QuoteData>
    ): Int? {
        val firstQuoteId = findFirstNormalStateQuoteIdInTable(table)
        return if (firstQuoteId != null) {
            quotes[firstQuoteId]?.paramValue
        } else {
            null
        }
    }

    private fun findFirstNormalStateQuoteIdInTable(
        table: List<List<EventTableCell>>
    ): Int? {
        val rowWithQuote = findFirstRowWithNormalStateQuoteCellInTable(table)
        val normalQuoteCell = findFirstNormalStateQuoteCellInRow(rowWithQuote)
        return getQuoteIdFromQuoteCell(normalQuoteCell)
    }

    private fun findFirstRowWithNormalStateQuoteCellInTable(
        table: List<List<EventTableCell>>
    ): List<EventTableCell>? {
        return table.firstOrNull { row: List<EventTableCell> ->
            row.any { cell: EventTableCell ->
                cell is EventTableCell.Quote<*> &&
                    cell.quoteState is QuoteWidgetState.Normal<*>
            }
        }
    }

    private fun findFirstNormalStateQuoteCellInRow(
        row: List<EventTableCell>?
    ): EventTableCell.Quote<*>? {
        return row?.firstOrNull { cell: EventTableCell ->
            (cell is EventTableCell.Quote<*>) &&
                cell.quoteState is QuoteWidgetState.Normal<*>
        } as? EventTableCell.Quote<*>
    }

    /**
     * The id comes from the quoteChange stored in the Normal state, which getQuoteWidgetState
     * fills with the quote's quoteId.
     */
    private fun getQuoteIdFromQuoteCell(
        cell: EventTableCell.Quote<*>?
    ): Int? {
        return (cell?.quoteState as? QuoteWidgetState.Normal<*>)?.quoteChange?.id
    }

    /**
     * Folds a header row into the single data row beneath it, removes the header from the caller's
     * grid and fills the rest as a table without headers. The caller must pass at least two rows,
     * since filteredGrid[1] is read directly.
     */
    private fun getCompressedTable(
        cellQuoteWidth: EventTableCellWidth,
        tableInfo: EventCatalogTableInfoModel,
        infoBundle: EventCatalogGeneralInfoBundle,
        filteredGrid: MutableList<MutableList<EventCatalogTableCellModel>>,
        quotes: Map<Int, QuoteData>,
        overrideTableCompoundId: EventCatalogTableCompoundID? = null
    ): List<IViewObject> {
        // An override id takes priority; otherwise the tab and table ids of tableInfo are used.
        val tableId: EventCatalogTableCompoundID = overrideTableCompoundId ?: EventCatalogTableCompoundID(
            tableInfo.tabId,
            tableInfo.id
        )

        // Переносим подписи заголовка во вторую строку и убираем заголовок
        for (i in 0 until filteredGrid[1].size) {
            // Columns with a blank or missing header caption are left alone; getOrNull also covers
            // a header row shorter than the data row.
            if (filteredGrid.getOrNull(index = 0)?.getOrNull(index = i)?.caption.orEmpty().isNotEmpty()) {
                // Merging rules: the header "Total" with the cell "%P" becomes "Total (%P)", which
                // is later formatted with the param. With an empty cell it becomes just "Total",
                // and with the cell "Over" it becomes "Total Over".
                filteredGrid[1][i] = if (filteredGrid[1][i].caption == PARAM_PLACEHOLDER) {
                    filteredGrid[1][i].copy(caption = "${filteredGrid[0][i].caption} (%P)")
                } else if (filteredGrid[1][i].caption.orEmpty().isEmpty()) {
                    filteredGrid[1][i].copy(caption = filteredGrid[0][i].caption)
                } else {
                    filteredGrid[1][i].copy(caption = "${filteredGrid[0][i].caption} ${filteredGrid[1][i].caption}")
                }
            }
        }
        // The header row has to be removed before filling, because getFilledGridModel would
        // otherwise treat it as a header row again.
        filteredGrid.removeAt(index = 0)

        // The width stays Unspecified if it already was; otherwise it becomes ISizeVO.Value(-2f)
        // with the MEDIUM minimum. Sorting by param is turned off, so the single row keeps the
        // order it was given.
        val simpleTable: List<List<EventTableCell>> = getFilledGridModel(
            filteredGrid = filteredGrid,
            quotes = quotes,
            isTopHeaderExist = false,
            isLeftHeaderExist = false,
            cellQuoteWidth = if (cellQuoteWidth is EventTableCellWidth.Unspecified) {
                cellQuoteWidth
            } else {
                EventTableCellWidth.Value(
                    ISizeVO.Value(-2f)
                )
            },
            cellQuoteMinWidth = ISizeVO.Dip(QUOTE_WIDTH_MEDIUM),
            infoBundle = infoBundle,
            isSortByParam = false
        ).actualRows
        return listOf(
            EventSimpleTableVO(
                tableId.toString(),
                getAlpha(
                    isEventBlocked = simpleTable
                        .flatten()
                        .filterIsInstance<EventTableCell.Quote<*>>()
                        .all { it.quoteState.isBlocked }
                ),
                EventTableState(
                    simpleTable,
                    cellQuoteWidth !is EventTableCellWidth.Unspecified
                )
            )
        )
    }

    /**
     * Maps one model cell to a view cell. The type decides the branch: TEXT gives a header title,
     * a plain text cell or a Subtitle quote cell, and VALUE gives a quote cell built by
     * getQuoteWidgetState. Odd columns get the Black styles and even columns the White ones.
     */
    private fun getCell(
        row: Int,
        column: Int,
        cell: EventCatalogTableCellModel,
        isTopHeaderExist: Boolean,
        isLeftHeaderExist: Boolean,
        cellQuoteWidth: EventTableCellWidth,
        quotes: Map<Int, QuoteData>,
        infoBundle: EventCatalogGeneralInfoBundle,
        rowParam: String?,
        allRowTextCells: Boolean,
        cellQuoteMinWidth: ISizeVO? = null
    ): EventTableCell {
        val isDark: Boolean = column % 2 != 0
        return when (cell.type) {
            EventCatalogTableCellType.TEXT -> {
                // Text is centered unless the cell has the LeftAlignment style.
                val eventSimpleTableCellAlignment = if (cell.styles.contains(EventCatalogTableCellStyle.LeftAlignment)) {
                    EventTableCellAlignment.Left
                } else {
                    EventTableCellAlignment.Center
                }
                val cellName: String = getFormattedName(
                    nameOrigin = cell.caption.orEmpty(),
                    eventData = infoBundle.eventData,
                    param = rowParam.orEmpty()
                ).orEmpty()

                // Первая колонка не получает ширину квоты
                val isTabletWidth: Boolean = column <= 0

                // Column 0 gets no fixed width. isDefaultTabletWidth is false only when column 0
                // loses a fixed Value width. When the width was Unspecified anyway, the comparison
                // is equal and the cell still takes part in adjusting.
                val cellQuoteWidth2 = if (isTabletWidth) EventTableCellWidth.Unspecified else cellQuoteWidth

                val isDefaultTabletWidth: Boolean = cellQuoteWidth2 == cellQuoteWidth

                // A TEXT cell becomes a header title when it is in the top header row or its whole
                // row is text, so a title-only row also renders as a header.
                if ((isTopHeaderExist && row == 0) || allRowTextCells) {
                    val title: EventTableCell = EventTableCell.Header.Title(
                        IStringVO.Plain(cellName),
                        eventSimpleTableCellAlignment,
                        cellQuoteWidth2,
                        isParticipateInAdjusting = isDefaultTabletWidth
                    )
                    title
                } else if (column == 0) {
                    // A text cell in column 0 of a data row is the row label.
                    EventTableCell.Text(
                        IStringVO.Plain(cellName),
                        cellQuoteWidth2,
                        isParticipateInAdjusting = isDefaultTabletWidth
                    )
                } else {
                    // A text cell in any other column of a data row is drawn as a Subtitle quote
                    // cell, so it keeps the quote styling and the blocked state of the event.
                    val style = if (isDark) {
                        R.style.Widget_Meldalor_Quote_EventView_Black
                    } else {
                        R.style.Widget_Meldalor_Quote_EventView_White
                    }
                    val quoteState: QuoteWidgetState<Quote> = QuoteWidgetState.Subtitle(
                        IStringVO.Plain(cellName),
                        infoBundle.isEventBlocked,
                        style
                    )

                    EventTableCell.Quote(
                        quoteState,
                        cellQuoteWidth2
                    )
                }
            }

            EventCatalogTableCellType.VALUE -> {
                // A VALUE cell must have a factorId, or !! fails. A factorId missing from quotes
                // gives null data and so an Empty quote state.
                val quoteData: QuoteData? = quotes[cell.factorId!!]
                val formattedName: String? = getFormattedName(
                    nameOrigin = cell.caption.orEmpty(),
                    eventData = infoBundle.eventData,
                    param = rowParam.orEmpty()
                )

                // Labelled quotes use the plain styles; quotes with an empty label use the
                // Centered variants, so a bare coefficient is centered.
                val quoteStyle = if (!formattedName.isNullOrEmpty()) {
                    if (isDark) {
                        R.style.Widget_Meldalor_Quote_EventView_Black
                    } else {
                        R.style.Widget_Meldalor_Quote_EventView_White
                    }
                } else {
                    if (isDark) {
                        R.style.Widget_Meldalor_Quote_EventView_Black_Centered
                    } else {
                        R.style.Widget_Meldalor_Quote_EventView_White_Centered
                    }
                }

                val quoteName: IStringVO? = if (formattedName != null) {
                    IStringVO.Plain(formattedName)
                } else {
                    null
                }

                // An empty quote shows "-" only in a grid with both headers, where it fills a
                // visible slot; otherwise the text is empty.
                val quoteState: QuoteWidgetState<Quote> = getQuoteWidgetState(
                    quoteData = quoteData,
                    infoBundle = infoBundle,
                    name = quoteName,
                    styleRes = quoteStyle,
                    // "-" для пустой квоты только при наличии обоих заголовков
                    emptyText = if (isTopHeaderExist && isLeftHeaderExist) "-" else ""
                )

                EventTableCell.Quote(
                    quoteState,
                    cellQuoteWidth,
                    cellQuoteMinWidth
                )
            }
        }
    }

    /**
     * For each column, moves VALUE cells that have a quote upward into the rows of VALUE cells
     * that have none, swapping them. A column of missing, missing, found becomes found, missing,
     * missing. After each swap the free slot moves down by one row.
     */
    fun shiftEmptyCellsDown(
        grid: MutableList<MutableList<EventCatalogTableCellModel>>,
        quotes: Map<Int, QuoteData>
    ) {
        // An empty grid returns at once; the column count is taken from the first row.
        if (grid.isEmpty()) return

        for (currentColumn: Int in 0 until grid[0].size) {
            var lastFreeIndex: Int = -1

            for (currentRow: Int in 0 until grid.size) {
                // Rows shorter than the current column are skipped through getOrNull.
                val cell: EventCatalogTableCellModel? = grid.getOrNull(index = currentRow)?.getOrNull(index = currentColumn)

                if (cell == null) continue

                // Only the first VALUE cell without a quote marks where the free slots start.
                // Later ones do not move that mark.
                if (cell.type == EventCatalogTableCellType.VALUE) {
                    if (!quotes.containsKey(cell.factorId!!) && lastFreeIndex == -1) {
                        lastFreeIndex = currentRow
                    }
                }

                if (cell.type == EventCatalogTableCellType.VALUE) {
                    // Найденное значение меняем местами с первой пустой ячейкой выше
                    if (quotes.containsKey(cell.factorId!!) && lastFreeIndex != -1) {
                        val freeIndex: Int = lastFreeIndex
                        lastFreeIndex = freeIndex + 1

                        val currentCell: EventCatalogTableCellModel = grid[freeIndex][currentColumn]
                        grid[freeIndex][currentColumn] = grid[currentRow][currentColumn]
                        grid[currentRow][currentColumn] = currentCell
                    }
                }
            }
        }
    }

    /**
     * Removes single cells from the rows, in place. It drops optional cells that have no quote and
     * are not captioned text. When there is no header line it also drops blank text cells after a
     * found value. A title-only row is cut down to its first cell. Removals are collected first
     * and applied at the end, so the column indexes stay valid while scanning.
     */
    fun removeIndividualCells(
        grid: MutableList<MutableList<EventCatalogTableCellModel>>,
        quotes: Map<Int, QuoteData>,
        isAnyHeaderLine: Boolean = true
    ) {
        if (grid.isEmpty()) return

        // Maps each row index to the set of its columns to remove, so a column flagged by two
        // rules is removed only once.
        val pairsRowAndColumn: MutableMap<Int, MutableSet<Int>> = HashMap()

        for (currentRow: Int in 0 until grid.size) {
            var rowCellsCounts: Int = 0
            var isOnlyTitle: Boolean = true

            var isValueFound: Boolean = false

            for (currentColumn: Int in 0 until grid[currentRow].size) {
                val cell: EventCatalogTableCellModel = grid[currentRow][currentColumn]

                // A captioned non-VALUE cell is kept even when it may be dropped. Other such cells
                // are dropped when their factorId is not in quotes, which includes a missing
                // factorId.
                if (cell.canMissColumn) {

                    val isStrangeCell = cell.type != EventCatalogTableCellType.VALUE && cell.caption?.isEmpty() == false

                    if (!isStrangeCell && !quotes.containsKey(key = cell.factorId)) {
                        pairsRowAndColumn.put(currentRow, currentColumn)
                    }
                }

                if (cell.type == EventCatalogTableCellType.VALUE) {
                    isOnlyTitle = false
                }

                // Counts the blank TEXT cells in the row, for the title-only check below.
                if (cell.type == EventCatalogTableCellType.TEXT && cell.caption.orEmpty().trim().isEmpty()) {
                    rowCellsCounts += 1
                }

                // Once a VALUE cell with a known quote has been seen, later blank text cells in
                // the row may be dropped.
                if (cell.type == EventCatalogTableCellType.VALUE && cell.factorId != null && quotes.containsKey(cell.factorId)) {
                    isValueFound = true
                }

                // Пустые текстовые ячейки после найденного значения убираем, если нет строк-заголовков
                if (isValueFound) {
                    if (cell.type == EventCatalogTableCellType.TEXT && cell.caption.orEmpty().trim().isEmpty() && !isAnyHeaderLine) {
                        pairsRowAndColumn.put(currentRow, currentColumn)
                    }
                }
            }

            // A row with no VALUE cells, whose cells are all blank text except one and whose first
            // caption is non-empty, keeps only its first cell. For example, "Total", "", ""
            // becomes "Total", which getFilledGridModel then turns into a single-cell header row.
            if (isOnlyTitle) {
                if (rowCellsCounts == grid[currentRow].size - 1) {
                    if (grid[currentRow][0].caption.orEmpty().trim().isNotEmpty()) {
                        // В строке только первая ячейка с текстом: остальные удаляем
                        for (currentColumn: Int in 1 until grid[currentRow].size) {
                            pairsRowAndColumn.put(currentRow, currentColumn)
                        }
                    }
                }
            }
        }

        // Columns are recorded in ascending order per row, and each removal index is shifted by
        // the number already removed from that row. Columns 1 and 2 are therefore both removed at
        // index 1.
        pairsRowAndColumn
            .toList()
            .forEach { (currentRow: Int, currentColumns: Set<Int>) ->
                currentColumns.forEachIndexed { columnXIndex: Int, currentColumn: Int ->
                    grid[currentRow].removeAt(
                        index = currentColumn - columnXIndex
                    )
                }
            }
    }

    /**
     * Removes every column that has at least one VALUE cell but no VALUE cell with a known quote.
     * Text-only columns stay. The column count comes from the first row.
     */
    fun cutOutUnnecessaryColumns(
        grid: MutableList<MutableList<EventCatalogTableCellModel>>,
        quotes: Map<Int, QuoteData>
    ) {
        if (grid.isEmpty()) return

        val columnsToRemove: MutableList<Int> = mutableListOf()

        // Rows shorter than the column are skipped through getOrNull while counting.
        for (currentColumn: Int in 0 until grid[0].size) {
            var countOfQuotesFound: Int = 0
            var countOfValues: Int = 0

            grid.forEachIndexed { currentRow: Int, _ ->
                val quoteCellRaw: EventCatalogTableCellModel? = grid.getOrNull(index = currentRow)?.getOrNull(index = currentColumn)
                if (quoteCellRaw != null && quoteCellRaw.type == EventCatalogTableCellType.VALUE) {
                    if (quotes.containsKey(key = quoteCellRaw.factorId)) {
                        countOfQuotesFound += 1
                    }
                    countOfValues += 1
                }
            }

            // В колонке есть ячейки-значения, но ни одной найденной квоты
            if (countOfQuotesFound == 0 && countOfValues > 0) {
                columnsToRemove.add(currentColumn)
            }
        }

        // The indexes are in ascending order, so the i-th removal is moved left by i. Removing
        // columns 1 and 3 removes index 1 and then index 2.
        for (i: Int in columnsToRemove.indices) {
            val deleteActualFixedColumnIndex: Int = columnsToRemove[i] - i
            grid.forEachIndexed { currentRow: Int, _ ->
                grid[currentRow].removeAt(deleteActualFixedColumnIndex)
            }
        }
    }

    /**
     * Removes, in place, the rows that have VALUE cells but none of them known in quotes. It then
     * removes any all-text row that comes right before another all-text row, and an all-text last
     * row. For example, H, H2, V, H3 becomes H2, V.
     */
    fun cutOutUnnecessaryRows(
        grid: MutableList<MutableList<EventCatalogTableCellModel>>,
        quotes: Map<Int, QuoteData>
    ) {
        if (grid.isEmpty()) return

        val rowsToRemove: MutableList<Int> = mutableListOf()

        grid.forEachIndexed { currentRow: Int, _ ->

            var countOfQuotesFound: Int = 0
            var countOfTypeValueFound: Int = 0

            grid.getOrNull(index = currentRow)?.forEachIndexed { _: Int, cellRaw: EventCatalogTableCellModel ->
                if (cellRaw.type == EventCatalogTableCellType.VALUE) {
                    if (quotes.containsKey(key = cellRaw.factorId)) {
                        countOfQuotesFound += 1
                    }
                    countOfTypeValueFound += 1
                }
            }

            // A row with no VALUE cells at all, such as a header, is kept in this first pass.
            if (countOfQuotesFound == 0 && countOfTypeValueFound > 0) {
                rowsToRemove.add(currentRow)
            }
        }

        // The indexes are ascending, so each removal is moved back by the number of rows already
        // removed.
        for ((actualFixIndex: Int, j: Int) in rowsToRemove.withIndex()) {
            grid.removeAt(j - actualFixIndex)
        }

        // The list is reused for the header pass, so it has to be emptied first.
        rowsToRemove.clear()

        // Удаляем заголовок, за которым сразу идёт другой заголовок, и заголовок в последней строке
        var currentActiveHeaderRowIsHeader: Int? = null
        for ((currentRow: Int, row: MutableList<EventCatalogTableCellModel>) in grid.withIndex()) {
            // An all-text row counts as a header. currentActiveHeaderRowIsHeader remembers the
            // most recent one, so two headers in a row can be detected.
            val isRowHeader: Boolean = row.all { it.type == EventCatalogTableCellType.TEXT }

            // A header in the last row has no data under it and is always removed. The header
            // right before it is removed too, when it is the previous row.
            if (isRowHeader && grid.lastIndex == currentRow) {
                if (currentActiveHeaderRowIsHeader != null) {
                    if (currentRow - 1 == currentActiveHeaderRowIsHeader) {
                        rowsToRemove.add(currentActiveHeaderRowIsHeader)
                    }
                }
                rowsToRemove.add(currentRow)
            } else if (isRowHeader && currentActiveHeaderRowIsHeader != null) {
                // An earlier header directly followed by this one has no data of its own, so it is
                // dropped.
                if (currentRow - 1 == currentActiveHeaderRowIsHeader) {
                    rowsToRemove.add(currentActiveHeaderRowIsHeader)
                }
            }

            if (isRowHeader) {
                currentActiveHeaderRowIsHeader = currentRow
            }
        }

        // The indexes are added in increasing row order, so the same shifted removal applies.
        rowsToRemove.forEachIndexed { actualFixIndex: Int, j: Int ->
            grid.removeAt(j - actualFixIndex)
        }
    }

    /**
     * Fills the caption placeholders. "%1s" and "%2s" become the literal 1 and 2, "%1" and "%2"
     * become the team names, and "%P" becomes the param or empty text. The longer tokens are
     * replaced first; otherwise "%1s" would turn into team1Name followed by "s". A null caption
     * gives null.
     */
    fun getFormattedName(
        nameOrigin: String?,
        eventData: EventData,
        param: String?
    ): String? {
        return nameOrigin
            ?.replace(oldValue = "%1s", newValue = "1")
            ?.replace(oldValue = "%2s", newValue = "2")
            ?.replace(oldValue = "%1", newValue = eventData.team1Name)
            ?.replace(oldValue = "%2", newValue = eventData.team2Name.orEmpty())
            ?.replace(oldValue = PARAM_PLACEHOLDER, newValue = param.orEmpty())
    }

    /**
     * Used for tables whose rows differ by a parameter. If more than two rows survive row cleanup,
     * the first column is dropped and each row with a numeric param becomes a chip. A chips widget
     * and an 8 dp divider come first, the row linked to the chosen chip is taken out of the grid,
     * and the rest is built by getGeneralTable under the main table's id.
     */
    fun getTableWithSelectableParams(
        mainTable: EventCatalogTableInfoModel,
        grid: MutableList<MutableList<EventCatalogTableCellModel>>,
        infoBundle: EventCatalogGeneralInfoBundle,
        tableInfo: EventCatalogTableInfoModel,
        table: EventCatalogTableModel,
        quotes: Map<Int, QuoteData>
    ): EventCatalogTableCreatorResponse {
        val rows: MutableList<IViewObject> = mutableListOf()
        var createMoreButton = false

        cutOutUnnecessaryRows(
            grid = grid,
            quotes = quotes
        )

        // With two rows or fewer no chips are made, the grid goes to getGeneralTable unchanged and
        // createMoreButton stays false.
        if (grid.size > 2) {
            // Убираем первую колонку в каждой строке
            grid.forEachIndexed { _: Int, row: MutableList<EventCatalogTableCellModel> ->
                row.removeAt(index = 0)
            }

            val rowDataList: MutableList<Wrapper> = mutableListOf()
            var actualHeaderRowData: List<EventCatalogTableCellModel>? = null

            // The selection is remembered per main table under this key. When nothing is stored, a
            // default chip id is built from the grid with the same key format as below.
            val selectedId: String = "selectable_params_${mainTable.id}_${mainTable.tabId}"
            val selectedItemId: String? = infoBundle.tablesExtraInfo.selectableWidgetState[selectedId]
                ?: getDefaultEventSelectableItemID(grid, quotes) { paramValue ->
                    "${selectedId}_$paramValue"
                }
            var isSelectedFound: Boolean = false

            // A row is skipped when no cell's quote has a param, or when the param does not parse
            // as a BigDecimal.
            grid.forEach { row1: MutableList<EventCatalogTableCellModel> ->
                // Берём первую ячейку строки, у квоты которой есть параметр
                val itemId: Int = row1
                    .firstOrNull {
                        quotes[it.factorId]?.param != null
                    }
                    ?.factorId
                    ?: return@forEach

                val param: String? = quotes[itemId]?.param

                // The absolute value is used, so the params "-2.5" and "2.5" both give the key
                // ..._2.5. Both chips then match the selection, and the later row becomes the
                // selected row. BigDecimal keeps its scale, so "1.50" stays "1.50".
                val paramValue: BigDecimal = param
                    ?.toBigDecimalOrNull()
                    ?.abs()
                    ?: return@forEach

                val key: String = "${selectedId}_${paramValue}"

                val itemIsSelected: Boolean = selectedItemId == key

                rowDataList.add(
                    Wrapper(
                        vo = EventSelectableItemVO(
                            key,
                            IStringVO.Plain(paramValue.toString()),
                            itemIsSelected
                        ),
                        paramValue = paramValue,
                        row = row1
                    )
                )
                if (itemIsSelected) {
                    isSelectedFound = true
                    actualHeaderRowData = row1
                }
            }
            // Chips are ordered by their numeric param only when the table asks for it; otherwise
            // they keep the grid order.
            if (table.sortByParam) {
                if (rowDataList.size > 1) {
                    rowDataList.sortBy { it.paramValue }
                }
            }

            val subRows: MutableList<EventSelectableItemVO> = rowDataList
                .map<Wrapper, EventSelectableItemVO> { it.vo }
                .toMutableList()

            // When nothing matches the selection, the first chip and its row are selected. This is
            // done after sorting, so it picks the smallest param. An empty rowDataList selects
            // nothing.
            if (!isSelectedFound && rowDataList.isNotEmpty()) {
                actualHeaderRowData = rowDataList[0].row
                subRows[0] = subRows[0].copy(isSelected = true)
            }

            rows.add(
                EventSelectableItemsVO(
                    selectedId,
                    subRows
                )
            )

            // The divider needs its own id, built from the same table ids, so that it doesn't
            // clash with the chips widget.
            val backgroundId: String = "selectable_params_space_${mainTable.id}_${mainTable.tabId}"

            rows.add(
                DividerVO.Horizontal(
                    backgroundId,
                    IColorVO.Attribute(R.attr.color_bg_content_100),
                    height = ISizeVO.Dip(8)
                )
            )

            // Every row equal to the selected row is removed from the grid, using list equality.
            // If no row was selected the value is null and nothing matches.
            grid.removeAll { it == actualHeaderRowData }
            createMoreButton = true
        }

        // getGeneralTable runs its own cleanup again on the reduced grid. Its expandability is not
        // passed on; instead this response reports whether the chips were built.
        val generalTable: EventCatalogTableCreatorResponse = getGeneralTable(
            grid = grid,
            infoBundle = infoBundle,
            tableInfo = tableInfo,
            table = table,
            quotes = quotes,
            overrideTableCompoundId = EventCatalogTableCompoundID(
                mainTable.tabId,
                mainTable.id
            )
        )
        rows.addAll(generalTable.items)

        return EventCatalogTableCreatorResponse(
            rows,
            createMoreButton
        )
    }

    /**
     * For long tables, shows only the row whose quotes are closest to each other, plus its
     * neighbours, under the header. The grid is cleaned and sorted the same way as in
     * getGeneralTable. Here only a top header keeps blank text cells after a value.
     */
    fun getTableWithEquivalentRow(
        grid: MutableList<MutableList<EventCatalogTableCellModel>>,
        infoBundle: EventCatalogGeneralInfoBundle,
        tableInfo: EventCatalogTableInfoModel,
        table: EventCatalogTableModel,
        quotes: Map<Int, QuoteData>,
        isCustomWidgetMode: Boolean
    ): EventCatalogTableCreatorResponse {
        val existTopHeader: Boolean = grid.getOrNull(0)?.all {
            it.type == EventCatalogTableCellType.TEXT
        } ?: false

        removeIndividualCells(
            grid = grid,
            quotes = quotes,
            isAnyHeaderLine = existTopHeader
        )
        cutOutUnnecessaryColumns(
            grid = grid,
            quotes = quotes
        )
        cutOutUnnecessaryRows(
            grid = grid,
            quotes = quotes
        )
        if (grid.isEmpty()) {
            return EventCatalogTableCreatorResponse(
                emptyList(),
                false
            )
        }

        sortTableByParam(
            grid = grid,
            table = table,
            quotes = quotes
        )

        // Short tables are shown in full: fewer than 5 rows including a header, or fewer than 4
        // without one.
        if (grid.size < (if (existTopHeader) 5 else 4)) {
            return getGeneralTable(
                grid = grid,
                infoBundle = infoBundle,
                tableInfo = tableInfo,
                table = table,
                quotes = quotes
            )
        }

        // Scans for the row with the smallest difference. Only rows with at least one known quote
        // count, and with a strict comparison the first of two equal rows wins. Header rows have
        // no known quotes and are never chosen.
        var difference: Double? = null
        var targetEquivalent: Int? = null

        // Ищем строку с минимальной разницей коэффициентов
        for ((currentRow: Int, cells: List<EventCatalogTableCellModel>) in grid.withIndex()) {
            val counts: Int = cells.count {
                it.factorId != null && quotes.containsKey(key = it.factorId)
            }

            if (counts != 0) {
                if (difference == null) {
                    difference = getQuotesDifference(quotes, cells)
                    targetEquivalent = currentRow
                } else {
                    val value: Double = getQuotesDifference(quotes, cells)
                    if (difference > value) {
                        difference = value
                        targetEquivalent = currentRow
                    }
                }
            }
        }

        val orderedTable: MutableList<MutableList<EventCatalogTableCellModel>> = mutableListOf()
        if (existTopHeader) orderedTable.add(grid[0])

        // This condition reads as (top header and target is 1) or target is 0. In that case the
        // chosen row and the one below it are shown. The last row is shown with the one above it,
        // and any other row with one row on each side. With no header, target 3 in 6 rows shows
        // rows 2, 3 and 4.
        if (targetEquivalent == null) {
            return getGeneralTable(
                grid = grid,
                infoBundle = infoBundle,
                tableInfo = tableInfo,
                table = table,
                quotes = quotes
            )
        } else if (existTopHeader && targetEquivalent == 1 || targetEquivalent == 0) {
            orderedTable.add(grid[targetEquivalent])
            orderedTable.add(grid[targetEquivalent + 1])
        } else if (targetEquivalent == grid.lastIndex) {
            orderedTable.add(grid[targetEquivalent - 1])
            orderedTable.add(grid[targetEquivalent])
        } else {
            orderedTable.add(grid[targetEquivalent - 1])
            orderedTable.add(grid[targetEquivalent])
            orderedTable.add(grid[targetEquivalent + 1])
        }

        return getGeneralTable(
            grid = orderedTable,
            infoBundle = infoBundle,
            tableInfo = tableInfo,
            table = table,
            quotes = quotes,
            isCustomWidgetMode = isCustomWidgetMode
        ).let {
            // Only the items are carried over; the second constructor argument is left at its
            // default, so isExpandable is not reported.
            EventCatalogTableCreatorResponse(it.items)
        }
    }

    /**
     * Takes the first known quote's value and subtracts each later known quote's value, then
     * returns the absolute result. Values 1.9 and 2.1 give 0.2, and 1.5, 2 and 3 give 3.5. A row
     * with a single quote returns that quote's own value, for example 1.8.
     */
    private fun getQuotesDifference(
        quotes: Map<Int, QuoteData>,
        cells: List<EventCatalogTableCellModel>
    ): Double {
        var count: Double = 0.0

        cells.forEach { cell: EventCatalogTableCellModel ->
            val cellId: Int = cell.factorId ?: return@forEach
            if (!quotes.containsKey(key = cellId)) return@forEach

            // 0.0 stands for no value taken yet, and the !! is safe because containsKey was
            // checked just above.
            if (count == 0.0) {
                count = quotes[cellId]!!.value
            } else {
                count -= quotes[cellId]!!.value
            }
        }

        return abs(x = count)
    }

    /**
     * Holds the filled rows and whether at least two single-cell header rows were produced;
     * getGeneralTable splits the rows into several tables only in that case.
     */
    private class FilledGridModel(
        val actualRows: MutableList<List<EventTableCell>>,
        val isMoreThanOneHeader: Boolean
    )

    /**
     * Links a chip to its numeric param, which sortBy uses, and to the grid row it came from,
     * which is removed once that chip is selected.
     */
    internal class Wrapper(
        val vo: EventSelectableItemVO,
        val paramValue: BigDecimal,
        val row: List<EventCatalogTableCellModel>
    )
}
