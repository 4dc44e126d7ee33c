/*
 * Item decoration that zeroes each item's bottom, left and right insets and sets the top inset to
 * dip48 only for rows whose Epoxy model is a ProblemStateEpoxyModel.
 */
package com.meldalor.line.ui.view

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyViewHolder
import com.meldalor.core.ui.holder.ProblemStateEpoxyModel
import com.meldalor.core.commons.ui.widget.decorator.InsetItemDecoration

class LineFragmentCreateUiClosure2 internal constructor(
    val dip48: Int
) : InsetItemDecoration() {

    override fun inset(
        viewHolder: RecyclerView.ViewHolder,
        rect: Rect,
        firstItem: Boolean,
        lastItem: Boolean,
        adapterPosition: Int
    ) {
        rect.bottom = 0
        rect.left = 0
        rect.right = 0
        // For holders not made by Epoxy the as? cast gives null, so the check fails and top is
        // left untouched.
        val epoxyViewHolder = viewHolder as? EpoxyViewHolder
        if (epoxyViewHolder?.model is ProblemStateEpoxyModel) {
            rect.top = dip48
        }
    }
}
