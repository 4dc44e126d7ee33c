/*
 * Immutable view object for a discipline header: id, name, whether the title shows, its market
 * buttons and their display mode; data class equality compares all five fields.
 */
package com.meldalor.top.impl.fon.ui.vo

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.uikit.widgets.buttons.MarketVO
import com.meldalor.top.impl.fon.ui.data.TopDisciplineHeaderButtonsMode

data class TopDisciplineHeaderVO(
    val id: Int,
    val name: String,
    val shouldShowTitle: Boolean,
    val markets: List<MarketVO>,
    val topDisciplineHeaderButtonsMode: TopDisciplineHeaderButtonsMode
): IViewObject
