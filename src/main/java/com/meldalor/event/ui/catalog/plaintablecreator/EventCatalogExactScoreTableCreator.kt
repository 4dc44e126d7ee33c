/*
 * Turns one exact-score table from the catalog into display widgets. getWidgets looks up the
 * table's grid, copies it, and hands it to one of two builders. In custom widget mode,
 * getCustomTable builds a pair of per-team score pickers plus a one-cell quote table for the
 * chosen score. Otherwise, getPlainTable builds a full grid of quote cells. Both builders trim the
 * copied grid in place through EventCatalogWidgetUtil before reading it, so that order matters.
 * Scores are read from quote names split on ':', and the picker selection is restored from entry
 * ids saved in infoBundle's selectable widget state.
 */
package com.meldalor.event.ui.catalog.plaintablecreator

import com.meldalor.R
import com.meldalor.core.ui.widget.QuoteWidgetState
import com.meldalor.core.vo.StringVO
import com.meldalor.event.domain.model.EventCatalogTableCellModel
import com.meldalor.event.domain.model.EventCatalogTableCellType
import com.meldalor.event.domain.model.EventCatalogTableInfoModel
import com.meldalor.event.domain.model.EventCatalogTableModel
import com.meldalor.event.domain.model.QuoteData
import com.meldalor.event.ui.catalog.EventCatalogGeneralInfoBundle
import com.meldalor.event.ui.catalog.EventCatalogTableCompoundID
import com.meldalor.event.ui.catalog.EventCatalogTableCreatorResponse
import com.meldalor.event.ui.catalog.EventCatalogWidgetUtil
import com.meldalor.event.ui.catalog.IEventCatalogPlainTableCreator
import com.meldalor.event.ui.holder.eventquote.common.EventSimpleTableVO
import com.meldalor.event.ui.holder.eventquote.exactscore.EventExactScoreVO
import com.meldalor.event.ui.widget.quotelist.table.EventTableCell
import com.meldalor.event.ui.widget.quotelist.table.EventTableCellWidth
import com.meldalor.event.ui.widget.quotelist.table.EventTableState
import com.meldalor.line.domain.util.LogoUtil

class EventCatalogExactScoreTableCreator : IEventCatalogPlainTableCreator {

    override fun getWidgets(
        infoBundle: EventCatalogGeneralInfoBundle,
        tableInfo: EventCatalogTableInfoModel,
        tables: Map<String, EventCatalogTableModel>,
        quotes: Map<Int, QuoteData?>,
        isCustomWidgetMode: Boolean,
    ): EventCatalogTableCreatorResponse {
        // The !! throws if the table info has no plain grid id. A missing entry in tables gives
        // null and falls through to the empty response.
        val table: EventCatalogTableModel? = tables[tableInfo.plainGridId!!]
        table?.let {
            // Copies every row and the outer list, so the builders can trim rows and cells without
            // changing the model's own grid. The cell objects themselves are shared.
            val grid: MutableList<List<EventCatalogTableCellModel>> =
                it.grid.map { row -> row.toList() }.toMutableList()
            if (isCustomWidgetMode) {
                return getCustomTable(infoBundle, tableInfo, grid, quotes)
            } else {
                return getPlainTable(infoBundle, tableInfo, grid, quotes)
            }
        }

        return EventCatalogTableCreatorResponse.empty()
    }

