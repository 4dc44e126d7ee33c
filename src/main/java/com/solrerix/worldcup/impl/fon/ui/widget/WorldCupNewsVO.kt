/*
 * Groups the news row's items; id defaults to one fixed value.
 */
package com.solrerix.worldcup.impl.fon.ui.widget

import com.meldalor.core.api.ui.vo.IViewObject

data class WorldCupNewsVO(
    val id: String = "world_cup_header",
    val items: List<IViewObject>
) : IViewObject
