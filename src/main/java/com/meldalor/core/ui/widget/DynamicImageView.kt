package com.meldalor.core.ui.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.ceil

/**
 * [AppCompatImageView] which takes the available width and sets its height to keep the drawable's aspect ratio
 */
class DynamicImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AppCompatImageView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val drawable = drawable

        if (drawable != null) {
            // The spec size is used whatever the mode, so the full width offered is taken.
            val width = MeasureSpec.getSize(widthMeasureSpec) // obtaining available width
            // Height is width times intrinsic height over intrinsic width, rounded up, e.g. width
            // 300 on a 40x30 drawable gives 225.
            setMeasuredDimension(width, ceil((width.toFloat() * drawable.intrinsicHeight).toDouble() / drawable.intrinsicWidth).toInt())
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
