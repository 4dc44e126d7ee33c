/*
 * Carries nothing but a fixed default id for the pre-header item.
 */
package com.solrerix.worldcup.impl.fon.ui.widget

import com.meldalor.core.api.ui.vo.IViewObject

data class WorldCupOutcomesAndEventsPreHeaderVO(
    val id: String = "WorldCupOutcomesAndEventsPreHeaderVO",
) : IViewObject
