/*
 * Exposes the repository's stream of checked favorite team ids through
 * ICheckedFavoriteTeamIdsObservableUC and does not change the stream.
 */
package com.meldalor.feature.favoriteteam.impl.fon.domain.usecase

import com.meldalor.feature.favoriteteam.api.domain.usecase.ICheckedFavoriteTeamIdsObservableUC
import com.meldalor.feature.favoriteteam.impl.fon.domain.repository.IFavoriteTeamsRepository

import io.reactivex.Observable

import javax.inject.Inject

class CheckedFavoriteTeamIdsObservableUC @Inject constructor(
    private val favoriteTeamsRepository: IFavoriteTeamsRepository
): ICheckedFavoriteTeamIdsObservableUC {

    /**
     * Holds the Observable the repository returned when this use case was built.
     */
    override val rxCheckedFavoriteTeamIds: Observable<List<Int>> =
        favoriteTeamsRepository.rxCheckedFavoriteTeamIds
}
