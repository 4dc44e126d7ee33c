/*
 * Delegates to the repository sync of all favorite teams and returns its Completable untouched, so
 * the caller handles subscription and errors.
 */
package com.meldalor.feature.favoriteteam.impl.fon.domain.usecase

import com.meldalor.feature.favoriteteam.api.domain.usecase.ISyncFavoriteTeamsUC
import com.meldalor.feature.favoriteteam.impl.fon.domain.repository.IFavoriteTeamsRepository

import io.reactivex.Completable

import javax.inject.Inject

class SyncFavoriteTeamsUC @Inject constructor(
    private val favoriteTeamsRepository: IFavoriteTeamsRepository
): ISyncFavoriteTeamsUC {

    override fun sync(): Completable = favoriteTeamsRepository.syncAllFavoriteTeams()
}
