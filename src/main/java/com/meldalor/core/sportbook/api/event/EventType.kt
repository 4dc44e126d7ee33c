/*
 * Describes who takes part in a sportsbook event. FullTeamEvent holds ids, names, logos and flags
 * for two teams plus the serving team, while SingleTeamEvent holds one team's id, logo, flag and
 * region id. As data classes, both compare and copy by their fields, and both must supply the
 * name, prefix, not-a-match flag and period comment declared abstract in the base.
 */
package com.meldalor.core.sportbook.api.event

import com.meldalor.core.sportbook.api.logo.data.CountryFlag
import com.meldalor.core.sportbook.api.logo.data.TeamLogo

sealed class EventType {

    abstract val eventName: String
    abstract val namePrefix: String?
    abstract val isNotMatch: Boolean
    abstract val periodComment: String?

    data class FullTeamEvent(
        val team1Id: Int,
        val team2Id: Int,
        val team1Name: String,
        val team2Name: String,
        val team1Logo: TeamLogo?,
        val team2Logo: TeamLogo?,
        val team1UseRegionFlag: Boolean?,
        val team2UseRegionFlag: Boolean?,
        val team1CountryFlag: CountryFlag?,
        val team2CountryFlag: CountryFlag?,
        val servingTeam: ServingTeam?,
        override val eventName: String,
        override val namePrefix: String?,
        override val isNotMatch: Boolean,
        override val periodComment: String?
    ) : EventType()

    /**
     * Has no team name field, so eventName is the only name this case carries.
     */
    data class SingleTeamEvent(
        val teamID: Int,
        val teamLogo: TeamLogo?,
        val teamCountryFlag: CountryFlag?,
        val teamUseRegionFlag: Boolean?,
        val teamRegionId: Int?,
        override val eventName: String,
        override val namePrefix: String?,
        override val isNotMatch: Boolean,
        override val periodComment: String?,
    ) : EventType()
}
