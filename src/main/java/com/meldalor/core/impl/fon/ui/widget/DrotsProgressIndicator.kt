/*
 * Slides a single image horizontally across this frame according to a fractional progress value,
 * pinned to the bottom edge.
 */
package com.meldalor.core.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import com.meldalor.core.impl.fon.R

//TODO: remake as epoxy view
class DrotsProgressIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val image: ImageView

    init {
        image = ImageView(context).also { image ->
            image.setImageResource(R.drawable.drots_timer_indicator)
            addView(
                image,
                LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).also { params ->
                    params.gravity = Gravity.BOTTOM
                })
        }
    }

    /**
     * Each assignment repositions the image at once.
     */
    var progress: Float = 0f
        set(value) {
            field = value
            updateProgress()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Repositioning again after measuring keeps the offset in step with the current size.
        updateProgress()
    }

    private fun updateProgress() {
        val imageWidth = image.width
        val parentWidth = (width + imageWidth)
        // For a frame width of 100 and an image width of 20: progress 0 gives x = -20, just off
        // the left edge; 0.5 gives 40; and 1 gives 100, just past the right edge.
        val position = parentWidth * progress - imageWidth
        image.x = position
    }
}
