/*
 * Immutable data for one multi-title quote group row: its id, the widget state, a drawable
 * resource used as the row's foreground, and an optional outline provider.
 */
package com.meldalor.line.ui.holder.quotegroup

import android.view.ViewOutlineProvider

import androidx.annotation.DrawableRes

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.data.vo.QuoteVO
import com.meldalor.line.ui.vo.QuoteGroupState

data class MultiTitleQuoteGroupVO(
    val id: String,
    val state: QuoteGroupState.MultiTitleQuoteGroup<QuoteVO>,
    @DrawableRes val backgroundRes: Int,
    val outline: ViewOutlineProvider?
) : IViewObject
