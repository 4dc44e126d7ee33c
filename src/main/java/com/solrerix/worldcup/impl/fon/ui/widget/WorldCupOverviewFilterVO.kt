/*
 * Holds the filter items to render, with a fixed default id.
 */
package com.solrerix.worldcup.impl.fon.ui.widget

import com.meldalor.core.api.ui.vo.IViewObject

data class WorldCupOverviewFilterVO(
    val id: String = "world_cup_overview_filter",
    val items: List<WorldCupOverviewFilterItemVO>,
) : IViewObject
