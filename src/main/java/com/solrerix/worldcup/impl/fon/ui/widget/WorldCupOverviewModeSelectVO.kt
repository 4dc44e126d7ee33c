/*
 * Holds the ordered mode tabs to render, with a fixed default id.
 */
package com.solrerix.worldcup.impl.fon.ui.widget

import com.meldalor.core.api.ui.vo.IViewObject

data class WorldCupOverviewModeSelectVO(
    val id: String = "general_info_selector",
    val items: List<WorldCupOverviewModeSelectItemVO>,
) : IViewObject
