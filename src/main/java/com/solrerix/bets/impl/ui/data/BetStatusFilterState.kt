/*
 * Either no filter bar is shown, or one is shown with its view objects.
 */
package com.solrerix.bets.impl.ui.data

import com.meldalor.core.api.ui.vo.IViewObject

sealed class BetStatusFilterState {

    object Hidden : BetStatusFilterState()

    data class Shown(val filtersWithBalance: List<IViewObject>) : BetStatusFilterState()
}
