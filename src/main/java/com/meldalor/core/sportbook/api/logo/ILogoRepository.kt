/*
 * Loads team and tournament logos keyed by integer id. Each call gives a single RxJava result
 * wrapped in Resource.
 */
package com.meldalor.core.sportbook.api.logo

import com.meldalor.core.api.data.Resource
import com.meldalor.core.sportbook.api.logo.data.TeamLogo
import com.meldalor.core.sportbook.api.logo.data.TournamentLogo

import io.reactivex.Single

interface ILogoRepository {
    fun getActualTeamLogos(): Single<Resource<Map<Int, TeamLogo>>>
    fun getLogosByTeamIds(teamIds: Collection<Int> = emptyList()): Single<Resource<Map<Int, TeamLogo>>>
    fun getLogosByTournamentIds(tournamentIds: Collection<Int>): Single<Resource<Map<Int, TournamentLogo>>>
}
