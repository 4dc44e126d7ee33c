/*
 * Holds a category together with its text view, guideline and pixel size bounds.
 */
package com.meldalor.core.uikit.widgets.categoryslidepicker.internal.data

import androidx.constraintlayout.widget.Guideline
import com.meldalor.core.uikit.widgets.categoryslidepicker.Category
import com.google.android.material.textview.MaterialTextView

class CategoryData(
    val category: Category,
    val tv: MaterialTextView,
    val guideline: Guideline,
    horizontalMarginPx: Int,
    val minWidthPx: Int,
    val maxWidthPx: Int,
    val minHeightPx: Int,
    val maxHeightPx: Int
) {
    /**
     * Integer-averaged width plus margins on both sides: for example, min 40, max 60 and margin 8
     * give 50 + 16 = 66.
     */
    val containerWidthPx = (minWidthPx + maxWidthPx) / 2 + 2 * horizontalMarginPx
}
