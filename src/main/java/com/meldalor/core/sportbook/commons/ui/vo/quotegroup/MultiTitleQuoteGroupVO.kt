/*
 * View object that carries a multi-title quote group state of Quote items, a background resource
 * and a nullable outline, compared by value.
 */
package com.meldalor.core.sportbook.commons.ui.vo.quotegroup

import android.view.ViewOutlineProvider
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.sportbook.api.quote.domain.Quote
import com.meldalor.core.sportbook.api.quote.domain.QuoteGroupState

data class MultiTitleQuoteGroupVO(
    val id: String,
    val state: QuoteGroupState.MultiTitleQuoteGroup<Quote>,
    val backgroundRes: Int,
    val outline: ViewOutlineProvider?
) : IViewObject
