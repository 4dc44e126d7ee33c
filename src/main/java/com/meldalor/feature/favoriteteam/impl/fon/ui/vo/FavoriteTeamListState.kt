/*
 * Screen state for the favorite-team list, which is either a list of loaded items, loading, or an
 * error with its problem description.
 */
package com.meldalor.feature.favoriteteam.impl.fon.ui.vo

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.ProblemStateVO

sealed class FavoriteTeamListState : IViewObject {

    data class Data(val items: List<IViewObject>) : FavoriteTeamListState()

    object Loading : FavoriteTeamListState()

    data class Error(val error: ProblemStateVO) : FavoriteTeamListState()

}
