/*
 * View data for the main quote card: an id, an alpha, and title and quote lists paired by index.
 */
package com.meldalor.event.ui.holder.eventquote.mainquotes

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.widget.QuoteWidgetState
import com.meldalor.core.vo.StringVO
import com.meldalor.data.vo.QuoteVO

data class EventFullMainQuoteVO(
        val id: String,
        val alpha: Float,
        val titles: List<StringVO>,
        val quotes: List<QuoteWidgetState<QuoteVO>>
) : IViewObject
