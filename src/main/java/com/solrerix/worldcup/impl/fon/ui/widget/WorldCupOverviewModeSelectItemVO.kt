/*
 * Describes one mode tab: its title, whether it is selected, and the overview type it stands for.
 */
package com.solrerix.worldcup.impl.fon.ui.widget

import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.worldcup.api.domain.model.WorldCupOverviewType
import com.meldalor.core.api.ui.vo.IViewObject

data class WorldCupOverviewModeSelectItemVO(
    val id: String,
    val title: IStringVO,
    val isSelected: Boolean,
    val mode: WorldCupOverviewType,
) : IViewObject
