/*
 * Callback taking a thumb width and a bottom inset. It grows the item list's bottom padding by the
 * inset, then makes the coupon mode bar follow the filter widget's visibility. While the filter is
 * visible, the bar is sized to fit beside the picker; otherwise it matches its parent.
 */
package com.meldalor.line.ui.view

import android.view.View
import android.view.ViewGroup
import androidx.core.view.MarginLayoutParamsCompat
import androidx.core.view.updateLayoutParams
import com.meldalor.core.widget.callback.OnVisibilityChangedListener

internal class LineFragmentCreateUiClosure3(
    val fragment: LineFragment
) : (Int, Int) -> Unit {

    override fun invoke(thumbWidth: Int, bottomInset: Int) {
        // Adds bottomInset on top of the list's current bottom padding and keeps the other three
        // sides, so each further call adds the inset again.
        fragment.itemsRecyclerView.setPadding(
            fragment.itemsRecyclerView.paddingLeft,
            fragment.itemsRecyclerView.paddingTop,
            fragment.itemsRecyclerView.paddingRight,
            fragment.itemsRecyclerView.paddingBottom + bottomInset
        )
        // The listener keeps thumbWidth from this call but reads widths and margins each time
        // visibility changes, so it sees layout values as they are at that moment.
        fragment.lineFilterWidget.setOnVisibilityChangedListener(object : OnVisibilityChangedListener {

            override fun onVisibilityChanged(view: View, visibility: Int) {
                // While the filter is shown, the coupon bar takes the width left beside the picker
                fragment.couponModeBar.updateLayoutParams<ViewGroup.LayoutParams> {
                    width = if (visibility == View.VISIBLE) {
                        val selectorWidth = fragment.lineFilterWidget.width
                        // Room the picker takes is thumbWidth plus its start and end margins; null
                        // layout params, or params without margins, count as 0.
                        val pickerPadding = thumbWidth +
                                (fragment.lineFilterWidget.getPickerWidget().layoutParams
                                    ?.let { layoutParams ->
                                        if (layoutParams is ViewGroup.MarginLayoutParams) {
                                            MarginLayoutParamsCompat.getMarginStart(layoutParams)
                                        } else {
                                            0
                                        }
                                    } ?: 0) +
                                (fragment.lineFilterWidget.getPickerWidget().layoutParams
                                    ?.let { layoutParams ->
                                        if (layoutParams is ViewGroup.MarginLayoutParams) {
                                            MarginLayoutParamsCompat.getMarginEnd(layoutParams)
                                        } else {
                                            0
                                        }
                                    } ?: 0)
                        // Example: filter width 1000, thumbWidth 40, picker margins 16 and 16 and
                        // a coupon bar start margin of 8 give 1000 - 72 - 8 = 920 px.
                        selectorWidth - pickerPadding -
                                (fragment.couponModeBar.layoutParams
                                    ?.let { layoutParams ->
                                        if (layoutParams is ViewGroup.MarginLayoutParams) {
                                            MarginLayoutParamsCompat.getMarginStart(layoutParams)
                                        } else {
                                            0
                                        }
                                    } ?: 0)
                    } else {
                        // When the filter is not visible, the coupon bar fills its parent again.
                        ViewGroup.LayoutParams.MATCH_PARENT
                    }
                }

            }

        } , true)
    }
}
