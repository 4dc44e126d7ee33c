/*
 * Immutable input for SingleTitleQuoteGroupEpoxyModel: the group state, a drawable resource set as
 * the row foreground, and a nullable outline provider applied to the widget.
 */
package com.meldalor.line.ui.holder.quotegroup

import android.view.ViewOutlineProvider

import androidx.annotation.DrawableRes

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.data.vo.QuoteVO
import com.meldalor.line.ui.vo.QuoteGroupState

data class SingleTitleQuoteGroupVO(
    val id: String,
    val state: QuoteGroupState.SingleTitleQuoteGroup<QuoteVO>,
    @DrawableRes val backgroundRes: Int,
    val outline: ViewOutlineProvider?
) : IViewObject
