/*
 * Holds one trainers row: an id plus an optional trainer name and flag image for each of the left
 * and right sides.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.statistic

import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class WorldCupTrainersRowVO(
    val id: String,
    val trainerNameLeft: IStringVO?,
    val trainerNameRight: IStringVO?,
    val flagLeft: IImageVO?,
    val flagRight: IImageVO?,
) : IViewObject
