package com.solrerix.worldcup.impl.fon.domain.uc

import com.solrerix.worldcup.api.domain.model.WorldCupGroup
import com.solrerix.worldcup.api.domain.model.WorldCupTeam
import com.solrerix.worldcup.impl.fon.domain.mapper.IWorldCupUCGroupStageMapper
import com.solrerix.worldcup.impl.fon.domain.model.WorldCupData
import javax.inject.Inject

/**
 * The groups of the group stage in order of their codes, each team scored from the loaded events
 * and ranked by points, then goal difference, then goals scored. The first group is the one shown
 * by default.
 */
class WorldCupOverviewGroupStageUC @Inject constructor(
    private val groupStageMapper: IWorldCupUCGroupStageMapper
) : IWorldCupOverviewGroupStageUC {

    override fun retrieveGroups(worldCupData: WorldCupData): List<WorldCupGroup> {
        val groups = worldCupData.groups.orEmpty().sortedBy { it.groupCode }
        val defaultGroupCode = groups.firstOrNull()?.groupCode ?: 0
        val events = worldCupData.contentEvents.orEmpty()
        val teams = worldCupData.teams.orEmpty()
        return groups.map { group ->
            WorldCupGroup(
                defaultGroupCode = defaultGroupCode,
                groupCode = group.groupCode,
                groupCaption = group.groupCaption,
                teams = teams
                    .filter { it.groupCode == group.groupCode }
                    .map { team -> groupStageMapper.mapTeam(events, team, team.countryFlag) }
                    .sortedWith(
                        compareByDescending<WorldCupTeam> { it.sumOfPoints }
                            .thenByDescending { it.goalsScored - it.goalsConceded }
                            .thenByDescending { it.goalsScored }
                    )
            )
        }
    }
}