    /**
     * Builds the score picker view. It returns an empty response when no score can be chosen for
     * both teams, for example when no cell has a quote.
     */
    private fun getCustomTable(
        infoBundle: EventCatalogGeneralInfoBundle,
        tableInfo: EventCatalogTableInfoModel,
        grid: List<List<EventCatalogTableCellModel>>,
        quotes: Map<Int, QuoteData?>,
    ): EventCatalogTableCreatorResponse {
        // The grid is trimmed by these three calls, in this order, before any cell is read below.
        EventCatalogWidgetUtil.removeIndividualCells(grid, quotes)
        // remove unnecessary rows
        EventCatalogWidgetUtil.cutOutUnnecessaryRows(grid, quotes)
        // remove unnecessary columns
        EventCatalogWidgetUtil.cutOutUnnecessaryColumns(grid, quotes)

        // The sets keep each distinct score once per team, and become the picker entries after
        // sorting.
        val team1Scores: MutableSet<Int> = mutableSetOf()
        val team2Scores: MutableSet<Int> = mutableSetOf()
        // quote with the lowest value, used as the default selection
        var firstQuote: QuoteData? = null
        var firstQuoteCell: EventCatalogTableCellModel? = null
        // A single pass over the quoted cells tracks the lowest-value quote and collects both
        // teams' scores from each quote name.
        grid.forEach { row ->
            row.forEach { cell ->
                cell.factorId?.let { factorId ->
                    if (quotes[factorId] != null) {
                        if (firstQuote == null) {
                            firstQuote = quotes[factorId]
                            firstQuoteCell = cell
                        } else {
                            // The comparison is strict, so on equal values the cell met first in
                            // row order stays selected.
                            if (firstQuote!!.value > quotes[factorId]!!.value) {
                                firstQuote = quotes[factorId]
                                firstQuoteCell = cell
                            }
                        }

                        // The part before the first ':' is team 1's score and the part after the
                        // last ':' is team 2's, so "2:1" gives 2 and 1. A name with no ':' gives
                        // the whole name to both sides, so "3" gives 3 and 3.
                        quotes[factorId]!!.name.let { scoreName ->
                            val scores = scoreName
                                .substringBefore(":")
                                .toIntOrNull() to scoreName
                                .substringAfterLast(":")
                                .toIntOrNull()
                            // Only names where both parts parse as integers add scores, and they
                            // add to both sets together.
                            if (scores.first != null && scores.second != null) {
                                team1Scores.add(scores.first!!)
                                team2Scores.add(scores.second!!)
                            }
                        }
                    }
                }
            }
        }

        // Sorted ascending, so scores {2, 0, 1} show in the picker as 0, 1, 2.
        val team1ListScores: MutableList<Int> = team1Scores.toMutableList().sorted().toMutableList()
        val team2ListScores: MutableList<Int> = team2Scores.toMutableList().sorted().toMutableList()

        // The ids include the table id and tab id, so each table's pickers keep separate saved
        // state.
        val team1WidgetId: String =
            "exact_score_team_1_${tableInfo.id}_${tableInfo.tabId}"
        val team2WidgetId: String =
            "exact_score_team_2_${tableInfo.id}_${tableInfo.tabId}"

        val team1Scroll: MutableList<EventExactScoreVO.TeamInfo.Score> = mutableListOf()
        val team2Scroll: MutableList<EventExactScoreVO.TeamInfo.Score> = mutableListOf()

        // The saved state holds the id of the previously selected score entry, in the form built
        // below. A missing key gives null.
        val team1SavedScrollState = infoBundle.tablesExtraInfo.selectableWidgetState[team1WidgetId] as String?
        val team2SavedScrollState = infoBundle.tablesExtraInfo.selectableWidgetState[team2WidgetId] as String?

        var team1CurrentScore: Int? = null
        var team2CurrentScore: Int? = null

        // Each entry id is the widget id, an underscore and the score. An entry matching the saved
        // id restores that score as current.
        team1ListScores.forEach { score ->
            val id = "${team1WidgetId}_$score"
            if (id == team1SavedScrollState) {
                team1CurrentScore = score
            }
            team1Scroll.add(EventExactScoreVO.TeamInfo.Score(id, score.toString()))
        }
        team2ListScores.forEach { score ->
            val id = "${team2WidgetId}_$score"
            if (id == team2SavedScrollState) {
                team2CurrentScore = score
            }
            team2Scroll.add(EventExactScoreVO.TeamInfo.Score(id, score.toString()))
        }

        // Falls back to the lowest-value quote's score for whichever side had no saved selection.
        // A side that has a saved selection keeps it.
        if ((team2CurrentScore == null || team1CurrentScore == null) && firstQuoteCell != null) {
            // firstQuoteCell was only set for cells with a non-null quote, so this lookup finds
            // the same quote as firstQuote.
            val score = firstQuoteCell!!.factorId?.let { quotes[it] }!!.name
            val scores = score
                .substringBefore(":")
                .toIntOrNull() to score
                .substringAfterLast(":")
                .toIntOrNull()

            if (scores.first != null && team1CurrentScore == null) {
                team1CurrentScore = scores.first
            }

            if (scores.second != null && team2CurrentScore == null) {
                team2CurrentScore = scores.second
            }
        }

        // Both sides need a score to build the widgets. Otherwise the method ends with an empty
        // response.
        if (team1CurrentScore != null && team2CurrentScore != null) {
            val score1String = team1CurrentScore!!.toString()
            val score2String = team2CurrentScore!!.toString()
            // Finds the position of the current score in the picker list, or -1 when the score is
            // absent from the list.
            val index1 = team1Scroll.indexOfFirst { it.score == score1String }
            val index2 = team2Scroll.indexOfFirst { it.score == score2String }
            // The prev and next buttons follow the index. With entries 0, 1, 2 and index 0, prev
            // is off and next is on; at index 2, next is off.
            val team1WidgetVo = EventExactScoreVO.TeamInfo(
                widgetId = team1WidgetId,
                teamLogo = LogoUtil.getTeamLogo(
                    disciplineId = infoBundle.eventData.disciplineId,
                    appFeatures = infoBundle.appFeatures,
                    teamId = infoBundle.eventData.team1Id,
                    logo = infoBundle.logos[infoBundle.eventData.team1Id]
                ),
                teamName = StringVO.Plain(infoBundle.eventData.team1),
                selectedIndex = index1,
                prevButtonEnabled = index1 > 0,
                nextButtonEnabled = index1 < team1Scroll.lastIndex,
                scores = team1Scroll,
            )

            // Built the same way as team 1, but a null team 2 name is shown as an empty string.
            val team2WidgetVo = EventExactScoreVO.TeamInfo(
                widgetId = team2WidgetId,
                teamLogo = LogoUtil.getTeamLogo(
                    disciplineId = infoBundle.eventData.disciplineId,
                    appFeatures = infoBundle.appFeatures,
                    teamId = infoBundle.eventData.team2Id,
                    logo = infoBundle.logos[infoBundle.eventData.team2Id]
                ),
                teamName = StringVO.Plain(infoBundle.eventData.team2 ?: ""),
                selectedIndex = index2,
                prevButtonEnabled = index2 > 0,
                nextButtonEnabled = index2 < team2Scroll.lastIndex,
                scores = team2Scroll,
            )

            // Combines the two scores, so 2 and 1 give "2:1". This string is matched against quote
            // names to find the cell to show.
            val selectedScore: String = "${score1String}:${score2String}"
            var cell: EventCatalogTableCellModel? = null
            // A row-major search for the first cell whose trimmed quote name equals the selected
            // score exactly. Both breaks stop at that first match.
            for (row in grid) {
                for (cellModel in row) {
                    val factorId = cellModel.factorId ?: continue
                    if (quotes[factorId]?.name?.trim() == selectedScore) {
                        cell = cellModel
                        break
                    }
                }
                if (cell != null) break
            }

            // Null when the selected pair has no quote in the grid, for example picks 3 and 0
            // while only "3:1" exists. The quote widget is still built, labeled with the selected
            // score.
            val quote = cell?.factorId?.let { factorId -> quotes[factorId] }
            val quoteWidget: QuoteWidgetState =
                EventCatalogWidgetUtil.getQuoteWidgetState(
                    factor = quote,
                    info = infoBundle,
                    fmTheme = R.style.Widget_Meldalor_Quote2_EventView_White_CenteredWithParam,
                    monutText = StringVO.Plain(selectedScore)
                )

            // Returns two widgets in this order: the two-team score picker, then a one-row,
            // one-cell table holding the quote for the selected score.
            return EventCatalogTableCreatorResponse(
                listOf(
                    EventExactScoreVO(
                        id = "exact_score_widget_${tableInfo.id}_${tableInfo.tabId}",
                        team1WidgetVo = team1WidgetVo,
                        team2WidgetVo = team2WidgetVo,
                    ),
                    EventSimpleTableVO(
                        id = EventCatalogTableCompoundID(tableInfo.tabId, tableInfo.id).toString(),
                        alpha = EventCatalogWidgetUtil.getAlpha(infoBundle.isEventBlocked),
                        tableState = EventTableState(
                            listOf(listOf(
                                EventTableCell.Quote(
                                    QuoteWidget = quoteWidget,
                                    cellWidth = EventTableCellWidth.Unspecified,
                                )
                            )),
                            iWithNav2Back = false
                        ))
                )
            )
        }

        return EventCatalogTableCreatorResponse.empty()
    }

