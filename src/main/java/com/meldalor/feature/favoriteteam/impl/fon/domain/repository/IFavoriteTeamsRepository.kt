/*
 * Contract for favorite team data. It offers streams of all teams, the checked teams, their ids
 * and flag images, a snapshot of the checked teams, a sync and a save that returns ids wrapped in
 * FallibleInstance.
 */
package com.meldalor.feature.favoriteteam.impl.fon.domain.repository

import com.solrerix.ui.core.common.vo.IImageVO
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.feature.favoriteteam.api.domain.model.FavoriteTeam

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface IFavoriteTeamsRepository {

    val rxAllFavoriteTeams: Observable<List<FavoriteTeam>>

    val rxCheckedFavoriteTeamIds: Observable<List<Int>>

    val rxCheckedFavoriteTeams: Observable<List<FavoriteTeam>>

    val rxCheckedFavoriteTeamFlags: Observable<List<IImageVO>>

    val checkedFavoriteTeams: List<FavoriteTeam>

    fun syncAllFavoriteTeams(): Completable

    fun saveFavoriteTeamIds(ids: List<Int>): Single<FallibleInstance<List<Int>>>

    /**
     * Moves the loader index along; FavoriteFlagLoaderProvider reads the index to pick an entry of
     * checkedFavoriteTeams.
     */
    fun incrementFavoriteTeamForLoaderIndex()

    val favoriteTeamForLoaderIndex: Int?
}
