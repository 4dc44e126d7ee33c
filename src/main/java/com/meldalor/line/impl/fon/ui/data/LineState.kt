/*
 * Immutable screen state: discipline and item lists, plus optional markets, headers, selection and
 * scroll targets, where null means not set.
 */
package com.meldalor.line.impl.fon.ui.data

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.sportbook.api.event.CompositeMarketID
import com.meldalor.core.sportbook.commons.discipline.ui.vo.LineDisciplineVO
import com.meldalor.core.uikit.widgets.buttons.MarketVO

data class LineState(
    val disciplines: List<LineDisciplineVO>,
    val items: List<IViewObject>,
    val markets: List<MarketVO>? = null,
    val headers: List<IStringVO>? = null,
    val selectedMarketId: CompositeMarketID? = null,
    val toolbarScrollFlags: Int = 0,
    val scrollToDisciplinePosition: Int? = null,
    val scrollToItemPosition: Int? = null,
    val selectedTournament: Int? = null,
    val selectedDiscipline: Int? = null,
) {
    companion object {
        /**
         * This is a getter, so each access builds a new instance. Markets and headers start as
         * empty lists rather than null, while the other fields keep their null or zero defaults.
         */
        val default: LineState
            get() = LineState(
                emptyList(),
                emptyList(),
                emptyList(),
                emptyList(),
            )
    }
}