    /**
     * Builds the plain grid of quote cells, with one table row per remaining grid row.
     */
    private fun getPlainTable(
        infoBundle: EventCatalogGeneralInfoBundle,
        tableInfo: EventCatalogTableInfoModel,
        grid: MutableList<List<EventCatalogTableCellModel>>,
        quotes: Map<Int, QuoteData?>,
    ): EventCatalogTableCreatorResponse {
        val compoundId = EventCatalogTableCompoundID(tabId = tableInfo.tabId, tableId = tableInfo.id)
        // The grid is reshaped by these three calls, in this order, before the header check. The
        // header checked is therefore the first row left after them.
        EventCatalogWidgetUtil.shiftEmptyCellsDown(grid, quotes)
        // remove unnecessary rows
        EventCatalogWidgetUtil.cutOutUnnecessaryRows(grid, quotes)
        // remove unnecessary columns
        EventCatalogWidgetUtil.cutOutUnnecessaryColumns(grid, quotes)

        // drop a header row made only of text cells
        if (grid.getOrNull(0)?.all { it.type == EventCatalogTableCellType.TEXT } == true) {
            // A first row made only of text cells is removed. An empty grid, or a first row with
            // any non-text cell, is kept.
            grid.removeAt(0)
        }

        val items = mutableListOf<List<EventTableCell>>()
        // Styles alternate by column index within each row: columns 0, 2 and 4 use White, and
        // columns 1 and 3 use Black.
        val widgetStyles =
            arrayOf(
                R.style.Widget_Meldalor_Quote2_EventView_White,
                R.style.Widget_Meldalor_Quote2_EventView_Black,
            )

        grid.forEach { row ->
            val cells = row
                .mapIndexed { index, it ->
                    createQuoteModel(widgetStyles[index % 2], quotes, it, infoBundle)
                }
            // A row with no cells adds no table row.
            if (cells.isNotEmpty()) {
                items.add(cells)
            }
        }

        val vo = EventSimpleTableVO(
            id = compoundId.toString(),
            alpha = EventCatalogWidgetUtil.getAlpha(infoBundle.isEventBlocked),
            tableState = EventTableState(items, iWithNav2Back = false)
        )

        return EventCatalogTableCreatorResponse(listOf(vo))
    }

    /**
     * Wraps one grid cell as a quote table cell, using the given theme and an empty param text.
     */
    private fun createQuoteModel(
        fmTheme: Int,
        quotes: Map<Int, QuoteData?>,
        cell: EventCatalogTableCellModel,
        info: EventCatalogGeneralInfoBundle,
    ): EventTableCell.Quote {
        // Null when the cell has no factor id or the quotes map has no quote for it. That null is
        // passed on to getQuoteWidgetState.
        val factor = cell.factorId?.let { factorId -> quotes[factorId] }
        return EventTableCell.Quote(
            QuoteWidget = EventCatalogWidgetUtil.getQuoteWidgetState(
                factor = factor,
                info = info,
                fmTheme = fmTheme,
                paramText = ""
            ),
            cellWidth = EventTableCellWidth.Unspecified
        )
    }

}
