/*
 * Turns the superexpress games state into view objects. Loading, error and not-exist states each
 * become a single row, while data becomes a list of games grouped under tournament headers.
 * Grouping only compares each game's tournament name with the one before it, so games of a
 * tournament form one group only when they are adjacent in the input. Every row id is built from
 * the item's index plus a fixed suffix, which keeps ids distinct across the list.
 */
package com.meldalor.superexpress.ui.internal

import com.meldalor.R
import com.meldalor.android.resource.ColorVO
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.holder.DividerVO
import com.meldalor.core.ui.holder.LoadingVO
import com.meldalor.core.ui.holder.ProblemStateVO
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.core.vo.SizeVO
import com.meldalor.core.vo.StringVO
import com.meldalor.superexpress.domain.info.model.SuperexpressGamesState
import com.meldalor.superexpress.ui.holder.outcomes.SuperexpressGameVO
import com.meldalor.superexpress.ui.holder.outcomes.SuperexpressTournamentVO
import com.meldalor.utils.DisciplineUtils
import java.math.BigDecimal
import java.math.RoundingMode

object SuperexpressOutcomesVMUtil {

    fun map(state: SuperexpressGamesState): List<IViewObject> = when (state) {
        SuperexpressGamesState.Loading ->
            listOf(LoadingVO)
        is SuperexpressGamesState.Error ->
            listOf(
                ProblemStateVO(
                    image = ImageVO.Attribute(R.attr.empty_state_binoculars),
                    description = StringVO.Callback { context -> state.error.getUiDescription(context) },
                    retryButtonEnabled = true
                )
            )
        // NotExist shows an empty message with no retry button, unlike the retryable Error row.
        SuperexpressGamesState.NotExist ->
            listOf(
                ProblemStateVO(
                    image = ImageVO.Attribute(R.attr.empty_state_binoculars),
                    description = StringVO.Resource(R.string.superexpress_autobets_empty),
                    retryButtonEnabled = false
                )
            )
        is SuperexpressGamesState.Data -> map(state)
    }

    /**
     * Example with tournaments A, A, B: header 0_header, game 0, a 0_between line, game 1, then
     * three dividers at index 2, header 2_header and game 2.
     */
    private fun map(data: SuperexpressGamesState.Data): List<IViewObject> = mutableListOf<IViewObject>()
        .apply {
            // Holds the tournament name whose header was emitted last. A new header is added
            // whenever an item's name differs from it.
            var lastTaken: String? = null
            data.items.forEachIndexed { rawIndex, item ->
                if (item.tournamentName != lastTaken) {
                    lastTaken = item.tournamentName
                    // The separator block (1dp line, 12dp transparent gap, 1dp line) goes between
                    // groups and is skipped before the header of the first item.
                    if (rawIndex !== 0) {
                        add(
                            DividerVO.getDivider(
                                id = "${rawIndex}_above_divider",
                                height = SizeVO.Dip(1),
                                color = ColorVO.Attribute(R.attr.color_500_a20)
                            )
                        )
                        add(
                            DividerVO.getDivider(
                                id = "${rawIndex}_space",
                                height = SizeVO.Dip(12),
                                color = ColorVO.Transparent
                            )
                        )
                        add(
                            DividerVO.getDivider(
                                id = "${rawIndex}_under_divider",
                                height = SizeVO.Dip(1),
                                color = ColorVO.Attribute(R.attr.color_500_a20)
                            )
                        )
                    }
                    // The header takes its indicator color from the item's discipline and its id
                    // from the index of the first game in the group.
                    add(
                        SuperexpressTournamentVO(
                            id = "${rawIndex}_header",
                            name = StringVO.Plain(item.tournamentName),
                            indicatorColor = DisciplineUtils.lightColor(item.disciplineId)
                        )
                    )
                }
                // position is the raw index into the items list, not a count of game rows. Each
                // outcome percent is rounded half-up to two decimals and given a % suffix, so 7.5
                // becomes "7.50%". A null stat leaves that label null.
                add(
                    SuperexpressGameVO(
                        id = "${rawIndex}_game",
                        position = rawIndex,
                        team1 = item.team1,
                        team2 = item.team2,
                        startTime = item.startTime,
                        win1Percent = item.win1Stat?.run { percent.toBigDecimal().setScale(2, RoundingMode.HALF_UP).toPlainString() + "%" }?.let(StringVO::Plain),
                        drawPercent = item.drawStat?.run { percent.toBigDecimal().setScale(2, RoundingMode.HALF_UP).toPlainString() + "%" }?.let(StringVO::Plain),
                        win2Percent = item.win2Stat?.run { percent.toBigDecimal().setScale(2, RoundingMode.HALF_UP).toPlainString() + "%" }?.let(StringVO::Plain),
                        isWin1Selected = item.isWin1Selected,
                        isDrawSelected = item.isDrawSelected,
                        isWin2Selected = item.isWin2Selected
                    )
                )

                // A thin inset line follows a game only when the next game belongs to the same
                // tournament. Past the end of the list getOrNull gives null, so the last game gets
                // no line after it.
                if (lastTaken == data.items.getOrNull(rawIndex.inc())?.tournamentName) {
                    add(
                        DividerVO.getDivider(
                            id = "${rawIndex}_between",
                            size = SizeVO.Dip(1),
                            dividerColor = ColorVO.Attribute(R.attr.color_500_a20),
                            marginBeginEnd = SizeVO.Dip(16),
                            bgColor = ColorVO.Attribute(R.attr.color_100)
                        )
                    )
                }
            }
        }
}
