package com.meldalor.core.commons.ui.widget.decorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Lets a subclass set each item's insets knowing whether it is the first or the last item.
 */
abstract class InsetItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Items being removed have no adapter position and get no insets.
        if (position == RecyclerView.NO_POSITION) return
        inset(parent.getChildViewHolder(view), outRect, position == 0, position == state.itemCount - 1, position)
    }

    open fun inset(viewHolder: RecyclerView.ViewHolder, rect: Rect, firstItem: Boolean, lastItem: Boolean, adapterPosition: Int) {}
}
