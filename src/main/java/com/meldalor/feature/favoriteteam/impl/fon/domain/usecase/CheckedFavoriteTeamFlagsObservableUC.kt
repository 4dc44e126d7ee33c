/*
 * Passes the repository's stream of flag images for the checked favorite teams through
 * ICheckedFavoriteTeamFlagsObservableUC, so callers need not depend on the repository.
 */
package com.meldalor.feature.favoriteteam.impl.fon.domain.usecase

import com.solrerix.ui.core.common.vo.IImageVO
import com.meldalor.feature.favoriteteam.api.domain.usecase.ICheckedFavoriteTeamFlagsObservableUC
import com.meldalor.feature.favoriteteam.impl.fon.domain.repository.IFavoriteTeamsRepository

import io.reactivex.Observable

import javax.inject.Inject

class CheckedFavoriteTeamFlagsObservableUC @Inject constructor(
    private val favoriteTeamsRepository: IFavoriteTeamsRepository
): ICheckedFavoriteTeamFlagsObservableUC {

    /**
     * Captured at construction; the repository property is not read again afterwards.
     */
    override val rxCheckedFavoriteTeamFlags: Observable<List<IImageVO>> =
        favoriteTeamsRepository.rxCheckedFavoriteTeamFlags
}
