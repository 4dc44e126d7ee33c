package com.meldalor.ui.view.adapter.decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the items of a list: [vertical] between neighbouring items and [left]/[right] (both
 * [horizontal] unless given) at the sides of each item.
 *
 * With [justIntervalHorizontally] only the gaps between the items of a horizontal list are set (no
 * side spacing); with [isItemVertical] the gaps go between items stacked vertically whatever the
 * layout manager says; with [isReverse] (a reversed list) the gap goes below an item instead of
 * above it.
 */
class DipSpacer(
        private val horizontal: Int = 0,
        private val vertical: Int = 0,
        private val left: Int = horizontal,
        private val right: Int = horizontal,
        private val justIntervalHorizontally: Boolean = false,
        private val isItemVertical: Boolean = false,
        private val isReverse: Boolean = false
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val interval = if (position > 0) vertical else 0

        if (justIntervalHorizontally) {
            if (isReverse) outRect.right = interval else outRect.left = interval
            return
        }

        val horizontalList = !isItemVertical &&
                (parent.layoutManager as? LinearLayoutManager)?.orientation == LinearLayoutManager.HORIZONTAL
        if (horizontalList) {
            outRect.top = left
            outRect.bottom = right
            if (isReverse) outRect.right = interval else outRect.left = interval
        } else {
            outRect.left = left
            outRect.right = right
            if (isReverse) outRect.bottom = interval else outRect.top = interval
        }
    }
}
