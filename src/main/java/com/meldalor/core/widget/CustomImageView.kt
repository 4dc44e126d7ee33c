/*
 * ImageView that reports its width, height and drawable to a single callback when its frame is set
 * or its size changes. Reports are skipped while it has no drawable, and a new callback replaces
 * the old.
 */
package com.meldalor.core.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet

class CustomImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : androidx.appcompat.widget.AppCompatImageView(context, attrs, defStyle) {

    private var onSizeChangedListener: ((Int, Int, Drawable) -> Unit)? = null

    fun setOnSizeChangedCallback(callImmediately: Boolean = false, onSizeChangedListener: (Int, Int, Drawable) -> Unit) {
        this.onSizeChangedListener = onSizeChangedListener
        if (callImmediately) {
            // Uses the current width and height, which are 0 before the first layout.
            onFrameChange(width, height, drawable)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        onFrameChange(w, h, drawable)
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        // Runs before super updates the frame, so this reports the old size; onSizeChanged then
        // reports the new one.
        onFrameChange(width, height, drawable)
        return super.setFrame(l, t, r, b)
    }

    private fun onFrameChange(width: Int, height: Int, drawable: Drawable?) {
        if (drawable != null) {
            onSizeChangedListener?.invoke(width, height, drawable)
        }
    }
}
