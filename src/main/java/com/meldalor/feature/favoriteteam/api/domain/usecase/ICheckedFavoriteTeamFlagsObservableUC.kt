/*
 * Declares a contract that exposes a stream of image value objects, delivered as one list per
 * emission.
 */
package com.meldalor.feature.favoriteteam.api.domain.usecase

import com.solrerix.ui.core.common.vo.IImageVO

import io.reactivex.Observable

interface ICheckedFavoriteTeamFlagsObservableUC {
    val rxCheckedFavoriteTeamFlags: Observable<List<IImageVO>>
}
