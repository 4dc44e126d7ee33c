/*
 * Sets the left, right and bottom insets of every item to zero, and sets the top inset to dip48
 * only for items backed by a ProblemStateEpoxyModel.
 */
package com.meldalor.subscription.ui.view

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyViewHolder
import com.meldalor.core.ui.holder.ProblemStateEpoxyModel
import com.meldalor.core.commons.ui.widget.decorator.InsetItemDecoration

class EventSubscriptionFragmentCreateUiClosure3(private val dip48: Int) : InsetItemDecoration() {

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
        // A holder that is not an EpoxyViewHolder fails the safe cast, so its rect.top is left
        // untouched.
        if ((viewHolder as? EpoxyViewHolder)?.model is ProblemStateEpoxyModel)
            rect.top = dip48
    }
}
