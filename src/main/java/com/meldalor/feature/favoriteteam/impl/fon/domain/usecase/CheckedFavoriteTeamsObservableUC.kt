/*
 * Passes the repository's stream of checked favorite teams through
 * ICheckedFavoriteTeamsObservableUC, with no filtering, mapping or threading added here.
 */
package com.meldalor.feature.favoriteteam.impl.fon.domain.usecase

import com.meldalor.feature.favoriteteam.api.domain.model.FavoriteTeam
import com.meldalor.feature.favoriteteam.api.domain.usecase.ICheckedFavoriteTeamsObservableUC
import com.meldalor.feature.favoriteteam.impl.fon.domain.repository.IFavoriteTeamsRepository

import io.reactivex.Observable

import javax.inject.Inject

class CheckedFavoriteTeamsObservableUC @Inject constructor(
    private val favoriteTeamsRepository: IFavoriteTeamsRepository
): ICheckedFavoriteTeamsObservableUC {

    /**
     * Read from the repository once at construction and shared by every subscriber.
     */
    override val rxCheckedFavoriteTeams: Observable<List<FavoriteTeam>> =
        favoriteTeamsRepository.rxCheckedFavoriteTeams
}
