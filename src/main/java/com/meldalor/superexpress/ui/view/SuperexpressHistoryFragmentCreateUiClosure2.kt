/*
 * Sets extra spacing for list items by the Epoxy model each holder is bound to: problem and
 * sign-in items get dip48 above, coupons get dip8 below, and a coupon that is the first item also
 * gets dip8 above.
 */
package com.meldalor.superexpress.ui.view

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyViewHolder
import com.meldalor.core.ui.holder.ProblemStateEpoxyModel
import com.meldalor.core.commons.ui.widget.decorator.InsetItemDecoration
import com.meldalor.superexpress.ui.holder.autobet.AutobetSignInRequiredEpoxyModel
import com.meldalor.superexpress.ui.holder.history.SuperexpressHistoryCouponEpoxyModel

class SuperexpressHistoryFragmentCreateUiClosure2(
        private val dip48: Int,
        private val dip8: Int
) : InsetItemDecoration() {

    override fun inset(viewHolder: RecyclerView.ViewHolder, rect: Rect, firstItem: Boolean, lastItem: Boolean, adapterPosition: Int) {
        // A holder that is not an EpoxyViewHolder yields a null model, so no branch matches and
        // the rect stays as given.
        when ((viewHolder as? EpoxyViewHolder)?.model) {
            is ProblemStateEpoxyModel -> rect.top = dip48
            is AutobetSignInRequiredEpoxyModel -> rect.top = dip48
            is SuperexpressHistoryCouponEpoxyModel -> {
                rect.bottom = dip8
                if (firstItem) {
                    rect.top = dip8
                }
            }
        }
    }
}
