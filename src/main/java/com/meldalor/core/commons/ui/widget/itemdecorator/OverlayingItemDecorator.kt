/*
 * Draws an optional overlay over each attached RecyclerView child after the children themselves
 * are drawn. A child qualifies only if it has an Epoxy view holder with a bound model and valid
 * adapter and layout positions. For each such child, the DrawableFactory chooses a drawable, which
 * is then stretched over the child's bounds.
 */
package com.meldalor.core.commons.ui.widget.itemdecorator

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder

class OverlayingItemDecorator(
    private val drawableFactory: DrawableFactory
) : RecyclerView.ItemDecoration() {

    /**
     * One Rect is shared by every child and frame, and its values are overwritten before each use.
     */
    private val rect: Rect = Rect(0, 0, 0, 0)

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val view = parent.getChildAt(i)
            val viewHolder = parent.getChildViewHolder(view) as? EpoxyViewHolder ?: continue
            val model = viewHolder.model ?: continue
            val adapterPosition = parent.getChildAdapterPosition(view)
            // Children without a valid adapter or layout position get no overlay.
            if (adapterPosition == RecyclerView.NO_POSITION) continue
            val layoutPosition = parent.getChildLayoutPosition(view)
            if (layoutPosition == RecyclerView.NO_POSITION) continue
            // A null result means this child gets no overlay.
            val drawable = drawableFactory.getDrawable(
                adapterPosition,
                layoutPosition,
                view.height,
                view.width,
                model
            ) ?: continue

            // The view's left, top, right and bottom are relative to the parent, so margins and
            // decoration insets around the child are not covered.
            rect.set(view.left, view.top, view.right, view.bottom)
            drawable.bounds = rect
            drawable.draw(c)
        }
    }

    interface DrawableFactory {

        fun getDrawable(
            adapterPosition: Int,
            layoutPosition: Int,
            viewHolderHeight: Int,
            viewHolderWidth: Int,
            model: EpoxyModel<*>
        ): Drawable?
    }
}
