/*
 * Declares asynchronous lookups of team and tournament logos, each emitting a Resource that wraps
 * a map from an Int id to its logo.
 */
package com.meldalor.line.domain.repository.logos

import com.meldalor.data.resource.Resource
import com.meldalor.sdk.line.logos.TeamLogo
import com.meldalor.sdk.line.logos.TournamentLogo
import io.reactivex.Single

interface ILogoRepository {

    fun getLogosByTeamIds(teamIds: Collection<Int> = emptyList()): Single<Resource<Map<Int, TeamLogo>>>


    fun getActualTeamLogos(): Single<Resource<Map<Int, TeamLogo>>>

    fun getLogosByTournamentIds(tournamentIds: Collection<Int>): Single<Resource<Map<Int, TournamentLogo>>>
}
