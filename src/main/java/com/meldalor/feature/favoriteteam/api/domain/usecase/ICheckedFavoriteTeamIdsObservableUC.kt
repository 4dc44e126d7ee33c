package com.meldalor.feature.favoriteteam.api.domain.usecase

import io.reactivex.Observable

/**
 * Emits only the ids of the teams currently checked.
 */
interface ICheckedFavoriteTeamIdsObservableUC {
    fun getRxCheckedFavoriteTeamIds(): Observable<List<Int>>
}
