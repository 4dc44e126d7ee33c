/*
 * Declares a contract that exposes the full list of FavoriteTeam values as an RxJava Observable
 * stream.
 */
package com.meldalor.feature.favoriteteam.api.domain.usecase

import com.meldalor.feature.favoriteteam.api.domain.model.FavoriteTeam

import io.reactivex.Observable

interface IAllFavoriteTeamsObservableUC {
    val rxAllFavoriteTeams: Observable<List<FavoriteTeam>>
}
