/*
 * Resolves logo URLs for top tournaments and caches the outcome per tournament id.
 * getLogoUrlByTournamentIds answers from the cache where it can and asks ILogoRepository only
 * about ids it has not resolved yet. For each of those it prefers the tournament's own medium
 * logo, then the medium flag URL that IFlagsRepository holds for the tournament's region, and
 * otherwise records that no logo exists. The returned Single merges cached and newly resolved
 * logos, and tournaments without a logo are left out of the map.
 */
package com.meldalor.top.domain.repository

import com.meldalor.data.resource.Resource
import com.meldalor.line.domain.repository.logos.ILogoRepository
import com.meldalor.top.ui.vo.TopTournamentLogo
import com.meldalor.top.ui.vo.TopTournamentVO
import io.reactivex.Single

class TopLogoRepository(
    private val logoRepository: ILogoRepository,
    private val flagsRepository: IFlagsRepository,
    private val staticUrl: String
) {

    /**
     * Absent lets the cache remember a tournament that has no logo, as distinct from one never
     * looked up, which has no key at all.
     */
    private sealed class LogoState {
        object Absent : LogoState()
        data class Present(val logo: TopTournamentLogo) : LogoState()
    }

    /**
     * Keyed by tournament id. Entries are only ever added, so an id resolved once is not requested
     * again.
     */
    private val logoCache: MutableMap<Int, LogoState> = mutableMapOf()

    fun getLogoUrlByTournamentIds(tournaments: Collection<TopTournamentVO>): Single<Map<Int, TopTournamentLogo>> {
        val result = mutableMapOf<Int, TopTournamentLogo>()

        val missingTournaments = mutableSetOf<TopTournamentVO>()

        for (tournament in tournaments) {
            val logoState = logoCache[tournament.id]

            if (logoState == null) {
                missingTournaments.add(tournament)
            } else if (logoState is LogoState.Present) {
                result[tournament.id] = logoState.logo
            }
        }

        // When every tournament is already cached, the logo service is not called at all.
        if (missingTournaments.isEmpty()) {
            return Single.just(result)
        }

        // On a non-Success resource nothing is cached, so those ids are requested again on the
        // next call and only the cached part is returned.
        return logoRepository.getLogosByTournamentIds(missingTournaments.map(TopTournamentVO::id))
            .map { resource ->
                val moreResult: Map<Int, TopTournamentLogo> = if (resource is Resource.Success) {

                    val moreLogoResult = mutableMapOf<Int, TopTournamentLogo>()

                    for (vo in missingTournaments) {
                        val logo = resource.data[vo.id]

                        // Если есть оригинальное лого по идентификатору турнира -> используем его
                        val logoUrl = createFullUrl(logo?.logoMedium)
                        // A medium logo that is absent or an SVG yields null here and falls
                        // through to the flag lookup.
                        if (logoUrl != null) {
                            logoCache[vo.id] = LogoState.Present(TopTournamentLogo.Original(logoUrl))
                            moreLogoResult[vo.id] = TopTournamentLogo.Original(logoUrl)
                            continue
                        }

                        // Если нет оригинального лого -> пробуем использовать лого страны
                        val flagLogoUrl = vo.regionId
                            ?.let { regionId ->
                                flagsRepository.getFlagByRegionId(regionId.toString())?.logoMediumUrl
                            }

                        if (flagLogoUrl != null) {
                            logoCache[vo.id] = LogoState.Present(TopTournamentLogo.Flag(flagLogoUrl))
                            moreLogoResult[vo.id] = TopTournamentLogo.Flag(flagLogoUrl)
                        } else {
                            // Cached as Absent so later calls neither refetch the tournament nor
                            // return an entry for it.
                            logoCache[vo.id] = LogoState.Absent
                        }
                    }

                    moreLogoResult
                } else {
                    emptyMap()
                }

                // Keys cannot collide, because the missing ids were by construction not in result.
                result + moreResult
            }
    }

    /**
     * Same joining rules as in FlagsRepository: one slash between staticUrl and the path, and null
     * for a null or SVG path.
     */
    private fun createFullUrl(relativeUrl: String?): String? {
        return when {
            relativeUrl == null -> null
            relativeUrl.endsWith(".svg") -> null
            relativeUrl.startsWith("/") -> {
                if (staticUrl.endsWith("/")) {
                    staticUrl + relativeUrl.substring(1)
                } else {
                    staticUrl + relativeUrl
                }
            }
            else -> staticUrl.removeSuffix("/") + "/" + relativeUrl
        }
    }
}
