/*
 * Draws a star image pinned to the bottom of this frame and slides it horizontally by a progress
 * fraction. The image is added in code at wrap-content size, and its x is recomputed whenever
 * progress is set and after each measure pass.
 */
package com.meldalor.core.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.meldalor.core.impl.fon.R

class StarProgressIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val image: ImageView = ImageView(context).apply {
        setImageResource(R.drawable.cska_star)
    }

    var progress: Float = 0f
        set(value) {
            field = value
            updateProgress()
        }

    init {
        addView(image, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.BOTTOM
        })
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        updateProgress()
    }

    // Slides the star from just left of this view at 0 to just past its right edge at 1
    private fun updateProgress() {
        // Measured widths are set once super.onMeasure has measured the child. Example: frame 200,
        // star 40, progress 0.25 gives 240 * 0.25 - 40 = 20.
        val imageWidth = image.measuredWidth
        val totalWidth = measuredWidth + imageWidth

        val position = totalWidth * progress - imageWidth
        image.x = position
    }
}
