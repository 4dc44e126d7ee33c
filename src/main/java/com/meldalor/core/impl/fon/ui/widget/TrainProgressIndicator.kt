/*
 * Draws a train image that slides horizontally across the frame as progress moves from 0 to 1. The
 * image is pinned to the bottom edge. Both setting progress and each measure pass recompute its x,
 * so it stays correctly placed when the frame's width changes.
 */
package com.meldalor.core.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView

import com.meldalor.core.impl.fon.R

class TrainProgressIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val image = ImageView(context).apply {
        setImageResource(R.drawable.loko_train)
    }
    /**
     * Not clamped: values below 0 or above 1 push the image further off the matching edge.
     */
    var progress: Float = 0f
        set(value) {
            field = value
            updateProgress()
        }

    init {
        addView(image, LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply { gravity = Gravity.BOTTOM })
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Measured widths are 0 until measuring has run, so a progress set before the first layout
        // is applied again here.
        updateProgress()
    }

    // 0 places the image just off the left edge, 1 places it just past the right edge
    private fun updateProgress() {
        // The image travels across the frame width plus its own width. Example: frame 400, image
        // 100, progress 0.5 gives 500 × 0.5 − 100 = 150.
        image.x =
            (measuredWidth + image.measuredWidth) * progress - image.measuredWidth
    }
}
