/*
 * Item decoration that sets a top inset of dip48 pixels only on rows whose Epoxy model is a
 * ProblemStateEpoxyModel.
 */
package com.meldalor.superexpress.ui.view

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyViewHolder
import com.meldalor.core.ui.holder.ProblemStateEpoxyModel
import com.meldalor.core.commons.ui.widget.decorator.InsetItemDecoration

class SuperexpressOutcomesFragmentCreateUiClosure internal constructor(
    private val dip48: Int
) : InsetItemDecoration() {

    override fun inset(viewHolder: RecyclerView.ViewHolder, rect: Rect, isFirstItem: Boolean, isLastItem: Boolean, position: Int) {
        // A holder that is not an EpoxyViewHolder yields null here, so this override leaves its
        // rect unchanged.
        if ((viewHolder as? EpoxyViewHolder)?.model is ProblemStateEpoxyModel) {
            rect.top = dip48
        }
    }
}
