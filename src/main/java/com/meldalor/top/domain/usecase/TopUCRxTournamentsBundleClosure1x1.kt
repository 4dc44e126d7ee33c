/*
 * Turns a tournament list into a Single of a Shown tournaments bundle. It asks
 * uc.topLogoRepository for logo URLs for those tournaments, then pairs the list, the first
 * tournament flagged isSelected (null if none) and the returned URLs.
 */
package com.meldalor.top.domain.usecase

import com.meldalor.top.ui.vo.TopTournamentVO
import com.meldalor.top.ui.vo.TopTournamentsBundle

import io.reactivex.Single
import io.reactivex.functions.Function

internal class TopUCRxTournamentsBundleClosure1x1(private val uc: TopUC) :
    Function<List<TopTournamentVO>, Single<TopTournamentsBundle.Shown>> {

    /**
     * The bundle is built only after the logo lookup succeeds; if the lookup errors, the returned
     * Single errors too.
     */
    override fun apply(tournaments: List<TopTournamentVO>) =
        uc.topLogoRepository.getLogoUrlByTournamentIds(tournaments).map { logoUrls ->
            TopTournamentsBundle.Shown(
                tournaments,
                tournaments.firstOrNull { tournament -> tournament.isSelected }, // TODO: think of completely safe null-safety
                logoUrls
            )
        }
}
