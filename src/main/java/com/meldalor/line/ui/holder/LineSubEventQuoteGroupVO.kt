/*
 * Row data with an id, the nested items shown and the row's opacity.
 */
package com.meldalor.line.ui.holder

import com.meldalor.android.ui.vo.IViewObject

data class LineSubEventQuoteGroupVO(
    val id: String,
    val items: List<IViewObject>,
    val alpha: Float
) : IViewObject
