/*
 * Turns one World Cup match with team info into the view object for its details screen: flags,
 * names, scores, winner state and kickoff time, plus up to two tabbed pages. map fills the header
 * fields itself. It builds the line-up page with mapTeamPlayersPage and mapPlayersSection, and the
 * timeline page with mapTimeStatisticRows. Line-up rows and timeline rows both take their icons
 * from mapEventTypeToVO. Each player's own events are picked out of the same statistic list by
 * team id and shirt number. The only state held between calls is the injected date format factory.
 */
package com.solrerix.worldcup.impl.fon.ui.mapper

import com.solrerix.ui.core.common.ext.asImageUrl
import com.solrerix.ui.core.common.ext.asVO
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.core.common.vo.emptyStringVO
import com.solrerix.worldcup.api.domain.model.WorldCupEventStatistics
import com.solrerix.worldcup.api.domain.model.WorldCupEventWithTeamInfo
import com.solrerix.worldcup.api.domain.model.WorldCupTeamPlayer
import com.solrerix.worldcup.impl.fon.R
import com.solrerix.worldcup.impl.fon.ui.widget.statistic.EventDetailsPageVO
import com.solrerix.worldcup.impl.fon.ui.widget.statistic.WorldCupPlayerEventItemVO
import com.solrerix.worldcup.impl.fon.ui.widget.statistic.WorldCupPlayerVO
import com.solrerix.worldcup.impl.fon.ui.widget.statistic.WorldCupPlayersHeaderVO
import com.solrerix.worldcup.impl.fon.ui.widget.statistic.WorldCupPlayersRowVO
import com.solrerix.worldcup.impl.fon.ui.widget.statistic.WorldCupStatisticsRowVO
import com.solrerix.worldcup.impl.fon.ui.widget.statistic.WorldCupTrainersRowVO
import com.solrerix.worldcup.impl.fon.ui.widget.statistic.vo.WorldCupEventDetailsVO
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.event.api.ui.state.EventWhoWinnerState

import javax.inject.Inject

/**
 * Holds no per-match state, so one instance can map any number of matches; dateFormatFactory is
 * read only when the time callback runs.
 */
