/*
 * Adds a top inset of the dip48 pixel value above problem-state and auth-required Epoxy rows, and
 * makes no change to other rows.
 */
package com.meldalor.paymentsettings.ui.view.depositsettings

import android.graphics.Rect

import androidx.recyclerview.widget.RecyclerView

import com.airbnb.epoxy.EpoxyViewHolder
import com.meldalor.core.ui.holder.AuthRequiredEpoxyModel
import com.meldalor.core.ui.holder.ProblemStateEpoxyModel
import com.meldalor.core.commons.ui.widget.decorator.InsetItemDecoration

class DepositSettingsFragmentCreateUiDecoratorClosure internal constructor(private val dip48: Int) : InsetItemDecoration() {
    override fun inset(
        viewHolder: RecyclerView.ViewHolder,
        rect: Rect,
        firstItem: Boolean,
        lastItem: Boolean,
        adapterPosition: Int
    ) {
        // A holder that is not an EpoxyViewHolder gives a null model, which matches neither check,
        // so it gets no inset.
        val model = (viewHolder as? EpoxyViewHolder)?.model
        if (model is ProblemStateEpoxyModel || model is AuthRequiredEpoxyModel)
            rect.top = dip48
    }
}
