/*
 * Resolves tournament logos after a cache lookup. When nothing is missing, it emits the cached map
 * at once. Otherwise it requests only the missing ids from the network handle and maps the reply
 * with LogoRepositoryGetLogosByTournamentIdsClosure2x1, which gets this object and the lookup
 * info.
 */
package com.meldalor.line.domain.repository.logos

import com.meldalor.data.resource.Resource
import com.meldalor.sdk.line.logos.TournamentLogo

import io.reactivex.Single
import io.reactivex.functions.Function

internal class LogoRepositoryGetLogosByTournamentIdsClosure2(val repository: LogoRepository, val tournamentIds: Collection<Int>) :
    Function<LogoRepository.TournamentLogosInfo, Single<Resource<Map<Int, TournamentLogo>>>> {

    override fun apply(logosInfo: LogoRepository.TournamentLogosInfo): Single<Resource<Map<Int, TournamentLogo>>> =
        if (logosInfo.missingLogos.isEmpty()) {
            Single.just(Resource.Success(logosInfo.cachedLogos, Resource.Source.ACTIVE))
        } else {
            // A request error becomes a Resource.Failure item, so the returned Single does not
            // itself fail.
            repository.lineMobileHandle.logosByTournamentIds(logosInfo.missingLogos)
                .map(LogoRepositoryGetLogosByTournamentIdsClosure2x1(this, logosInfo))
                .onErrorReturn { Resource.Failure(it) }
        }
}
