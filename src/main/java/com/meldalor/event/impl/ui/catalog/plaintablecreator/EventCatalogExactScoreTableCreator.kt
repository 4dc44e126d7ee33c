/*
 * Builds the exact-score market widgets for an event catalog tab from a plain grid of cells and a
 * quote map keyed by factor id. getWidgets copies the looked-up grid into mutable lists and passes
 * it to one of two builders, and both first prune that grid through EventCatalogWidgetUtil. In
 * custom mode the grid becomes two score pickers, one per team, plus a single quote cell for the
 * chosen score. That choice is restored from infoBundle's selectable widget state, or else
 * defaults to the lowest-total score. Otherwise every remaining cell becomes a quote cell in a
 * simple table, styled white or black by column parity.
 */
package com.meldalor.event.impl.ui.catalog.plaintablecreator

import com.solrerix.domain.event.model.QuoteData
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.sportbook.api.logo.ILogoMapper
import com.meldalor.event.api.domain.model.EventCatalogTableCellModel
import com.meldalor.event.api.domain.model.EventCatalogTableCellType
import com.meldalor.event.api.domain.model.EventCatalogTableInfoModel
import com.meldalor.event.api.domain.model.EventCatalogTableModel
import com.meldalor.event.commons.ui.model.EventCatalogTableCompoundID
import com.meldalor.event.commons.ui.model.EventCatalogTableCreatorResponse
import com.meldalor.event.commons.ui.model.EventTableCell
import com.meldalor.event.commons.ui.model.EventTableCellWidth
import com.meldalor.event.commons.ui.model.EventTableState
import com.meldalor.event.commons.ui.vo.eventquote.common.EventSimpleTableVO
import com.meldalor.event.commons.ui.vo.eventquote.exactscore.EventExactScoreVO
import com.meldalor.event.impl.R
import com.meldalor.event.impl.ui.catalog.EventCatalogGeneralInfoBundle
import com.meldalor.event.impl.ui.catalog.EventCatalogWidgetUtil
import com.meldalor.event.impl.ui.catalog.IEventCatalogPlainTableCreator
import javax.inject.Inject

/**
 * Constructed by injection; logoMapper is used only to resolve the two team logos in custom mode.
 */
