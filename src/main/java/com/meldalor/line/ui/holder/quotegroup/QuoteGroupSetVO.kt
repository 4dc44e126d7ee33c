/*
 * Data for a quote group set row: its child view objects and the alpha for the list.
 */
package com.meldalor.line.ui.holder.quotegroup

import com.meldalor.android.ui.vo.IViewObject

data class QuoteGroupSetVO(
    val id: String,
    val items: List<IViewObject>,
    val alpha: Float
) : IViewObject
