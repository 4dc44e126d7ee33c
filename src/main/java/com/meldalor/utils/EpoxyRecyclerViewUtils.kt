/*
 * Adds two item decorations to an Epoxy-backed RecyclerView. The first gives rows holding a
 * ProblemStateEpoxyModel a top inset. The second overlays a rounded, outlined rectangle on each
 * item whose model the caller's predicate accepts. The predicate is checked per model every time
 * the overlay decorator asks for a drawable, so one list can mix bordered and plain rows.
 */
package com.meldalor.utils

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

import androidx.recyclerview.widget.RecyclerView

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.meldalor.R
import com.meldalor.android.extension.dip
import com.meldalor.android.resource.ColorVO
import com.meldalor.core.ui.holder.ProblemStateEpoxyModel
import com.meldalor.core.commons.ui.widget.decorator.InsetItemDecoration
import com.meldalor.core.commons.ui.widget.itemdecorator.OverlayingItemDecorator

object EpoxyRecyclerViewUtils {

    fun addBorder(recyclerView: RecyclerView, needAddBorder: (EpoxyModel<*>) -> Boolean) {
        // Only holders that are EpoxyViewHolder with a ProblemStateEpoxyModel get the top inset;
        // for any other holder the safe-call chain yields null and rect is left as passed in.
        recyclerView.addItemDecoration(object : InsetItemDecoration() {
            override fun inset(
                    viewHolder: RecyclerView.ViewHolder,
                    rect: Rect,
                    firstItem: Boolean,
                    lastItem: Boolean,
                    adapterPosition: Int
            ) {
                (viewHolder as? EpoxyViewHolder)?.model.takeIf { it is ProblemStateEpoxyModel }
                        ?.run {
                            rect.top = recyclerView.context.dip(48)
                        }
            }
        })
        // Built once and returned for every matching item, so all bordered rows share this one
        // drawable instance; the transparent fill leaves only the stroke and rounded corners
        // visible.
        val border = GradientDrawable().apply {
            setColor(Color.TRANSPARENT)
            shape = GradientDrawable.RECTANGLE
            cornerRadius = recyclerView.context.dip(4).toFloat()
            setStroke(recyclerView.context.dip(1), ColorVO.Attribute(R.attr.color_500_a40).get(recyclerView.context))
        }
        recyclerView.addItemDecoration(
                OverlayingItemDecorator(object : OverlayingItemDecorator.DrawableFactory {
                    // Returning null draws no overlay for that item.
                    override fun getDrawable(
                            adapterPosition: Int,
                            layoutPosition: Int,
                            viewHolderHeight: Int,
                            viewHolderWidth: Int,
                            model: EpoxyModel<*>
                    ): Drawable? = if (needAddBorder.invoke(model)) border
                    else null
                })
        )
    }
}
