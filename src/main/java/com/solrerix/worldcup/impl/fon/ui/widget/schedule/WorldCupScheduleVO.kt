/*
 * Holds what the schedule widget shows: the filter state, a mixed list of row objects and an
 * optional stage subtitle.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.schedule

import com.solrerix.worldcup.impl.fon.ui.widget.WorldCupOverviewFilterVO
import com.meldalor.core.api.ui.vo.IViewObject

data class WorldCupScheduleVO(
    val filter: WorldCupOverviewFilterVO,
    val scheduleItems: List<IViewObject>,
    val stageSubtitle: String? = null
) : IViewObject
