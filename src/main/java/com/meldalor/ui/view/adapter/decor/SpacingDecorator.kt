package com.meldalor.ui.view.adapter.decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the items of a vertical list: [horizontalSpacing] on both sides of each item and
 * [verticalSpacing] above it; with [includeEdge] the last item gets the vertical spacing below it
 * too. The first [skipItems] items get no spacing.
 */
open class SpacingDecorator(
        private val horizontalSpacing: Int,
        private val verticalSpacing: Int,
        private val includeEdge: Boolean,
        private val skipItems: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || position < skipItems) return
        outRect.left = horizontalSpacing
        outRect.right = horizontalSpacing
        outRect.top = verticalSpacing
        if (includeEdge && position == state.itemCount - 1) {
            outRect.bottom = verticalSpacing
        }
    }
}
