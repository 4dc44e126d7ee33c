/*
 * Contract for building one team's group-stage table row from the tournament's events, the team's
 * own data and an optional country flag.
 */
package com.solrerix.worldcup.impl.fon.domain.mapper

import com.solrerix.worldcup.api.domain.model.WorldCupTeam
import com.solrerix.worldcup.impl.fon.domain.model.WorldCupEvent
import com.solrerix.worldcup.impl.fon.domain.model.WorldCupTeamData
import com.meldalor.core.sportbook.api.logo.data.CountryFlag

interface IWorldCupUCGroupStageMapper {

	fun mapTeam(allEvents: List<WorldCupEvent>, team: WorldCupTeamData, flag: CountryFlag?): WorldCupTeam
}
