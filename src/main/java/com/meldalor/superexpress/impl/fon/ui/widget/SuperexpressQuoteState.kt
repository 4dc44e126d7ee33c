/*
 * Display data for one quote cell. SuperexpressQuoteWidget.acceptState reads the background color
 * and the three text values from it, and passes quoteID to the click callback.
 */
package com.meldalor.superexpress.impl.fon.ui.widget

import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.superexpress.impl.fon.domain.models.CompositeQuoteId
import com.meldalor.superexpress.impl.fon.domain.models.SuperexpressQuoteType

data class SuperexpressQuoteState(
    val id: String,
    val quoteID: CompositeQuoteId,
    val hasFlexParam: Boolean,
    val bookmakersPersentage: IStringVO,
    val quoteName: IStringVO,
    val poolPercentageTv: IStringVO,
    val backgroundColor: IColorVO,
    val type: SuperexpressQuoteType
)
