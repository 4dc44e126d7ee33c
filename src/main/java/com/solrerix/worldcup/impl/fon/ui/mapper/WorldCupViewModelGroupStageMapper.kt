/*
 * Turns World Cup groups into group-stage view objects in one of two forms: one view object per
 * group, or an overview that shows a single pair of groups together with a row of filter chips,
 * one chip for each pair. The pair content and the chips both split the groups into consecutive
 * windows of two in the same way. So the group codes on a chip match exactly the groups shown when
 * that chip's filter is passed back in. With no filter, each helper works out the same fallback
 * selection on its own from the first group's defaultGroupCode. The class holds no state between
 * calls.
 */
package com.solrerix.worldcup.impl.fon.ui.mapper

import com.solrerix.core.common.ext.containsAny
import com.solrerix.ui.core.common.ext.asVO
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.worldcup.api.domain.model.WorldCupGroup
import com.solrerix.worldcup.api.domain.model.WorldCupOverviewType
import com.solrerix.worldcup.api.ui.data.WorldCupOverviewFilterType
import com.solrerix.worldcup.impl.fon.R
import com.solrerix.worldcup.impl.fon.ui.widget.WorldCupOverviewFilterItemVO
import com.solrerix.worldcup.impl.fon.ui.widget.WorldCupOverviewFilterVO
import com.solrerix.worldcup.impl.fon.ui.widget.WorldCupOverviewModeSelectVO
import com.solrerix.worldcup.impl.fon.ui.widget.WorldCupOverviewVO
import com.solrerix.worldcup.impl.fon.ui.widget.groupstage.WorldCupOverviewGroupStageGroupVO
import com.solrerix.worldcup.impl.fon.ui.widget.groupstage.WorldCupOverviewGroupStageTeamVO
import com.solrerix.worldcup.impl.fon.ui.widget.groupstage.WorldCupOverviewGroupStageTitleVO
import com.solrerix.worldcup.impl.fon.ui.widget.groupstage.WorldCupOverviewGroupStageVO
import com.meldalor.core.api.ui.vo.IViewObject

import javax.inject.Inject

class WorldCupViewModelGroupStageMapper @Inject constructor() : IWorldCupViewModelGroupStageMapper {

    /**
     * The title and subtitle are fixed string resources. The group tables and the filter row both
     * come from the same groups and selectedFilter.
     */
    override fun mapGroupStageWithFilters(
        groups: List<WorldCupGroup>,
        selectMode: WorldCupOverviewModeSelectVO,
        selectedFilter: WorldCupOverviewFilterType.GroupStage?
    ): IViewObject {
        return WorldCupOverviewVO.GroupStage(
            overviewModeSelectVO = selectMode,
            title = IStringVO.Resource(R.string.worldcup_overview_groups_stage_title),
            subtitle = IStringVO.Resource(R.string.worldcup_overview_groups_stage_subtitle),
            type = WorldCupOverviewType.GROUPS_STAGE,
            groupStageVO = createGroupStageVOWindowed(groups, selectedFilter),
            groupStageFilters = createGroupStageFilters(groups, selectedFilter),
        )
    }

    override fun mapGroupStage(groups: List<WorldCupGroup>): List<IViewObject> {
        // Maps every group in order with no windowing, giving exactly one view object per input
        // group; an empty input gives an empty list.
        return groups.map { g ->
            WorldCupOverviewGroupStageGroupVO(
                id = "${g.groupCode} - ${g.groupCaption}",
                title = WorldCupOverviewGroupStageTitleVO(
                    group = g.groupCode,
                    name = g.groupCaption.asVO()
                ),
                teams = g.teams.map { team ->
                    val fallbackImg = IImageVO.Resource(
                        resId = R.drawable.ic_sport_football_id1_s124,
                        tint = IColorVO.Attribute(R.attr.color_sport_tablo_football)
                    )
                    // A team with no flag, or a flag with no suggested URL, shows the football
                    // icon directly; otherwise the URL image keeps that icon as its fallback.
                    val imgUrl = team.countryFlag?.logoSuggestedUrl

                    // goalsDiff is a plain "scored-conceded" text, not a subtraction: 5 scored and
                    // 2 conceded give "5-2".
                    WorldCupOverviewGroupStageTeamVO(
                        group = team.groupCode,
                        countryFlag = imgUrl?.let {
                            IImageVO.Url(
                                url = it,
                                fallback = fallbackImg
                            )
                        } ?: fallbackImg,
                        teamName = team.teamCaption.asVO(),
                        numOfWins = team.numOfWins.toString().asVO(),
                        numOfGames = team.numOfGames.toString().asVO(),
                        numOfDraws = team.numOfDraws.toString().asVO(),
                        numOfLosses = team.numOfLosses.toString().asVO(),
                        goalsDiff = "${team.goalsScored}-${team.goalsConceded}".asVO(),
                        points = team.sumOfPoints.toString().asVO(),
                    )
                }
            )
        }
    }

