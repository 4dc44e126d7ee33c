/*
 * Lays out items in a line, horizontal by default, and forces the list's height to the measured
 * width divided by an aspect ratio. Auto-measure is turned off so that RecyclerView calls the
 * onMeasure override, which swaps in the derived exact height spec. Horizontal scrolling can be
 * toggled at runtime.
 */
package com.meldalor.event.tablet.ui.widget

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A [LinearLayoutManager] whose height is derived from the available width and an aspect ratio.
 */
class FloatingEventLinearLayoutManager(
    context: Context,
    orientation: Int = RecyclerView.HORIZONTAL,
    reverseLayout: Boolean = false
) : LinearLayoutManager(context, orientation, reverseLayout) {

    // -- attributes ---------------------------------------------------------------------------------------------------

    private var isHorizontalScrollEnabled: Boolean = true
    /**
     * Written as 16 / 9.0 so the division is done in floating point, giving about 1.78; 16 / 9
     * would be integer division and give 1.
     */
    private var aspectRatio: Double = 16 / 9.0

    // -- public methods -----------------------------------------------------------------------------------------------

    fun setHorizontalScrollEnabled(isEnabled: Boolean) {
        isHorizontalScrollEnabled = isEnabled
    }

    fun setAspectRatio(value: Double) {
        // Zero is ignored because width / 0.0 in onMeasure would give Infinity.
        if (value == 0.0) return

        aspectRatio = value
        // Triggers a new measure pass so the height follows the new ratio.
        requestLayout()
    }

    // -- override methods ---------------------------------------------------------------------------------------------

    override fun canScrollHorizontally(): Boolean {
        return isHorizontalScrollEnabled
    }

    override fun onMeasure(recycler: RecyclerView.Recycler, state: RecyclerView.State, widthSpec: Int, heightSpec: Int) {
        val widthLayout = View.MeasureSpec.getSize(widthSpec)
        // For example, a width of 1600 with ratio 16/9 gives an exact height of 900.
        val parameterHeightSpec = View.MeasureSpec.makeMeasureSpec((widthLayout / aspectRatio).toInt(), View.MeasureSpec.EXACTLY)

        super.onMeasure(recycler, state, widthSpec, parameterHeightSpec)
    }

    /**
     * Returning false makes RecyclerView call the onMeasure override above.
     */
    override fun isAutoMeasureEnabled(): Boolean {
        return false
    }

    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }

}
