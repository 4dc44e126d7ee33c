/*
 * Bundles a category with its title view, its guideline and its pixel size bounds.
 */
package com.welmedor.categoryslidepicker.internal.data

import androidx.constraintlayout.widget.Guideline
import com.welmedor.categoryslidepicker.Category
import com.google.android.material.textview.MaterialTextView

class CategoryData<P : Any> (
    val category: Category<P>,
    val tv: MaterialTextView,
    val guideline: Guideline,
    horizontalMarginPx: Int,
    val minWidthPx: Int,
    val maxWidthPx: Int,
    val minHeightPx: Int,
    val maxHeightPx: Int
) {

    /**
     * The container width is the average of the min and max widths plus a margin on each side; for
     * example, min 40, max 80 and margin 8 give 60 + 16 = 76.
     */
    val containerWidthPx = (minWidthPx + maxWidthPx) / 2 + 2 * horizontalMarginPx
}
