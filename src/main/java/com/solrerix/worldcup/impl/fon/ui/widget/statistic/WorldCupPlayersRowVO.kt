/*
 * Pairs two optional players shown side by side in one row; either may be null.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.statistic

import com.meldalor.core.api.ui.vo.IViewObject

data class WorldCupPlayersRowVO(
    val playerLeft: WorldCupPlayerVO?,
    val playerRight: WorldCupPlayerVO?,
) : IViewObject
