package com.welmedor.windowedimageview

import com.welmedor.windowedimageview.R
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Simple ImageView extension that shows only [visiblePart] of image starting from one of its edge.
 */
class WindowedImageView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var windowGravity: WindowGravity = WindowGravity.TOP

    // Use gravity item to define cut part of image view:
    // Gravity.TOP - only top part of image view will be visible
    enum class WindowGravity {
        TOP, BOTTOM, LEFT, RIGHT
    }

    // Relative part of image that will be visible.
    private var visiblePart: Float = 1f

    private val clipRect: RectF = RectF()

    init {
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.WindowedImageView, 0, 0)
        try {
            // The XML int is used as an index into WindowGravity.values(), so the enum order must
            // match the styleable's values. The default 0 selects TOP.
            windowGravity = WindowGravity.values()[a.getInt(R.styleable.WindowedImageView_wiv_windowGravity, 0)]
            // Defaults to 1f, which shows the whole image.
            visiblePart = a.getFloat(R.styleable.WindowedImageView_wiv_windowVisiblePart, 1f)
        } finally {
            a.recycle()
        }
    }

    /**
     * Uses the current width and height. Before layout both are 0, and onSizeChanged recalculates
     * once the real size is known.
     */
    fun setWindowGravity(windowGravity: WindowGravity) {
        this.windowGravity = windowGravity
        recalcClipRect(width, height)
        invalidate()
    }

    /**
     * Relative shown part of image on [0.0 - 1.0]. Where 0.0 is 0%, 1.0 is 100%.
     *
     * @param visiblePart new value of visible part
     */
    fun setWindowVisiblePart(visiblePart: Float) {
        // Throws IllegalArgumentException for values outside [0.0, 1.0]. This includes animator
        // values, since every frame goes through this setter.
        require(visiblePart in 0f..1f) { "Illegal argument. Value in [0.0, 1.0] expected but was $visiblePart" }
        this.visiblePart = visiblePart
        recalcClipRect(width, height)
        invalidate()
    }

    /**
     * Creates animator for animating visible part of view.
     *
     * @param visiblePart value to animate to
     * @return animator instance
     */
    fun createWindowVisiblePartAnimator(visiblePart: Float): ValueAnimator =
            ValueAnimator().apply {
                // The start value is read when the animator is created, not when it starts.
                // Changes made in between are jumped over on the first frame.
                setValues(PropertyValuesHolder.ofFloat(PROP_VISIBLE_PART, this@WindowedImageView.visiblePart, visiblePart))
                // Each frame goes through the setter, so the clip rect is recalculated and the
                // view invalidated.
                addUpdateListener { animator ->
                    setWindowVisiblePart(animator.getAnimatedValue(PROP_VISIBLE_PART) as Float)
                }
            }

    /**
     * The clip rect is in view pixels, so it must follow every size change.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        recalcClipRect(w, h)
    }

    override fun onDraw(canvas: Canvas) {
        // The clip is applied before super draws, so only the image drawing is limited to
        // clipRect.
        canvas.clipRect(clipRect)
        super.onDraw(canvas)
    }

    private fun recalcClipRect(width: Int, height: Int) {
        when (windowGravity) {
            WindowedImageView.WindowGravity.TOP -> {
                clipRect.left = 0f
                clipRect.top = 0f
                clipRect.right = width.toFloat()
                clipRect.bottom = height * visiblePart
            }
            WindowedImageView.WindowGravity.BOTTOM -> {
                clipRect.left = 0f
                // Example: height 200 and visiblePart 0.25 give top 150 and bottom 200, so the
                // lowest 50 px are shown.
                clipRect.top = height * (1f - visiblePart)
                clipRect.right = width.toFloat()
                clipRect.bottom = height.toFloat()
            }
            WindowedImageView.WindowGravity.LEFT -> {
                clipRect.left = 0f
                clipRect.top = 0f
                clipRect.right = width * visiblePart
                clipRect.bottom = height.toFloat()
            }
            WindowedImageView.WindowGravity.RIGHT -> {
                // Example: width 400 and visiblePart 0.5 give left 200, so the right half is
                // shown.
                clipRect.left = width * (1f - visiblePart)
                clipRect.top = 0f
                clipRect.right = width.toFloat()
                clipRect.bottom = height.toFloat()
            }
        }
    }

    companion object {
        /**
         * This key only pairs ofFloat with getAnimatedValue in the update listener.
         */
        private const val PROP_VISIBLE_PART = "part"
    }
}
