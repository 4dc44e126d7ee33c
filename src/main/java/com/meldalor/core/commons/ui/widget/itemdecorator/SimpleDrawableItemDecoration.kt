/*
 * Draws drawables along the top and bottom edges of each attached RecyclerView child. Each
 * drawable spans the parent's width minus its horizontal padding. Every child is visited together
 * with its previous and next attached neighbours. Their Epoxy models are passed to an
 * IDrawableProvider, which decides for each edge whether anything is drawn. SimpleDrawableProvider
 * draws one drawable between neighbouring items and, optionally, before the first and after the
 * last one.
 */
package com.meldalor.core.commons.ui.widget.itemdecorator

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder

class SimpleDrawableItemDecoration(
    @RecyclerView.Orientation
    private val orientation: Int,
    private val drawableProvider: IDrawableProvider
) : RecyclerView.ItemDecoration() {

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Each child together with its neighbours; null stands for the list edges
        ((sequenceOf(null) + parent.children + sequenceOf(null))
            .windowed(3))
            .forEach { triple ->
                val (prevView, view, nextView) = triple
                // The middle element of each window is always a real child, because the null pads
                // sit only at the two ends. With no children, windowed(3) yields no window at all,
                // and one child yields exactly one window.
                view!!
                val viewHolder = parent.getChildViewHolder(view) as? EpoxyViewHolder ?: return@forEach
                val model = viewHolder.model ?: return@forEach

                val adapterPosition = parent.getChildAdapterPosition(view)
                if (adapterPosition == RecyclerView.NO_POSITION) return@forEach
                val layoutPosition = parent.getChildLayoutPosition(view)
                if (layoutPosition == RecyclerView.NO_POSITION) return@forEach

                // A neighbour model is null both at the list edges and when that neighbour has no
                // Epoxy holder or bound model, so providers see these cases the same way.
                val prevModel = (prevView?.let(parent::getChildViewHolder) as? EpoxyViewHolder)?.model
                val nextModel = (nextView?.let(parent::getChildViewHolder) as? EpoxyViewHolder)?.model

                val drawableTop = drawableProvider.getTopDrawable(adapterPosition, layoutPosition, model, prevModel, nextModel)
                val drawableBottom = drawableProvider.getBottomDrawable(adapterPosition, layoutPosition, model, prevModel, nextModel)
                draw(drawableTop, drawableBottom, parent, view, c)
            }
    }

    /**
     * Each drawable runs horizontally from the parent's left padding to its width minus right
     * padding, and its height is the drawable's intrinsic height.
     */
    private fun draw(
        drawableTop: Drawable?,
        drawableBottom: Drawable?,
        parent: View,
        child: View,
        canvas: Canvas
    ) {
        if (drawableTop != null) {
            val paddingStart = parent.paddingLeft
            val paddingEnd = parent.width - parent.paddingRight
            val layoutParams = child.layoutParams as RecyclerView.LayoutParams
            // The top drawable starts at the child's top plus its top margin, e.g. top 100 with
            // margin 8 puts it at y 108.
            val top = child.top + layoutParams.topMargin
            drawableTop.setBounds(paddingStart, top,
                paddingEnd, top + drawableTop.intrinsicHeight)
            drawableTop.draw(canvas)
        }
        if (drawableBottom != null) {
            val paddingStart = parent.paddingLeft
            val paddingEnd = parent.width - parent.paddingRight
            val layoutParams = child.layoutParams as RecyclerView.LayoutParams
            // The drawable's bottom edge lands on child.bottom plus bottomMargin, e.g. bottom 300,
            // margin 8 and height 2 give top 306 and bottom 308.
            val top = child.bottom - drawableBottom.intrinsicHeight + layoutParams.bottomMargin
            drawableBottom.setBounds(paddingStart, top,
                paddingEnd, top + drawableBottom.intrinsicHeight)
            drawableBottom.draw(canvas)
        }
    }

    interface IDrawableProvider {
        fun getTopDrawable(
            adapterPosition: Int,
            layoutPosition: Int,
            model: EpoxyModel<*>,
            prevModel: EpoxyModel<*>?,
            nextModel: EpoxyModel<*>?
        ): Drawable?

        fun getBottomDrawable(
            adapterPosition: Int,
            layoutPosition: Int,
            model: EpoxyModel<*>,
            prevModel: EpoxyModel<*>?,
            nextModel: EpoxyModel<*>?
        ): Drawable?
    }

    class SimpleDrawableProvider(
        private val drawable: Drawable,
        private val drawBeforeFirst: Boolean = false,
        private val drawAfterLast: Boolean = false
    ) : IDrawableProvider {

        override fun getTopDrawable(
            adapterPosition: Int,
            layoutPosition: Int,
            model: EpoxyModel<*>,
            prevModel: EpoxyModel<*>?,
            nextModel: EpoxyModel<*>?
        ): Drawable? {
            // The top drawable appears only above the first attached child, which is not
            // necessarily the first adapter item, and only when drawBeforeFirst is set.
            return if (prevModel == null && drawBeforeFirst) drawable else null
        }

        override fun getBottomDrawable(
            adapterPosition: Int,
            layoutPosition: Int,
            model: EpoxyModel<*>,
            prevModel: EpoxyModel<*>?,
            nextModel: EpoxyModel<*>?
        ): Drawable? {
            // The bottom drawable goes under every child that is followed by an attached child
            // with a model, which places it between neighbours. Under the last attached child it
            // appears only when drawAfterLast is set.
            return if (nextModel != null || drawAfterLast) drawable else null
        }
    }
}
