/*
 * Exposes the repository's stream of all favorite teams through IAllFavoriteTeamsObservableUC and
 * adds no mapping or scheduling of its own.
 */
package com.meldalor.feature.favoriteteam.impl.fon.domain.usecase

import com.meldalor.feature.favoriteteam.api.domain.model.FavoriteTeam
import com.meldalor.feature.favoriteteam.api.domain.usecase.IAllFavoriteTeamsObservableUC
import com.meldalor.feature.favoriteteam.impl.fon.domain.repository.IFavoriteTeamsRepository

import io.reactivex.Observable

import javax.inject.Inject

class AllFavoriteTeamsObservableUC @Inject constructor(
    private val favoriteTeamsRepository: IFavoriteTeamsRepository
): IAllFavoriteTeamsObservableUC {

    /**
     * Set once at construction, so every reader shares the Observable the repository returned
     * then.
     */
    override val rxAllFavoriteTeams: Observable<List<FavoriteTeam>> =
        favoriteTeamsRepository.rxAllFavoriteTeams
}
