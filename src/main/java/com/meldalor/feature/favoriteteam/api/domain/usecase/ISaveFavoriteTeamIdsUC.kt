/*
 * Declares saving a list of selected team ids, answered once through a Single wrapping a
 * FallibleInstance of ids.
 */
package com.meldalor.feature.favoriteteam.api.domain.usecase

import com.meldalor.core.api.data.FallibleInstance

import io.reactivex.Single

interface ISaveFavoriteTeamIdsUC {
    fun save(selectedIds: List<Int>): Single<FallibleInstance<List<Int>>>
}
