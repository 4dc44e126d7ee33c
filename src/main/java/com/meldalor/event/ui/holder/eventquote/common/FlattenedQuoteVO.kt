/*
 * Holds one flattened quote row's data: its id, its draw opacity, and the widget items it shows.
 */
package com.meldalor.event.ui.holder.eventquote.common

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.data.vo.QuoteVO
import com.meldalor.event.ui.widget.quotelist.FlattenedQuoteWidgetItem

data class FlattenedQuoteVO(
    val id: String,
    val alpha: Float,
    val state: List<FlattenedQuoteWidgetItem<QuoteVO>>
) : IViewObject
