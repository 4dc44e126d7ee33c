/*
 * Holds the read-only display data for one event row of a special table, and as a data class it
 * compares every field for equality.
 */
package com.meldalor.line.impl.fon.ui.vo.table

import com.solrerix.ui.core.common.vo.IImageVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.line.impl.fon.ui.data.LineTableQuoteState

data class LineSpecialTableEventVO(
    val id: String,
    val name: String,
    val countryFlag: IImageVO?,
    val namePrefix: String?,
    val quoteState: LineTableQuoteState
) : IViewObject
