/*
 * Holds a group number and its display name for the group stage title row.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.groupstage

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class WorldCupOverviewGroupStageTitleVO(
    val group: Int,
    val name: IStringVO
) : IViewObject
