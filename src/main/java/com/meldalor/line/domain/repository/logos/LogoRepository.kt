/*
 * Serves team and tournament logos by id from two in-memory caches and asks lineMobileHandle.logos
 * only for ids the caches do not hold. Each cache maps an id to WithLogo or NoLogo, and a missing
 * entry means the id has not been looked up yet. Lookups scan the cache inside
 * Single.fromCallable, so the scan happens at subscription. Server results are then written back,
 * so later calls skip those ids. The cache uses soft values, so the JVM may drop entries under
 * memory pressure and those ids are simply fetched again.
 */
package com.meldalor.line.domain.repository.logos

import com.meldalor.data.resource.Resource
import com.meldalor.sdk.LineMobileHandle
import com.meldalor.sdk.line.logos.TeamLogo
import com.meldalor.sdk.line.logos.TournamentLogo
import com.google.common.cache.CacheBuilder
import io.reactivex.Single

class LogoRepository(
		internal val lineMobileHandle: LineMobileHandle
) : ILogoRepository {

    // Ids known to have no logo are cached as NoLogo so they are not requested again
    private val teamLogosCache = CacheBuilder.newBuilder().softValues().build<Int, TeamLogoCache>()
    /**
     * Internal rather than private because LogoRepositoryGetLogosByTournamentIdsClosure2x1 writes
     * server results into it.
     */
    internal val tournamentLogosCache = CacheBuilder.newBuilder().softValues().build<Int, TournamentLogoCache>()

    override fun getLogosByTeamIds(teamIds: Collection<Int>): Single<Resource<Map<Int, TeamLogo>>> =
            getByIdsLogos(teamIds)

    override fun getActualTeamLogos(): Single<Resource<Map<Int, TeamLogo>>> {

        // Asks for the actual team list, with an empty id list, and refreshes the team cache from
        // whatever comes back.
        return lineMobileHandle.logos(LogoTeamsRequestType.ACTUAL.requestName, emptyList())
                .map<Resource<Map<Int, TeamLogo>>> { response ->
                    val logos = HashMap<Int, TeamLogo>()
                    response.teams.orEmpty().forEach {
                        // Keys that do not parse as Int are skipped and are neither cached nor
                        // returned.
                        val teamId = it.key.toIntOrNull() ?: return@forEach
                        val logoUrl = response.getLogoUrlByTeamId(teamId)
                        teamLogosCache.put(teamId, if (logoUrl == null) TeamLogoCache.NoLogo else {
                            logos[teamId] = logoUrl
                            TeamLogoCache.WithLogo(logoUrl)
                        })
                    }
                    // The result holds only teams that have a URL, while every parsed team is
                    // cached, including NoLogo ones.
                    Resource.Success(logos.toMap(), Resource.Source.ACTIVE)
                }
                .onErrorReturn {
                    // Request errors become a Failure value instead of an error signal, and the
                    // cache is left untouched.
                    Resource.Failure(it)
                }
    }

    /**
     * Serves cached ids first and requests only the rest. Example: for ids {1,2,3}, where 1 is
     * WithLogo, 2 is NoLogo and 3 is uncached, only [3] is requested. The result is {1, 3} if the
     * server returns a logo for 3 and {1} if it does not, and 3 is cached either way.
     */
    private fun getByIdsLogos(teamIds: Collection<Int>): Single<Resource<Map<Int, TeamLogo>>> {

            return Single.fromCallable {
                val logos = HashMap<Int, TeamLogo>()
                val teamIdsWithoutLogos = HashSet<Int>()
                teamIds.forEach {
                    val cachedTeamLogo = teamLogosCache.getIfPresent(it)
                    // Null means never looked up or evicted, unlike NoLogo, which means a known
                    // absence and is left out of the result.
                    if (cachedTeamLogo == null) {
                        teamIdsWithoutLogos.add(it)
                    } else {
                        if (cachedTeamLogo is TeamLogoCache.WithLogo) {
                            logos[it] = cachedTeamLogo.logo
                        }
                    }
                }
                TeamLogosInfo(logos, teamIdsWithoutLogos)
            }
            .flatMap { logosInfo ->
                if (logosInfo.missingLogos.isEmpty()) {
                    // When every id was cached, no request is made.
                    Single.just(Resource.Success(logosInfo.cachedLogos, Resource.Source.ACTIVE))
                } else {
                    lineMobileHandle.logos(LogoTeamsRequestType.BY_IDS.requestName, logosInfo.missingLogos)
                            .map<Resource<Map<Int, TeamLogo>>> {
                                // On an unsuccessful response nothing is cached, so the uncached
                                // ids are requested again on the next call.
                                if (it.isSuccess) {
                                    val restLogos = HashMap<Int, TeamLogo>()
                                    teamIds.forEach { teamId ->
                                        it.getLogoUrlByTeamId(teamId)?.let {
                                            restLogos[teamId] = it
                                        }
                                    }
                                    val restLogosMap = restLogos.toMap()
                                    // Every requested id gets a cache entry, and ids the server
                                    // did not return become NoLogo.
                                    logosInfo.missingLogos.forEach { missingTeamId ->
                                        val logo =  restLogosMap[missingTeamId]
                                        if (logo == null) {
                                            teamLogosCache.put(missingTeamId, TeamLogoCache.NoLogo)
                                        } else {
                                            teamLogosCache.put(missingTeamId, TeamLogoCache.WithLogo(logo))
                                        }
                                    }
                                    // In Kotlin's map plus, the right-hand map wins on duplicate
                                    // keys, so a cached logo overrides a server one for the same
                                    // id.
                                    Resource.Success((restLogosMap + logosInfo.cachedLogos), Resource.Source.ACTIVE)
                                } else Resource.Success(logosInfo.cachedLogos, Resource.Source.ACTIVE)
                            }
                            .onErrorReturn {
                                Resource.Failure(it)
                            }
                }
            }

    }

    override fun getLogosByTournamentIds(tournamentIds: Collection<Int>): Single<Resource<Map<Int, TournamentLogo>>> {

        return Single.fromCallable {
            val logos = HashMap<Int, TournamentLogo>()
            val tournamentIdsWithoutLogos = HashSet<Int>()
            tournamentIds.forEach {
                val cachedTournamentLogo = tournamentLogosCache.getIfPresent(it)
                if (cachedTournamentLogo == null) {
                    tournamentIdsWithoutLogos.add(it)
                } else {
                    if (cachedTournamentLogo is TournamentLogoCache.WithLogo) {
                        logos[it] = cachedTournamentLogo.logo
                    }
                }
            }
            // The flatMap step is LogoRepositoryGetLogosByTournamentIdsClosure2, built with this
            // repository and the requested ids.
            TournamentLogosInfo(logos, tournamentIdsWithoutLogos)

        }.flatMap(LogoRepositoryGetLogosByTournamentIdsClosure2(this, tournamentIds))
    }

    /**
     * Wrapping the logo in a sealed type lets a known absence be stored, since getIfPresent
     * returns null only for missing entries.
     */
    sealed class TournamentLogoCache {
        object NoLogo : TournamentLogoCache()
        data class WithLogo(val logo: TournamentLogo) : TournamentLogoCache()
    }

    sealed class TeamLogoCache {
        object NoLogo : TeamLogoCache()
        data class WithLogo(val logo: TeamLogo) : TeamLogoCache()
    }

    /**
     * cachedLogos holds ids found as WithLogo, and missingLogos holds ids that had no cache entry
     * at all.
     */
    internal data class TeamLogosInfo(val cachedLogos: Map<Int, TeamLogo>,
                                      val missingLogos: Set<Int>)

    internal data class TournamentLogosInfo(val cachedLogos: Map<Int, TournamentLogo>,
                                            val missingLogos: Set<Int>)

}