class EventCatalogExactScoreTableCreator @Inject constructor(
    private val logoMapper: ILogoMapper
) : IEventCatalogPlainTableCreator {
    override fun getWidgets(
        infoBundle: EventCatalogGeneralInfoBundle,
        tableInfo: EventCatalogTableInfoModel,
        tables: Map<String, EventCatalogTableModel>,
        quotes: Map<Int, QuoteData>,
        isCustomWidgetMode: Boolean
    ): EventCatalogTableCreatorResponse {
        // The !! throws when the table info carries no plain grid id, while an id with no matching
        // table yields an empty response instead.
        val table = tables[tableInfo.plainGridId!!]
            ?: return EventCatalogTableCreatorResponse.empty()
        // Each row is copied because both builders remove cells, rows and columns in place, so the
        // edits land on the copy rather than on the table model's lists.
        val tableGrid = table.grid.map { it.toMutableList() }.toMutableList()

        return if (isCustomWidgetMode) {
            getCustomTable(infoBundle, tableInfo, tableGrid, quotes)
        } else {
            getPlainTable(infoBundle, tableInfo, tableGrid, quotes)
        }
    }

    private fun getCustomTable(
        infoBundle: EventCatalogGeneralInfoBundle,
        tableInfo: EventCatalogTableInfoModel,
        tableGrid: MutableList<MutableList<EventCatalogTableCellModel>>,
        quotes: Map<Int, QuoteData>
    ): EventCatalogTableCreatorResponse {
        // Pruning runs before the scan, so only cells left in the grid feed the score lists and
        // the default choice.
        EventCatalogWidgetUtil.removeIndividualCells(tableGrid, quotes)
        EventCatalogWidgetUtil.cutOutUnnecessaryRows(tableGrid, quotes)
        EventCatalogWidgetUtil.cutOutUnnecessaryColumns(tableGrid, quotes)

        // Sets keep each score value once, so a grid with 1 − 0 and 1 − 2 gives team 1 the single
        // value 1.
        val team1Values = HashSet<Int>()
        val team2Values = HashSet<Int>()
        // Int.MAX_VALUE is only a starting point; the bestKoefQuote == null check below lets the
        // first parseable cell win anyway.
        var bestKoefValue = Int.MAX_VALUE
        var bestKoef: EventCatalogTableCellModel? = null
        var bestKoefQuote: QuoteData? = null
        for (row in tableGrid) {
            for (cell in row) {
                val factorId = cell.factorId
                // Cells without a factor id, or whose factor has no quote, are ignored entirely.
                if (factorId != null && quotes.containsKey(factorId)) {
                    val caption = cell.caption
                    val param = quotes[factorId]?.param
                    // Scores come from a caption like "2 − 1", split on the spaced minus sign, and
                    // fall back to the quote param "2:1" when that caption part is missing or not
                    // an integer; each side falls back independently.
                    val team1Value = caption?.substringBefore(" − ")?.toIntOrNull()
                        ?: param?.substringBefore(":")?.toIntOrNull()
                    val team2Value = caption?.substringAfter(" − ")?.toIntOrNull()
                        ?: param?.substringAfter(":")?.toIntOrNull()

                    // The cell with the lowest total score becomes the default selection
                    if (team1Value != null && team2Value != null &&
                        (bestKoefQuote == null || bestKoefValue > (team1Value + team2Value))
                    ) {
                        // Because the comparison is strict, ties keep the first cell in row order,
                        // e.g. 1 − 0 stays chosen over a later 0 − 1.
                        bestKoefQuote = quotes[factorId]
                        bestKoef = cell

                        bestKoefValue = (team1Value + team2Value)
                    }

                    // Only cells where both sides parse contribute values, so a half-parsed cell
                    // adds nothing to either picker.
                    if (team1Value != null && team2Value != null) {
                        team1Values.add(team1Value)
                        team2Values.add(team2Value)
                    }
                }
            }
        }

        // Sorting happens on the integers before conversion, so 10 follows 9 rather than 1.
        val team1ValuesList = team1Values.sorted().map { it.toString() }
        val team2ValuesList = team2Values.sorted().map { it.toString() }

        // Keys include the table id and tab id so each table's choice is stored separately in the
        // shared state map; each score id below appends _value, e.g.
        // exact_score_team_1_<id>_<tab>_2.
        val team1SelectKey = "exact_score_team_1_${tableInfo.id}_${tableInfo.tabId}"
        val team2SelectKey = "exact_score_team_2_${tableInfo.id}_${tableInfo.tabId}"

        val team1Scores = mutableListOf<EventExactScoreVO.TeamInfo.Score>()
        val team2Scores = mutableListOf<EventExactScoreVO.TeamInfo.Score>()

        // The stored value is cast to String?, so a missing entry gives null while a non-string
        // entry would throw.
        val team1SelectedKey = infoBundle.tablesExtraInfo.selectableWidgetState[team1SelectKey] as String?
        val team2SelectedKey = infoBundle.tablesExtraInfo.selectableWidgetState[team2SelectKey] as String?

        var team1IsInitialized: String? = null
        var team2IsInitialized: String? = null
        // A stored key is honoured only if it matches a score still present after pruning;
        // otherwise that team stays unset and falls back below.
        for (value in team1ValuesList) {
            val key = "${team1SelectKey}_$value"

            if (key == team1SelectedKey) {
                team1IsInitialized = key
            }

            team1Scores.add(
                EventExactScoreVO.TeamInfo.Score(
                    id = key,
                    name = value
                )
            )
        }
        for (value in team2ValuesList) {
            val key = "${team2SelectKey}_$value"

            if (key == team2SelectedKey) {
                team2IsInitialized = key
            }

            team2Scores.add(
                EventExactScoreVO.TeamInfo.Score(
                    id = key,
                    name = value
                )
            )
        }

        // Only a team without a valid stored choice takes its value from the lowest-total cell, so
        // a restored team 1 choice can pair with a default team 2 value.
        if ((team2IsInitialized == null || team1IsInitialized == null) && bestKoef != null) {
            val param = bestKoefQuote?.param
            val caption = bestKoef.caption

            val team1Value = caption?.substringBefore(" − ")?.toIntOrNull()
                ?: param?.substringBefore(":")?.toIntOrNull()
            val team2Value = caption?.substringAfterLast(" − ")?.toIntOrNull()
                ?: param?.substringAfterLast(":")?.toIntOrNull()

            if (team1Value != null && team1IsInitialized == null) {
                team1IsInitialized = "${team1SelectKey}_$team1Value"
            }
            if (team2Value != null && team2IsInitialized == null) {
                team2IsInitialized = "${team2SelectKey}_$team2Value"
            }
        }

        // Both sides must be set; when no cell parsed at all, nothing is built and the empty
        // response at the end is returned.
        if (team2IsInitialized != null && team1IsInitialized != null) {
            // The value is recovered as the text after the last underscore of the key, which is
            // the appended score string.
            val team1Value = team1IsInitialized.substringAfterLast("_")
            val team2Value = team2IsInitialized.substringAfterLast("_")
            // Positions index into the sorted lists: with values [0, 1, 3], selecting 1 gives
            // index 1 and enables both switches, index 0 disables left and index 2 disables right.
            val team1Position = team1ValuesList.indexOf(team1Value)
            val team2Position = team2ValuesList.indexOf(team2Value)

            val widget = EventExactScoreVO(
                id = "exact_score_widget_${tableInfo.id}_${tableInfo.tabId}",
                team1 = EventExactScoreVO.TeamInfo(
                    id = team1SelectKey,
                    logoTeam = logoMapper.getTeamLogo(
                        infoBundle.eventData.tournamentInfo.disciplineId,
                        infoBundle.eventData.team1Id,
                        infoBundle.logos[infoBundle.eventData.team1Id]
                    ),
                    teamName = IStringVO.Plain(infoBundle.eventData.team1Name),
                    selectedIndex = team1Position,
                    leftSwitchEnabled = team1Position > 0,
                    rightSwitchEnabled = team1Position < team1ValuesList.lastIndex,
                    scores = team1Scores
                ),
                team2 = EventExactScoreVO.TeamInfo(
                    id = team2SelectKey,
                    logoTeam = logoMapper.getTeamLogo(
                        infoBundle.eventData.tournamentInfo.disciplineId,
                        infoBundle.eventData.team2Id,
                        infoBundle.logos[infoBundle.eventData.team2Id]
                    ),
                    teamName = IStringVO.Plain(infoBundle.eventData.team2Name ?: ""),
                    selectedIndex = team2Position,
                    leftSwitchEnabled = team2Position > 0,
                    rightSwitchEnabled = team2Position < team2ValuesList.lastIndex,
                    scores = team2Scores
                )
            )

            // The selected pair need not exist as a cell, e.g. team 1 = 3 with team 2 = 0 when
            // only 3 − 1 and 0 − 0 are offered; the search then finds nothing and the quote state
            // is built with a null quote.
            val captionStr = "$team1Value − $team2Value"
            val paramStr = "$team1Value:$team2Value"
            // A cell matches on its trimmed caption or its quote's trimmed param, and the first
            // match in row-major order wins.
            val koef = tableGrid.flatten().firstOrNull {
                val factorId = it.factorId
                factorId != null &&
                    (
                        it.caption?.trim() == captionStr ||
                            quotes[factorId]?.param?.trim() == paramStr
                        )
            }
            val quote = koef?.factorId?.let { quotes[it] }

            val quoteWidgetState = EventCatalogWidgetUtil.getQuoteWidgetState(
                quoteData = quote,
                infoBundle = infoBundle,
                styleRes = R.style.Widget_Meldalor_Quote_EventView_White_CenteredWithParam,
                name = IStringVO.Resource(
                    R.string.general_score,
                    team1Value.toIntOrNull(),
                    team2Value.toIntOrNull()
                )
            )

            // The response holds the picker widget first, then a one-row, one-cell table whose
            // alpha follows the chosen quote's blocked flag.
            return EventCatalogTableCreatorResponse(
                listOf(
                    widget,
                    EventSimpleTableVO(
                        id = EventCatalogTableCompoundID(tableInfo.tabId, tableInfo.id).toString(),
                        alpha = EventCatalogWidgetUtil.getAlpha(quoteWidgetState.isBlocked),
                        state = EventTableState(
                            rows = listOf<List<EventTableCell>>(
                                listOf<EventTableCell>(
                                    EventTableCell.Quote(
                                        quoteState = quoteWidgetState,
                                        width = EventTableCellWidth.Unspecified
                                    )
                                )
                            ),
                            adjustQuotesWidthByMax = false
                        )
                    )
                )
            )
        }
        return EventCatalogTableCreatorResponse.empty()
    }

    /**
     * Plain mode keeps the grid's layout and turns every surviving cell into a quote cell, with no
     * selection state.
     */
    private fun getPlainTable(
        infoBundle: EventCatalogGeneralInfoBundle,
        tableInfo: EventCatalogTableInfoModel,
        tableGrid: MutableList<MutableList<EventCatalogTableCellModel>>,
        quotes: Map<Int, QuoteData>
    ): EventCatalogTableCreatorResponse {
        val compoundId = EventCatalogTableCompoundID(tableInfo.tabId, tableInfo.id)
        // Unlike custom mode, this path shifts empty cells instead of removing individual cells
        // before the row and column cuts.
        EventCatalogWidgetUtil.shiftEmptyCellsDown(tableGrid, quotes)
        EventCatalogWidgetUtil.cutOutUnnecessaryRows(tableGrid, quotes)
        EventCatalogWidgetUtil.cutOutUnnecessaryColumns(tableGrid, quotes)

        val firstLineCells = tableGrid.getOrNull(0)
        // A first row made only of TEXT cells is treated as a header and dropped; an empty grid
        // leaves the flag false, while an empty first row counts as all-text and is removed.
        val isFirsLineSkipped = firstLineCells?.all {
            it.type == EventCatalogTableCellType.TEXT
        } == true
        if (isFirsLineSkipped) {
            tableGrid.removeAt(0)
        }

        val grid = mutableListOf<List<EventTableCell>>()
        tableGrid.forEach { row ->
            val newRow = mutableListOf<EventTableCell>()
            row.forEachIndexed { index, cell ->
                val caption = cell.caption
                val quote = quotes[cell.factorId]
                // Captions holding %1s or %2s get them replaced by the literal 1 and 2 and are
                // shown as plain text, e.g. "%1s or X" becomes "1 or X".
                if (caption?.contains("%1s") == true || caption?.contains("%2s") == true) {
                    val captionText = caption?.replace("%1s", "1")?.replace("%2s", "2")
                    // In both branches the style alternates by column index, white for even and
                    // black for odd.
                    val quoteState = EventCatalogWidgetUtil.getQuoteWidgetState(
                        quoteData = quote,
                        infoBundle = infoBundle,
                        styleRes = if (index % 2 == 0) {
                            R.style.Widget_Meldalor_Quote_EventView_White
                        } else {
                            R.style.Widget_Meldalor_Quote_EventView_Black
                        },
                        name = captionText?.let { IStringVO.Plain(it) },
                        emptyText = ""
                    )
                    newRow.add(
                        EventTableCell.Quote(
                            quoteState = quoteState,
                            width = EventTableCellWidth.Unspecified
                        )
                    )
                } else {
                    // Other cells are named with the score resource from caption or param, parsed
                    // as in custom mode; a side that parses from neither is passed as null.
                    val team1Value = caption?.substringBefore(" − ")?.toIntOrNull()
                        ?: quote?.param?.substringBefore(":")?.toIntOrNull()
                    val team2Value = caption?.substringAfter(" − ")?.toIntOrNull()
                        ?: quote?.param?.substringAfter(":")?.toIntOrNull()
                    newRow.add(
                        EventTableCell.Quote(
                            quoteState = EventCatalogWidgetUtil.getQuoteWidgetState(
                                quoteData = quote,
                                infoBundle = infoBundle,
                                styleRes = if (index % 2 == 0) {
                                    R.style.Widget_Meldalor_Quote_EventView_White
                                } else {
                                    R.style.Widget_Meldalor_Quote_EventView_Black
                                },
                                name = IStringVO.Resource(
                                    R.string.general_score,
                                    team1Value,
                                    team2Value
                                ),
                                emptyText = ""
                            ),
                            width = EventTableCellWidth.Unspecified
                        )
                    )
                }
            }

            // Only a row with no cells left is skipped.
            if (newRow.isNotEmpty()) {
                grid.add(newRow)
            }
        }

        // The table is dimmed only when every quote cell is blocked; an empty grid also counts as
        // all blocked, since all() on no elements is true.
        return EventCatalogTableCreatorResponse(
            listOf(
                EventSimpleTableVO(
                    id = compoundId.toString(),
                    alpha = EventCatalogWidgetUtil.getAlpha(grid.flatten().filterIsInstance<EventTableCell.Quote<*>>().all { it.quoteState.isBlocked }),
                    state = EventTableState(
                        rows = grid,
                        adjustQuotesWidthByMax = false
                    )
                )
            )
        )
    }
}
