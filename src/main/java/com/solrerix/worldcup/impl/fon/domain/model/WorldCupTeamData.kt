/*
 * Holds one team's display data, keyed by a non-null teamId and groupCode; trainer name, region,
 * country flag and logo are nullable and may be absent.
 */
package com.solrerix.worldcup.impl.fon.domain.model

import com.meldalor.core.sportbook.api.logo.data.CountryFlag
import com.meldalor.core.sportbook.api.logo.data.TeamLogo

data class WorldCupTeamData(
    val teamId: Int,
    val groupCode: Int,
    val teamName: String,
    val trainerName: String?,
    val regionId: Int?,
    val countryFlag: CountryFlag?,
    val teamLogo: TeamLogo?,
)
