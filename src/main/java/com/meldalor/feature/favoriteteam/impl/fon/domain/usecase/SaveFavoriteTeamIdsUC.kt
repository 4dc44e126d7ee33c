/*
 * Forwards the selected team ids to the repository save and returns its Single unchanged; success
 * or failure arrives inside FallibleInstance with the id list.
 */
package com.meldalor.feature.favoriteteam.impl.fon.domain.usecase

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.feature.favoriteteam.api.domain.usecase.ISaveFavoriteTeamIdsUC
import com.meldalor.feature.favoriteteam.impl.fon.domain.repository.IFavoriteTeamsRepository

import io.reactivex.Single

import javax.inject.Inject

class SaveFavoriteTeamIdsUC @Inject constructor(
    private val favoriteTeamsRepository: IFavoriteTeamsRepository
): ISaveFavoriteTeamIdsUC {

    /**
     * The ids are passed as given, with no deduplication or checks here.
     */
    override fun save(selectedIds: List<Int>): Single<FallibleInstance<List<Int>>> =
        favoriteTeamsRepository.saveFavoriteTeamIds(selectedIds)
}
