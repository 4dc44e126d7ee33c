/*
 * Holds the data for a players-list header: an id and a display title.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.statistic

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class WorldCupPlayersHeaderVO(
    val id: String,
    val title: IStringVO,
) : IViewObject
