/*
 * Maps a logos reply in which the teams and competitions maps link string ids to logo ids, and the
 * logo maps link those logo ids to logo objects. The two getters follow that two-step lookup, and
 * isSuccess compares the private result with "logos".
 */
package com.meldalor.core.sportbook.commons.network.linemobile.query

import com.meldalor.core.sportbook.api.logo.data.TeamLogo
import com.meldalor.core.sportbook.api.logo.data.TeamLogoObject
import com.meldalor.core.sportbook.api.logo.data.TournamentLogo
import com.meldalor.core.sportbook.api.logo.data.TournamentLogoObject
import com.google.gson.annotations.SerializedName

class LogosResponse(
    private val result: String?,
    val teams: Map<String, String>?,
    val teamLogos: Map<String, TeamLogoObject>?,
    @SerializedName("competitions")
    val tournaments: Map<String, String>?,
    @SerializedName("competitionLogos")
    val tournamentLogos: Map<String, TournamentLogoObject>?
) {

    val isSuccess: Boolean
        get() = result == "logos"

    /**
     * Returns null when either map is missing, the id has no logo id, the logo object is missing,
     * or its logo lacks logoMedium. Example: teamId 42 looks up key "42" in teams, giving say
     * "a7", then "a7" in teamLogos.
     */
    fun getLogoUrlByTeamId(teamId: Int): TeamLogo? {
        if (this.teams != null && this.teamLogos != null) {
            val logoId = this.teams[teamId.toString() + ""]
            if (logoId != null) {
                val teamLogoObject = this.teamLogos[logoId]
                return if (teamLogoObject != null && teamLogoObject.teamLogo != null && teamLogoObject.teamLogo?.logoMedium != null) {
                    teamLogoObject.teamLogo
                } else {
                    null
                }
            }
        }
        return null
    }

    /**
     * Same two-step lookup as for teams, using the maps read from the competitions and
     * competitionLogos JSON keys.
     */
    fun getLogoUrlByTournamentId(tournamentId: Int): TournamentLogo? {
        if (this.tournaments != null && this.tournamentLogos != null) {
            val logoId = this.tournaments[tournamentId.toString() + ""]
            if (logoId != null) {
                val logoObject = this.tournamentLogos[logoId]
                return if (logoObject != null && logoObject.tournamentLogo != null && logoObject.tournamentLogo?.logoMedium != null) {
                    logoObject.tournamentLogo
                } else {
                    null
                }
            }
        }
        return null
    }

}