class WorldCupEventDetailsViewModelMapper @Inject constructor(
    private val dateFormatFactory: IDateFormatFactory
) {
    /**
     * The caller's footerStateList is appended to both pages, so a page is dropped by the
     * isNotEmpty filter only when its own rows and the footer are both empty. The line-up page
     * always comes before the timeline page.
     */
    fun map(eventWithTeamInfo: WorldCupEventWithTeamInfo, footerStateList: List<IViewObject>): WorldCupEventDetailsVO {
        // A missing score counts as 0, so a match with no scores shows 0 : 0 and Draw.
        val score1 = eventWithTeamInfo.score1 ?: 0
        val score2 = eventWithTeamInfo.score2 ?: 0

        return WorldCupEventDetailsVO(
            team1Flag = eventWithTeamInfo.team1CountryFlag?.logoSuggestedUrl?.asImageUrl(),
            team2Flag = eventWithTeamInfo.team2CountryFlag?.logoSuggestedUrl?.asImageUrl(),
            team1Name = eventWithTeamInfo.team1Name.asVO(),
            team2Name = eventWithTeamInfo.team2Name.asVO(),
            team1Score = score1.toString().asVO(),
            team2Score = score2.toString().asVO(),
            whoWinnerState = when {
                // For example, scores 3 and 1 give Team1, 1 and 2 give Team2, and 1 and 1 fall
                // through to Draw.
                score1 > score2 -> EventWhoWinnerState.Team1
                score1 < score2 -> EventWhoWinnerState.Team2
                else -> EventWhoWinnerState.Draw
            },
            time = eventWithTeamInfo.startTimeMillis?.let {
                // Formatting is deferred into a Context callback because the resource string needs
                // a Context. The same millis value goes to both the date and time formatters. When
                // startTimeMillis is null the whole time field is null rather than an empty
                // string.
                IStringVO.Callback { context ->
                    context.getString(
                        R.string.line_date_time,
                        dateFormatFactory.dateWithoutYearVerbal.format(it),
                        dateFormatFactory.timeOnly.format(it)
                    )
                }
            },
            eventDetailsPages = listOf(
                EventDetailsPageVO(
                    type = EventDetailsPageVO.Type.TEAM_STATISTICS,
                    caption = IStringVO.Resource(R.string.world_cup_statistics_team),
                    items = mapTeamPlayersPage(eventWithTeamInfo) + footerStateList
                )
            ).filter { it.items.isNotEmpty() } + listOf(
                EventDetailsPageVO(
                    type = EventDetailsPageVO.Type.EVENTS_STATISTIC,
                    caption = IStringVO.Resource(R.string.world_cup_statistics_events),
                    items = mapTimeStatisticRows(eventWithTeamInfo) + footerStateList
                )
            ).filter { it.items.isNotEmpty() },
        )
    }

    /**
     * Builds the rows in a fixed order: trainers header and row, then the main line-up section,
     * then the reserve section. It returns an empty list when there are no trainers and no
     * players.
     */
    private fun mapTeamPlayersPage(eventWithTeamInfo: WorldCupEventWithTeamInfo): List<IViewObject> {
        val results = mutableListOf<IViewObject>()
        val trainer1 = eventWithTeamInfo.team1Trainer
        val trainer2 = eventWithTeamInfo.team2Trainer
        // The trainer block appears when at least one trainer is non-blank. With only one trainer,
        // the other side gets a null name, or a blank one if it was blank rather than null.
        if (!(trainer1.isNullOrBlank() && trainer2.isNullOrBlank())) {
            results.add(
                WorldCupPlayersHeaderVO(
                    id = "h_1",
                    title = IStringVO.Resource(R.string.world_cup_statistics_trainer)
                )
            )
            // The row id combines both team ids, so it is stable for the same pairing of teams.
            results.add(
                WorldCupTrainersRowVO(
                    id = "trainers_${eventWithTeamInfo.team1Id}_${eventWithTeamInfo.team2Id}",
                    trainerNameRight = trainer2?.asVO(),
                    trainerNameLeft = trainer1?.asVO(),
                    flagLeft = eventWithTeamInfo.team1CountryFlag?.logoSuggestedUrl?.asImageUrl(),
                    flagRight = eventWithTeamInfo.team2CountryFlag?.logoSuggestedUrl?.asImageUrl()
                )
            )
        }

        // The main and reserve sections split the same lists on isReserve, so each player appears
        // in exactly one of them.
        results.addAll(
            mapPlayersSection(
                id = "main_team",
                nameVO = IStringVO.Resource(R.string.world_cup_statistics_main_team),
                team1ID = eventWithTeamInfo.team1Id,
                team2ID = eventWithTeamInfo.team2Id,
                team1Players = eventWithTeamInfo.team1Players.filterNot { it.isReserve },
                team2Players = eventWithTeamInfo.team2Players.filterNot { it.isReserve },
                statistic = eventWithTeamInfo.statistic
            )
        )
        // The reserve section passes the same statistic list, so substitutes also show their own
        // events.
        results.addAll(
            mapPlayersSection(
                id = "reserve_team",
                nameVO = IStringVO.Resource(R.string.world_cup_statistics_reserve_team),
                team1ID = eventWithTeamInfo.team1Id,
                team2ID = eventWithTeamInfo.team2Id,
                team1Players = eventWithTeamInfo.team1Players.filter { it.isReserve },
                team2Players = eventWithTeamInfo.team2Players.filter { it.isReserve },
                statistic = eventWithTeamInfo.statistic
            )
        )
        return results
    }

    /**
     * Lays the two teams side by side, pairing players by list index. The section id prefixes the
     * divider ids, so the main and reserve sections never produce the same ids.
     */
    private fun mapPlayersSection(
        id: String,
        nameVO: IStringVO,
        team1ID: Int,
        team2ID: Int,
        team1Players: List<WorldCupTeamPlayer>,
        team2Players: List<WorldCupTeamPlayer>,
        statistic: List<WorldCupEventStatistics>
    ): List<IViewObject> {
        val results = mutableListOf<IViewObject>()
        val team1Size = team1Players.size
        val team2Size = team2Players.size
        // The section, header included, is left out entirely when both teams have no players in
        // it.
        if (team1Size > 0 || team2Size > 0) {
            results.add(
                WorldCupPlayersHeaderVO(
                    id = id,
                    title = nameVO
                )
            )

            // The number of rows is set by the longer list. With 11 players against 9, rows 9 and
            // 10 have no right player. The 10 dividers between rows get ids main_team_div_1
            // through main_team_div_10.
            for (rowIndex in 0 until maxOf(team1Size, team2Size)) {
                // Dividers go only between rows, never before the first one.
                if (rowIndex > 0) {
                    results.add(
                        DividerVO.Horizontal(
                            id = "${id}_div_$rowIndex",
                            dividerColor = IColorVO.Attribute(R.attr.color_bg_grey_500_20),
                            height = ISizeVO.Dip(1)
                        )
                    )
                }
                // getOrNull returns null past the end of the shorter team, and a null player
                // leaves that side of the row empty.
                val player1 = team1Players.getOrNull(rowIndex)
                val player2 = team2Players.getOrNull(rowIndex)
                results.add(
                    WorldCupPlayersRowVO(
                        playerLeft = player1?.let { mapPlayerToVO(team1ID, it, statistic) },
                        playerRight = player2?.let { mapPlayerToVO(team2ID, it, statistic) }
                    )
                )
            }
        }

        return results
    }

    /**
     * Keeps the order of the statistic list and skips entries with no type. The index counts only
     * the kept entries, so dividers div_1, div_2 and so on fall only between rows that are shown.
     */
    private fun mapTimeStatisticRows(eventWithTeamInfo: WorldCupEventWithTeamInfo): List<IViewObject> {
        val result = mutableListOf<IViewObject>()
        eventWithTeamInfo.statistic
            .filter { it.type != null }
            .forEachIndexed { index, stat ->
                if (index > 0) {
                    result.add(
                        DividerVO.Horizontal(
                            id = "div_$index",
                            dividerColor = IColorVO.Attribute(R.attr.color_bg_grey_500_20),
                            height = ISizeVO.Dip(1)
                        )
                    )
                }
                // Any stat whose teamId is not team1Id is drawn on the right, even if it matches
                // neither team. The player is looked up by shirt number in that side's list only.
                // When no player matches, the name is null but the icon and minute still show.
                val isTeam1 = eventWithTeamInfo.team1Id == stat.teamId
                val player1 = if (isTeam1) eventWithTeamInfo.team1Players.firstOrNull { it.number == stat.playerNumber } else null
                val player2 = if (!isTeam1) eventWithTeamInfo.team2Players.firstOrNull { it.number == stat.playerNumber } else null
                result.add(
                    WorldCupStatisticsRowVO(
                        time = IStringVO.Plain(stat.minute ?: ""),
                        playerNameLeft = player1?.name?.asVO(),
                        eventIconLeft = if (isTeam1) mapEventTypeToVO(stat.type!!) else null,
                        playerNameRight = player2?.name?.asVO(),
                        eventIconRight = if (!isTeam1) mapEventTypeToVO(stat.type!!) else null,
                    )
                )
            }
        return result
    }

    /**
     * The when covers every enum value with no else branch, so adding a statistic type fails to
     * compile until it gets an icon here.
     */
    private fun mapEventTypeToVO(statisticType: WorldCupEventStatistics.Type): IImageVO {
        return when (statisticType) {
            WorldCupEventStatistics.Type.YELLOW_CARD -> R.drawable.ic_card_yellow
            WorldCupEventStatistics.Type.RED_CARD -> R.drawable.ic_card_red
            WorldCupEventStatistics.Type.RED_CARD_AFTER_YELLOW_CARD -> R.drawable.ic_card_yellow_red
            WorldCupEventStatistics.Type.GOAL -> R.drawable.ic_ball
            WorldCupEventStatistics.Type.OWN_GOAL -> R.drawable.ic_auto_goal
            WorldCupEventStatistics.Type.PENALTY_GOAL -> R.drawable.ic_penalty
            WorldCupEventStatistics.Type.MISSED_PENALTY -> R.drawable.ic_penalty_no
            WorldCupEventStatistics.Type.WENT_TO_BENCH -> R.drawable.ic_arrow_out
            WorldCupEventStatistics.Type.CAME_TO_REPLACE -> R.drawable.ic_arrow_in
            WorldCupEventStatistics.Type.CORNER_KICK -> R.drawable.ic_corner
            WorldCupEventStatistics.Type.VIDEO_REPLAY -> R.drawable.ic_video_repeat
        }.let {
            IImageVO.Resource(it)
        }
    }

    /**
     * UNKNOWN maps to an empty string instead of a label.
     */
    private fun mapPlayerRoleToVo(role: WorldCupTeamPlayer.Role): IStringVO {
        return when (role) {
            WorldCupTeamPlayer.Role.GOALKEEPER -> IStringVO.Resource(R.string.world_cup_statistics_player_goalkeeper)
            WorldCupTeamPlayer.Role.FULL_BACK -> IStringVO.Resource(R.string.world_cup_statistics_player_full_back)
            WorldCupTeamPlayer.Role.HALF_BACK -> IStringVO.Resource(R.string.world_cup_statistics_player_half_back)
            WorldCupTeamPlayer.Role.FORWARD -> IStringVO.Resource(R.string.world_cup_statistics_player_forward)
            WorldCupTeamPlayer.Role.UNKNOWN -> emptyStringVO()
        }
    }

    /**
     * A player's events are matched on both team id and shirt number, because the same number can
     * exist in both teams. Stats with no type are dropped, and a missing minute shows as an empty
     * string.
     */
    private fun mapPlayerToVO(
        teamID: Int,
        player: WorldCupTeamPlayer,
        statistics: List<WorldCupEventStatistics>,
    ): WorldCupPlayerVO {
        return WorldCupPlayerVO(
            number = player.number.toString().asVO(),
            name = player.name.asVO(),
            role = mapPlayerRoleToVo(player.role),
            events = statistics
                .filter { it.teamId == teamID && it.playerNumber == player.number }
                .mapNotNull { stat ->
                    stat.type?.let {
                        WorldCupPlayerEventItemVO(
                            icon = mapEventTypeToVO(it),
                            time = stat.minute?.asVO() ?: emptyStringVO()
                        )
                    }
                }
        )
    }
}
