package com.welmedor.categoryseekbar.internal

import android.content.Context
import android.util.TypedValue

internal object Utils {

    /** Converts dp to pixels with the display density of the context. */
    fun dpToPx(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
}
