/*
 * Declares the step that turns loaded WorldCupData into the list of group stage groups.
 */
package com.solrerix.worldcup.impl.fon.domain.uc

import com.solrerix.worldcup.api.domain.model.WorldCupGroup
import com.solrerix.worldcup.impl.fon.domain.model.WorldCupData

interface IWorldCupOverviewGroupStageUC {
    fun retrieveGroups(worldCupData: WorldCupData): List<WorldCupGroup>
}
