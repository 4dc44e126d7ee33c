/*
 * Serves team and tournament logo maps keyed by id, using two soft-valued in-memory caches in
 * front of the line-mobile data source. An id lookup first splits the requested ids into cached
 * hits and misses inside Single.fromCallable. It then fetches only the misses and records each
 * fetched id either as a logo or as a known absence, so later calls skip the network for both. The
 * actual-teams call fetches without ids and refills the team cache as a side effect. Every path
 * emits Resource.Success or Resource.Failure instead of an error signal.
 */
package com.meldalor.core.sportbook.commons.logo

import com.meldalor.core.api.data.Resource
import com.meldalor.core.sportbook.api.logo.ILogoRepository
import com.meldalor.core.sportbook.api.logo.data.TeamLogo
import com.meldalor.core.sportbook.api.logo.data.TournamentLogo
import com.meldalor.core.sportbook.commons.network.linemobile.ILineMobileDataSource
import com.google.common.cache.Cache
import com.google.common.cache.CacheBuilder
import io.reactivex.Single
import timber.log.Timber
import javax.inject.Inject

class LogoRepository @Inject constructor(
    private val lineMobileDataSource: ILineMobileDataSource
) : ILogoRepository {

    /**
     * Soft values let the garbage collector drop entries under memory pressure; a dropped id then
     * counts as missing and is fetched again.
     */
    private val teamLogosCache: Cache<Int, TeamLogoCache> = CacheBuilder.newBuilder()
        .softValues()
        .build()

    private val tournamentLogosCache: Cache<Int, TournamentLogoCache> = CacheBuilder.newBuilder()
        .softValues()
        .build()

    override fun getLogosByTeamIds(
        teamIds: Collection<Int>
    ): Single<Resource<Map<Int, TeamLogo>>> =
        getByIdsLogos(teamIds)

    override fun getActualTeamLogos(): Single<Resource<Map<Int, TeamLogo>>> =
        lineMobileDataSource.logos(LogoTeamsRequestType.ACTUAL.requestName, listOf())
            .map<Resource<Map<Int, TeamLogo>>> { response ->
                val logos = mutableMapOf<Int, TeamLogo>()
                // Only the keys of response.teams drive the loop; the URLs themselves are looked
                // up through getLogoUrlByTeamId.
                for ((fixtureId, _) in response.teams ?: mapOf()) {
                    // Keys that do not parse as integers are skipped without caching anything.
                    val teamId = fixtureId.toIntOrNull() ?: continue
                    val teamLogoUrl = response.getLogoUrlByTeamId(teamId)
                    // Teams without a URL are cached as NoLogo and left out of the returned map,
                    // so a later id lookup for them returns nothing without a request.
                    val cache = if (teamLogoUrl == null) {
                        TeamLogoCache.NoLogo
                    } else {
                        logos[teamId] = teamLogoUrl
                        TeamLogoCache.WithLogo(teamLogoUrl)
                    }
                    teamLogosCache.put(teamId, cache)
                }
                Resource.Success(logos.toMap(), Resource.Source.ACTIVE)
            }
            .doOnError { Timber.e(it, "Error performing request") }
            .onErrorReturn { Resource.Failure(it) }

    private fun getByIdsLogos(
        teamIds: Collection<Int>
    ): Single<Resource<Map<Int, TeamLogo>>> =
        Single.fromCallable {
            // Example: ids [1,2,3] with 1 cached as WithLogo, 2 cached as NoLogo and 3 absent give
            // cachedLogos {1} and missingLogos {3}; only 3 is requested, and 2 never appears in
            // the result.
            val cachedLogos = mutableMapOf<Int, TeamLogo>()
            val missingLogos = mutableSetOf<Int>()
            for (teamId in teamIds) {
                val cacheEntry = teamLogosCache.getIfPresent(teamId)
                if (cacheEntry == null) {
                    missingLogos.add(teamId)
                } else if (cacheEntry is TeamLogoCache.WithLogo) {
                    cachedLogos[teamId] = cacheEntry.logo
                }
            }
            TeamLogosInfo(cachedLogos, missingLogos)
        }.flatMap { info ->
            if (info.missingLogos.isEmpty()) {
                Single.just<Resource<Map<Int, TeamLogo>>>(Resource.Success(info.cachedLogos, Resource.Source.ACTIVE))
            } else {
                lineMobileDataSource.logos(LogoTeamsRequestType.BY_IDS.requestName, info.missingLogos)
                    .map<Resource<Map<Int, TeamLogo>>> { response ->
                        if (response.isSuccess) {
                            val logosFromRequest = mutableMapOf<Int, TeamLogo>()
                            // Reads URLs for every requested id, not only the misses, so ids that
                            // were already cached may also pick up a URL from the response.
                            for (teamId in teamIds) {
                                val teamLogoUrl = response.getLogoUrlByTeamId(teamId)
                                if (teamLogoUrl != null) {
                                    logosFromRequest[teamId] = teamLogoUrl
                                }
                            }

                            val logosFromRequestMap = logosFromRequest.toMap()
                            // Only missing ids are written back, each as WithLogo or NoLogo; an id
                            // absent from the response is not requested again while its entry
                            // survives.
                            for (teamId in info.missingLogos) {
                                val logo = logosFromRequestMap[teamId]
                                if (logo == null) {
                                    teamLogosCache.put(teamId, TeamLogoCache.NoLogo)
                                } else {
                                    teamLogosCache.put(teamId, TeamLogoCache.WithLogo(logo))
                                }
                            }

                            // Map plus lets the right-hand map win, so for an id present in both
                            // maps the cached logo is kept.
                            Resource.Success(logosFromRequestMap + info.cachedLogos, Resource.Source.ACTIVE)
                        } else {
                            // An unsuccessful response writes nothing to the cache, so the same
                            // missing ids are requested again on the next call.
                            Resource.Success(info.cachedLogos, Resource.Source.ACTIVE)
                        }
                    }
                    .doOnError { Timber.e(it, "Error performing request; teamIds.size=${teamIds.size}") }
                    .onErrorReturn { Resource.Failure(it) }
            }
        }

    override fun getLogosByTournamentIds(
        tournamentIds: Collection<Int>
    ): Single<Resource<Map<Int, TournamentLogo>>> =
        Single.fromCallable {
            val cachedLogos = mutableMapOf<Int, TournamentLogo>()
            val missingLogos = mutableSetOf<Int>()
            for (teamId in tournamentIds) {
                val cacheEntry = tournamentLogosCache.getIfPresent(teamId)
                if (cacheEntry == null) {
                    missingLogos.add(teamId)
                } else if (cacheEntry is TournamentLogoCache.WithLogo) {
                    cachedLogos[teamId] = cacheEntry.logo
                }
            }
            TournamentLogosInfo(cachedLogos, missingLogos)
        }.flatMap { info ->
            if (info.missingLogos.isEmpty()) {
                Single.just<Resource<Map<Int, TournamentLogo>>>(
                    Resource.Success(info.cachedLogos, Resource.Source.ACTIVE)
                )
            } else {
                lineMobileDataSource.logosByTournamentIds(info.missingLogos)
                    .map<Resource<Map<Int, TournamentLogo>>> { response ->
                        if (response.isSuccess) {
                            val logosFromRequest = mutableMapOf<Int, TournamentLogo>()
                            for (teamId in tournamentIds) {
                                val tournamentLogoUrl = response.getLogoUrlByTournamentId(teamId)
                                if (tournamentLogoUrl != null) {
                                    logosFromRequest[teamId] = tournamentLogoUrl
                                }
                            }

                            val logosFromRequestMap = logosFromRequest.toMap()
                            for (teamId in info.missingLogos) {
                                val logo = logosFromRequestMap[teamId]
                                if (logo == null) {
                                    tournamentLogosCache.put(teamId, TournamentLogoCache.NoLogo)
                                } else {
                                    tournamentLogosCache.put(teamId, TournamentLogoCache.WithLogo(logo))
                                }
                            }

                            Resource.Success(logosFromRequestMap + info.cachedLogos, Resource.Source.ACTIVE)
                        } else {
                            Resource.Success(info.cachedLogos, Resource.Source.ACTIVE)
                        }
                    }
                    .onErrorReturn { Resource.Failure(it) }
            }
        }

    /**
     * Carries the hit/miss split from the fromCallable step into flatMap.
     */
    private data class TeamLogosInfo(
        val cachedLogos: Map<Int, TeamLogo>,
        val missingLogos: Set<Int>
    )

    private data class TournamentLogosInfo(
        val cachedLogos: Map<Int, TournamentLogo>,
        val missingLogos: Set<Int>
    )

    /**
     * Lets a cache entry record that an id is known to have no logo, as distinct from an id never
     * fetched, which getIfPresent reports as null.
     */
    sealed class TeamLogoCache {
        object NoLogo : TeamLogoCache()
        data class WithLogo(val logo: TeamLogo) : TeamLogoCache()
    }

    sealed class TournamentLogoCache {
        object NoLogo : TournamentLogoCache()
        data class WithLogo(val logo: TournamentLogo) : TournamentLogoCache()
    }
}
