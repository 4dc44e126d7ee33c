/*
 * Immutable chip state for MarketPickerWidget: the id reported on click, the label and the
 * selected flag.
 */
package com.meldalor.core.uikit.widgets.buttons

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.sportbook.api.event.CompositeMarketID

data class MarketVO(
    val id: CompositeMarketID,
    val name: IStringVO,
    val isSelected: Boolean
) : IViewObject
