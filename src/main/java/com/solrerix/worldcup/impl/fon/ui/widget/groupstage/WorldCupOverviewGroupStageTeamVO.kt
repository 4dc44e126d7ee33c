/*
 * Data for one team row: group number, flag, name and the six standings values, each held as a
 * string view object.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.groupstage

import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IStringVO

data class WorldCupOverviewGroupStageTeamVO(
        val group: Int,
        val countryFlag: IImageVO, val teamName: IStringVO,
        val numOfGames: IStringVO, val numOfWins: IStringVO, val numOfDraws: IStringVO, val numOfLosses: IStringVO,
        val goalsDiff: IStringVO, val points: IStringVO)
