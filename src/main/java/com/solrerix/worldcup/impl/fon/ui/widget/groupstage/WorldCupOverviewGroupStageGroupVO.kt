/*
 * View object for one group: its id, its title row and the team rows listed under it.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.groupstage

import com.meldalor.core.api.ui.vo.IViewObject

data class WorldCupOverviewGroupStageGroupVO(
    val id: String,
    val title: WorldCupOverviewGroupStageTitleVO,
    val teams: List<WorldCupOverviewGroupStageTeamVO>) : IViewObject