    /**
     * Returns only the groups in the one window that holds a selected code, each built the same
     * way as in mapGroupStage; if no window matches, the result has no groups.
     */
    private fun createGroupStageVOWindowed(
        groups: List<WorldCupGroup>,
        selectedFilter: WorldCupOverviewFilterType.GroupStage?
    ): WorldCupOverviewGroupStageVO {
        var groupStageGroups = listOf<WorldCupOverviewGroupStageGroupVO>()

        // Pairs consecutive groups and keeps a lone last group: groups A to E give [A, B], [C, D],
        // [E], and no window is ever empty.
        val groupsWindowed = groups.windowed(
            size = 2,
            step = 2,
            partialWindows = true
        )

        // A given filter's code list is used as it is; only a null filter falls back to the first
        // group's defaultGroupCode, and an empty groups list leaves nothing selected.
        val selectedGroups = selectedFilter?.groupCodes
            ?: groups.firstOrNull()?.let { listOf(it.defaultGroupCode) }
            ?: emptyList()

        // find stops at the first window that shares any code with the selection, so if codes from
        // two windows are selected, only the earlier window is shown.
        val selected = groupsWindowed.find { list ->
            list.any { it.groupCode in selectedGroups }
        }

        selected?.also {
            groupStageGroups = selected.map { g ->
                WorldCupOverviewGroupStageGroupVO(
                    id = "${g.groupCode} - ${g.groupCaption}",
                    title = WorldCupOverviewGroupStageTitleVO(
                        group = g.groupCode,
                        name = g.groupCaption.asVO()
                    ),
                    teams = g.teams.map { team ->
                        val fallbackImg = IImageVO.Resource(
                            resId = R.drawable.ic_sport_football_id1_s124,
                            tint = IColorVO.Attribute(R.attr.color_sport_tablo_football)
                        )
                        val imgUrl = team.countryFlag?.logoSuggestedUrl

                        WorldCupOverviewGroupStageTeamVO(
                            group = team.groupCode,
                            countryFlag = imgUrl?.let {
                                IImageVO.Url(
                                    url = it,
                                    fallback = fallbackImg
                                )
                            } ?: fallbackImg,
                            teamName = team.teamCaption.asVO(),
                            numOfWins = team.numOfWins.toString().asVO(),
                            numOfGames = team.numOfGames.toString().asVO(),
                            numOfDraws = team.numOfDraws.toString().asVO(),
                            numOfLosses = team.numOfLosses.toString().asVO(),
                            goalsDiff = "${team.goalsScored}-${team.goalsConceded}".asVO(),
                            points = team.sumOfPoints.toString().asVO(),
                        )
                    }
                )
            }
        }

        // When no window matched, this holds an empty list rather than null.
        return WorldCupOverviewGroupStageVO(groups = groupStageGroups)
    }

    private fun createGroupStageFilters(
        groups: List<WorldCupGroup>,
        selectedFilter: WorldCupOverviewFilterType.GroupStage?
    ): WorldCupOverviewFilterVO {
        val groupsWindowed = groups.windowed(
            size = 2,
            step = 2,
            partialWindows = true
        )

        val selectedGroups = selectedFilter?.groupCodes
            ?: groups.firstOrNull()?.let { listOf(it.defaultGroupCode) }
            ?: emptyList()

        val groupsList = groupsWindowed.map { list ->
            val groupCodes = list.map { it.groupCode }
            // Codes in the fixed table map to letters, two codes per letter; any other code uses
            // the group caption as its label.
            val groupNames = list.map {
                when (it.groupCode) {
                    7, 501 -> "A"
                    8, 502 -> "B"
                    9, 503 -> "C"
                    10, 504 -> "D"
                    11, 505 -> "E"
                    12, 506 -> "F"
                    13, 507 -> "G"
                    14, 508 -> "H"
                    else -> it.groupCaption
                }
            }

            // A window with codes 9 and 10 gives id "9 + 10" and title "C-D"; a lone last group
            // with code 11 gives id "11" and title "E". groupCodes[0] always exists because
            // windows are never empty. isSelected uses the same selectedGroups, with the same
            // fallback, that chooses the shown window.
            WorldCupOverviewFilterItemVO(
                id = if (list.size > 1) "${groupCodes[0]} + ${groupCodes[1]}" else "${groupCodes[0]}",
                title = if (list.size > 1) "${groupNames[0]}-${groupNames[1]}".asVO()
                else groupNames[0].asVO(),
                isSelected = selectedGroups.containsAny(*(groupCodes.toTypedArray())),
                filterType = WorldCupOverviewFilterType.GroupStage(groupCodes = groupCodes)
            )
        }

        // Without groups there are no windows, so the filter row has no items.
        return WorldCupOverviewFilterVO(items = groupsList)
    }
}
