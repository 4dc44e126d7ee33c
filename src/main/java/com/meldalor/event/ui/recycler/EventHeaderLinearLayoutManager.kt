/*
 * Lays items out in a horizontal row. When an offscreen page limit above zero is set, it asks
 * RecyclerView to lay out that many pages of extra space on each side, so neighbouring items are
 * ready before they scroll in. A page is the view's size along the current orientation, minus
 * padding. Predictive item animations are switched off.
 */
package com.meldalor.event.ui.recycler

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class EventHeaderLinearLayoutManager constructor(
    context: Context
) : LinearLayoutManager(context, HORIZONTAL, false) {

    // region Properties

    private var offscreenPageLimit = OFFSCREEN_PAGE_LIMIT_DEFAULT

    // endregion

    // region Public methods

    fun setOffscreenPageLimit(limit: Int) {
        // Negative limits are rejected, so the extra space computed below is never negative.
        if (limit < 0) throw IllegalArgumentException("Wrong limit value")
        offscreenPageLimit = limit
    }

    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        // Zero is the default, and it keeps LinearLayoutManager's own extra-space calculation.
        if (offscreenPageLimit == 0) {
            super.calculateExtraLayoutSpace(state, extraLayoutSpace)
            return
        }
        // Example: limit 2 on a 1080 px wide view with 20 px padding on each side gives 2 * 1040 =
        // 2080 px before and after.
        val value = offscreenPageLimit * getPageSize()
        extraLayoutSpace[0] = value
        extraLayoutSpace[1] = value
    }

    override fun supportsPredictiveItemAnimations() = false

    // endregion

    // region Private methods

    private fun getPageSize(): Int = if (orientation == HORIZONTAL) {
        width - paddingLeft - paddingRight
    } else {
        height - paddingTop - paddingBottom
    }

    // endregion

    // region Nested declarations

    companion object {
        private const val OFFSCREEN_PAGE_LIMIT_DEFAULT = 0
    }

    // endregion

}
