/*
 * Carries the data for the outcomes-and-events header: a toolbar selection state, team filter
 * entries and the list of markets.
 */
package com.solrerix.worldcup.impl.fon.ui.widget

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.ui.widget.toolbarselect.ToolbarSelectVO
import com.meldalor.core.uikit.widgets.buttons.MarketVO

data class WorldCupOutcomesAndEventsHeaderVO(
    val toolbarSelectVO: ToolbarSelectVO,
    val teamFilters: List<IViewObject>,
    val markets: List<MarketVO>,
) : IViewObject
