/*
 * Describes one statistics timeline row: a required time label plus an optional player name and
 * event icon for each side.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.statistic

import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class WorldCupStatisticsRowVO(
    val time: IStringVO,
    val playerNameLeft: IStringVO?,
    val eventIconLeft: IImageVO?,
    val playerNameRight: IStringVO?,
    val eventIconRight: IImageVO?,
) : IViewObject
