/*
 * Declares a contract that streams lists of FavoriteTeam models, parallel to the id-only and
 * image-only streams.
 */
package com.meldalor.feature.favoriteteam.api.domain.usecase

import com.meldalor.feature.favoriteteam.api.domain.model.FavoriteTeam

import io.reactivex.Observable

interface ICheckedFavoriteTeamsObservableUC {
    val rxCheckedFavoriteTeams: Observable<List<FavoriteTeam>>
}
