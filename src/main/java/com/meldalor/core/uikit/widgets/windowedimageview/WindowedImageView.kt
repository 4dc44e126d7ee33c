/*
 * Clips an image view's drawing to a rectangle that covers a fraction of its height or width,
 * anchored to one edge. The fraction and edge are read from XML attributes at construction, or set
 * later through the setters. Each setter rebuilds the shared clip rectangle from the current size
 * and invalidates the view. onSizeChanged rebuilds the rectangle for a new size, and onDraw clips
 * the canvas to it before the image is drawn. The animator factory moves the fraction through the
 * same setter, so every frame is range-checked and redrawn.
 */
package com.meldalor.core.uikit.widgets.windowedimageview

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.meldalor.core.uikit.widgets.R

/**
 * [AppCompatImageView] implementation showing only part of source image.
 * Visible part size and gravity are configurable either in layout xml
 * or in source code by using corresponding setters.
 *
 * @see setWindowVisiblePart
 * @see setWindowGravity
 */
class WindowedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    companion object {
        private const val PROP_VISIBLE_PART = "part"
    }

    /**
     * Reused clip bounds in view pixels. They stay empty until the first size change, because init
     * does not compute them and a setter called before layout sees a width and height of 0.
     */
    private val clipRect = RectF()

    private var windowGravity = WindowGravity.TOP

    private var visiblePart: Float = 1.0f

    init {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.WindowedImageView, 0, 0)

        // The stored integer indexes the enum in declaration order, so reordering WindowGravity
        // changes which edge each saved value selects.
        windowGravity = WindowGravity.values()[typedArray.getInt(R.styleable.WindowedImageView_wiv_windowGravity, 0)]
        visiblePart = typedArray.getFloat(R.styleable.WindowedImageView_wiv_windowVisiblePart, 1.0f)
        typedArray.recycle()
    }

    fun setWindowGravity(windowGravity: WindowGravity) {
        this.windowGravity = windowGravity
        recalcClipRect(width, height)
        invalidate()
    }

    fun setWindowVisiblePart(visiblePart: Float) {
        require(visiblePart in 0.0f..1.0f) {
            "Illegal argument. Value in [0.0, 1.0] expected but was $visiblePart"
        }
        this.visiblePart = visiblePart
        recalcClipRect(width, height)
        invalidate()
    }

    /**
     * Creates and returns an animator object which animates [visiblePart] value from
     * current value to the given [visiblePart] value.
     */
    fun createWindowVisiblePartAnimator(visiblePart: Float): ValueAnimator {
        val animator = ValueAnimator()
        val propPart = PropertyValuesHolder.ofFloat(
            PROP_VISIBLE_PART, this.visiblePart,
            visiblePart
        )
        animator.setValues(propPart)
        // The start value is captured when the animator is created, not when it starts running.
        animator.addUpdateListener { animation ->
            val part = animation.getAnimatedValue(PROP_VISIBLE_PART) as Float
            setWindowVisiblePart(part)
        }
        return animator
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        recalcClipRect(w, h)
    }

    override fun onDraw(canvas: Canvas) {
        // Clipping before super.onDraw limits the image drawing to the window rectangle.
        canvas.clipRect(clipRect)
        super.onDraw(canvas)
    }

    private fun recalcClipRect(w: Int, h: Int) {
        when (windowGravity) {
            WindowGravity.TOP -> {
                clipRect.apply {
                    left = 0f
                    top = 0f
                    right = w.toFloat()
                    // For example, h = 200 and visiblePart = 0.25 give bottom = 50, which keeps
                    // the top 50 pixels.
                    bottom = h * visiblePart
                }
            }
            WindowGravity.BOTTOM -> {
                clipRect.apply {
                    left = 0f
                    // With h = 200 and visiblePart = 0.25, top is 150, which keeps rows 150 to
                    // 200.
                    top = h * (1 - visiblePart)
                    right = w.toFloat()
                    bottom = h.toFloat()
                }
            }
            WindowGravity.LEFT -> {
                clipRect.apply {
                    left = 0f
                    top = 0f
                    right = w * visiblePart
                    bottom = h.toFloat()
                }
            }
            WindowGravity.RIGHT -> {
                clipRect.apply {
                    left = w * (1 - visiblePart)
                    top = 0f
                    right = w.toFloat()
                    bottom = h.toFloat()
                }
            }
        }
    }

    enum class WindowGravity {
        TOP,
        BOTTOM,
        LEFT,
        RIGHT
    }
}
