/*
 * Header view data: a title, plus an id that defaults to one fixed string.
 */
package com.solrerix.bets.impl.ui.widget.filter

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class BetTypeFilterHeaderVO(
    val id: String = "BetTypeHeaderVO",
    val title: IStringVO
): IViewObject
