/*
 * Scroll listener that changes a horizontal RecyclerView's height while it scrolls. On each scroll
 * it measures how far the first visible item has moved from its resting position, including
 * margins. It turns that distance into a fraction of the item's full width. It then moves the
 * height that fraction of the way from the first visible item's height to the last visible item's
 * height. The result is written straight into the RecyclerView's layout params.
 */
package com.meldalor.event.ui.recycler

import android.view.ViewGroup

import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.roundToInt

class RecyclerHorizontalSlideAnimation : RecyclerView.OnScrollListener() {

    // region Properties

    private val zeroMarginParams = ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    ).apply {
        setMargins(0, 0, 0, 0)
    }

    // endregion

    // region Public methods

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Other layout managers are ignored, but a vertical LinearLayoutManager fails with
        // IllegalStateException.
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        if (layoutManager.orientation != LinearLayoutManager.HORIZONTAL) {
            error("javaClass works only with horizontal orientation")
        }
        // Any missing position or unbound view leaves the height unchanged.
        val firstVisibleItemIndex = layoutManager.findFirstVisibleItemPosition()
            .run { if (this == RecyclerView.NO_POSITION) null else this }
            ?: return
        val firstVisibleItem = layoutManager.findViewByPosition(firstVisibleItemIndex)
            ?: return
        val lastVisibleItemIndex = layoutManager.findLastVisibleItemPosition()
            .run { if (this == RecyclerView.NO_POSITION) null else this }
            ?: return
        val lastVisibleItem = layoutManager.findViewByPosition(lastVisibleItemIndex)
            ?: return
        // When one item fills the view, there is nothing to move between, so the height stays as
        // it is.
        if (firstVisibleItem == lastVisibleItem) return
        // Items without margin params count as having zero margins.
        val firstVisibleItemParams = (firstVisibleItem.layoutParams as? ViewGroup.MarginLayoutParams)
            ?: zeroMarginParams
        val lastVisibleItemParams = (lastVisibleItem.layoutParams as? ViewGroup.MarginLayoutParams)
            ?: zeroMarginParams
        val firstVisibleItemHorizontalMargins = firstVisibleItemParams.leftMargin + firstVisibleItemParams.rightMargin
        val horizontalMovingDistance = (firstVisibleItem.width + firstVisibleItemHorizontalMargins).toFloat()
        // The left edge minus the left margin is negative once scrolling starts, so this gives the
        // pixels already scrolled past.
        val firstVisibleItemHorizontalMovedDistance = -(firstVisibleItem.left - firstVisibleItemParams.leftMargin)
        // The division is in float, so zero only short-circuits to an exact 0.
        val verticalMovingDistancePercent = if (firstVisibleItemHorizontalMovedDistance == 0) {
            0f
        } else {
            firstVisibleItemHorizontalMovedDistance / horizontalMovingDistance
        }
        val firstVisibleItemVerticalMargins = firstVisibleItemParams.topMargin + firstVisibleItemParams.bottomMargin
        val firstVisibleItemHeight = firstVisibleItem.height + firstVisibleItemVerticalMargins
        val lastVisibleItemVerticalMargins = lastVisibleItemParams.topMargin + lastVisibleItemParams.bottomMargin
        val lastVisibleItemHeight = lastVisibleItem.height + lastVisibleItemVerticalMargins
        // Example: width 300 with margins 10+10 gives 320; left -150 with margin 10 gives 160
        // moved, which is 0.5. Heights of 200 and 300 then give 200 + 50 = 250.
        val movedVerticalDistance = verticalMovingDistancePercent * (lastVisibleItemHeight - firstVisibleItemHeight)
        val newRecyclerHeight = firstVisibleItemHeight + movedVerticalDistance.roundToInt()
        recyclerView.updateLayoutParams<ViewGroup.LayoutParams> { height = newRecyclerHeight }
    }

    // endregion

}
