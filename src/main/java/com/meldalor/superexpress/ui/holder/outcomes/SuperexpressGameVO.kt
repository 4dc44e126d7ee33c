/*
 * Immutable view object for one game row, holding its id, position, team labels, start time,
 * optional outcome percentages and three outcome selection flags.
 */
package com.meldalor.superexpress.ui.holder.outcomes

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.vo.StringVO

data class SuperexpressGameVO(
    val id: String,
    val position: Int,
    val team1: StringVO,
    val team2: StringVO?,
    val startTime: StringVO,
    val win1Percent: StringVO?,
    val drawPercent: StringVO?,
    val win2Percent: StringVO?,
    val isWin1Selected: Boolean,
    val isDrawSelected: Boolean,
    val isWin2Selected: Boolean
) : IViewObject
