/*
 * Holds the groups that the group stage widget renders, in display order.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.groupstage

import com.meldalor.core.api.ui.vo.IViewObject

data class WorldCupOverviewGroupStageVO(val groups: List<WorldCupOverviewGroupStageGroupVO>) : IViewObject
