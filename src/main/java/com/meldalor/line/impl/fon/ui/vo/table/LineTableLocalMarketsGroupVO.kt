/*
 * Groups a list of market view objects under a string id and an integer tournament id.
 */
package com.meldalor.line.impl.fon.ui.vo.table

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.uikit.widgets.buttons.MarketVO

data class LineTableLocalMarketsGroupVO(
    val id: String,
    val tournamentID: Int,
    val markets: List<MarketVO>
) : IViewObject
