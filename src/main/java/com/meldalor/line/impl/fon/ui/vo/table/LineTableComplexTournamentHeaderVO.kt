/*
 * Holds a tournament header for a table, with an optional list of markets and a sticky flag.
 */
package com.meldalor.line.impl.fon.ui.vo.table

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.uikit.widgets.buttons.MarketVO
import com.meldalor.line.impl.fon.ui.vo.LineTournamentVO

/**
 * When omitted, markets defaults to null and isStickyHeader defaults to true.
 */
data class LineTableComplexTournamentHeaderVO(
    val tournament: LineTournamentVO,
    val markets: List<MarketVO>? = null,
    val isStickyHeader: Boolean = true
) : IViewObject
