/*
 * Declares a contract that streams lists of integer team ids through RxJava.
 */
package com.meldalor.feature.favoriteteam.api.domain.usecase

import io.reactivex.Observable

interface ICheckedFavoriteTeamIdsObservableUC {
    val rxCheckedFavoriteTeamIds: Observable<List<Int>>
}
