/*
 * Turns a tournament logos response into the result map and records the outcome for each uncached
 * id in the repository's tournament cache. Every uncached id is cached as WithLogo or NoLogo, so
 * the next lookup skips it. On an unsuccessful response only the cached logos are returned and
 * nothing is stored, so those ids are fetched again next time.
 */
package com.meldalor.line.domain.repository.logos

import com.meldalor.data.resource.Resource
import com.meldalor.sdk.line.LogosResponse
import com.meldalor.sdk.line.logos.TournamentLogo
import io.reactivex.functions.Function

internal class LogoRepositoryGetLogosByTournamentIdsClosure2x1(
        private val closure: LogoRepositoryGetLogosByTournamentIdsClosure2,
        private val logosInfo: LogoRepository.TournamentLogosInfo): Function<LogosResponse, Resource<Map<Int, TournamentLogo>>> {

    override fun apply(logosResponse: LogosResponse): Resource<Map<Int, TournamentLogo>> {

        return if (logosResponse.isSuccess) {
            val restLogos = HashMap<Int, TournamentLogo>()
            // Reads every originally requested id, not just the uncached ones. Cached ids found
            // here are later overridden by cachedLogos.
            closure.tournamentIds.forEach { tournamentId ->
                logosResponse.getLogoUrlByTournamentId(tournamentId)?.let {
                    restLogos[tournamentId] = it
                }
            }
            val restLogosMap = restLogos.toMap()
            logosInfo.missingLogos.forEach { missingTmId ->
                val logo =  restLogosMap[missingTmId]
                if (logo == null) {
                    closure.repository.tournamentLogosCache.put(missingTmId, LogoRepository.TournamentLogoCache.NoLogo)
                } else {
                    closure.repository.tournamentLogosCache.put(missingTmId, LogoRepository.TournamentLogoCache.WithLogo(logo))
                }
            }
            // cachedLogos is on the right, so its entries win when an id appears in both maps.
            Resource.Success((restLogosMap + logosInfo.cachedLogos), Resource.Source.ACTIVE)
        } else Resource.Success(logosInfo.cachedLogos, Resource.Source.ACTIVE)
    }
}
