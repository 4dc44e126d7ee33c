/*
 * Sets RecyclerView item insets from the Epoxy model bound to each holder. Every item starts with
 * dip16 on the left and right and nothing above or below. A when over the model type then adds
 * dip8 gaps or clears the side insets so some rows span the full width. firstItem, lastItem and
 * adapterPosition are not read, so spacing depends only on the model type.
 */
package com.meldalor.superexpress.tablet.ui.view

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyViewHolder
import com.meldalor.core.ui.holder.DividerWidget_
import com.meldalor.core.ui.holder.HeaderWithCounterEpoxyModel
import com.meldalor.core.ui.holder.ProblemStateEpoxyModel
import com.meldalor.core.commons.ui.widget.decorator.InsetItemDecoration
import com.meldalor.restriction.ui.holder.RestrictionEpoxyModel
import com.meldalor.superexpress.tablet.ui.holder.autobet.TabletAutobetHeaderViewModel
import com.meldalor.superexpress.tablet.ui.holder.autobet.TabletAutobetSwitcherViewModel
import com.meldalor.superexpress.tablet.ui.holder.bet.TabletSuperexpressBetEpoxyModel
import com.meldalor.superexpress.tablet.ui.holder.info.TabletSuperexpressEmptyInfoViewModel
import com.meldalor.superexpress.tablet.ui.holder.info.TabletSuperexpressInfoViewModel
import com.meldalor.superexpress.ui.holder.autobet.AutobetDrawEpoxyModel
import com.meldalor.superexpress.ui.holder.history.SuperexpressHistoryCouponEpoxyModel

/**
 * Applies per-item insets depending on the epoxy model type bound to the holder.
 */
class TabletSuperexpressContextFragmentCreateUiClosure(private val dip16: Int,
                                                       private val dip8: Int) : InsetItemDecoration() {

    override fun inset(viewHolder: RecyclerView.ViewHolder, rect: Rect, firstItem: Boolean, lastItem: Boolean, adapterPosition: Int) {
        // All four sides are written first, so each branch below changes only the sides that
        // differ. For example, with dip16 = 32 px and dip8 = 16 px, a bet row ends as 0 on every
        // side and a history coupon as 32, 0, 32, 16.
        rect.bottom = 0
        rect.left = dip16
        rect.right = dip16
        rect.top = 0

        // A holder that is not an EpoxyViewHolder yields null, which matches no branch and keeps
        // the default insets.
        val epoxyModel = (viewHolder as? EpoxyViewHolder)?.model

        when (epoxyModel) {
            is SuperexpressHistoryCouponEpoxyModel -> {
                rect.bottom = dip8
            }
            is TabletAutobetHeaderViewModel -> {
                // The autobet header is the only model given dip8 both above and below.
                rect.top = dip8
                rect.bottom = dip8
            }
            is AutobetDrawEpoxyModel -> {
                rect.top = dip8
            }
            is TabletAutobetSwitcherViewModel -> {
                rect.top = dip8
            }
            is DividerWidget_ -> {
                rect.left = 0
                rect.right = 0
            }
            is TabletSuperexpressBetEpoxyModel -> {
                rect.left = 0
                rect.right = 0
            }
            is TabletSuperexpressInfoViewModel -> {
                rect.top = dip8
            }
            is TabletSuperexpressEmptyInfoViewModel -> {
                rect.top = dip8
            }
            is ProblemStateEpoxyModel -> {
                rect.top = dip8
            }
            is HeaderWithCounterEpoxyModel -> {
                rect.bottom = dip8
            }
            is RestrictionEpoxyModel -> {
                // Restriction rows are the only ones with a dip16 top gap, and they also span the
                // full width.
                rect.top = dip16
                rect.left = 0
                rect.right = 0
            }
        }
    }
}
