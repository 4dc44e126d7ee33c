/*
 * Resizes a horizontal RecyclerView's height on each scroll callback so it moves smoothly between
 * the heights of the first and last visible items. It measures how far the first item, including
 * its horizontal margins, has scrolled past the start edge as a fraction of its full width. That
 * fraction is used to interpolate between the two items' heights, including their vertical
 * margins, and the result is written into the RecyclerView's layout params. Non-linear managers
 * are ignored, and a vertical LinearLayoutManager throws.
 */
package com.meldalor.event.impl.ui.recycler

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

/**
 * Слушатель прокрутки горизонтального [RecyclerView], который плавно меняет его высоту
 * от высоты первого видимого элемента к высоте последнего в зависимости от смещения.
 */
class RecyclerHorizontalSlideAnimation() : RecyclerView.OnScrollListener() {
    /**
     * Fallback for items whose layout params carry no margins, so their margins count as zero.
     */
    private val zeroMarginParams = ViewGroup.MarginLayoutParams(MATCH_PARENT, MATCH_PARENT).also {
        it.setMargins(0,0,0,0)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager
        val linearLayoutManager = (layoutManager as? LinearLayoutManager) ?: return

        if (linearLayoutManager.orientation != LinearLayoutManager.HORIZONTAL) {
            throw IllegalStateException("javaClass works only with horizontal orientation")
        }

        val positionOfFirstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition().takeIf { it != RecyclerView.NO_POSITION }
                ?: return

        val firstVisibleItem = linearLayoutManager.findViewByPosition(positionOfFirstVisibleItem)
                ?: return

        val positionOfLastVisibleItem = linearLayoutManager.findLastVisibleItemPosition().takeIf { it != RecyclerView.NO_POSITION }
                ?: return

        val lastVisibleItem = linearLayoutManager.findViewByPosition(positionOfLastVisibleItem)
                ?: return

        // With a single visible item there is nothing to interpolate, so the height is left
        // unchanged.
        if (firstVisibleItem === lastVisibleItem) {
            return
        }

        val firstVisibleItemMarginParams = (firstVisibleItem.layoutParams as? ViewGroup.MarginLayoutParams) ?: zeroMarginParams
        val lastVisibleItemMarginParams = (lastVisibleItem.layoutParams as? ViewGroup.MarginLayoutParams) ?: zeroMarginParams

        val width = (firstVisibleItem.width + firstVisibleItemMarginParams.run { leftMargin + rightMargin }).toFloat()

        // Example: an item 300 wide with margins of 10 and 10 has a full width of 320; at left =
        // -150 with leftMargin 10 the fraction is 160 / 320 = 0.5.
        val visiblePartPercent = (-(firstVisibleItem.left - firstVisibleItemMarginParams.leftMargin)).let {
            if (it == 0) 0F else (it / width)
        }

        val firstItemHeight = firstVisibleItem.height + firstVisibleItemMarginParams.run { topMargin + bottomMargin }
        val lastItemHeight = lastVisibleItem.height + lastVisibleItemMarginParams.run { topMargin + bottomMargin }

        // Example: a first height of 400, a last height of 600 and a fraction of 0.5 give 400 +
        // round(100) = 500.
        val diff = (lastItemHeight - firstItemHeight) * visiblePartPercent
        val height = firstItemHeight + diff.roundToInt()

        with(recyclerView) {
            // Assigning layoutParams back through the setter makes the view request a new layout
            // with the new height.
            layoutParams = layoutParams.apply {
                this.height = height
            }
        }
    }
}
