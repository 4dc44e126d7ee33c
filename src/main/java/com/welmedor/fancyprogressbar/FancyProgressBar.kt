/*
 * A custom View that shows a continuously spinning ring by handing all painting to a
 * FancyProgressDrawable. The constructor reads the ring colour and width from styled attributes,
 * falling back to black and 2dp. It then builds the drawable and its endless rotation animator.
 * Each animator frame invalidates this view, whose onDraw paints the drawable, and the drawable's
 * bounds follow the view size. The animator runs only while the view is both visible and attached;
 * attaching, detaching and visibility changes all go through updateAnimator.
 */
package com.welmedor.fancyprogressbar

import com.welmedor.fancyprogressbar.R
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.View

import androidx.annotation.ColorInt

import com.welmedor.fancyprogressbar.internal.Utils

class FancyProgressBar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val drawable: FancyProgressDrawable
    private val animator: ValueAnimator

    init {
        context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.FancyProgressBar,
                0, 0
        ).apply {
            try {
                drawable = FancyProgressDrawable(
                        getColor(R.styleable.FancyProgressBar_fpb_color, Color.BLACK),
                        getDimension(
                                R.styleable.FancyProgressBar_fpb_ringWidth,
                                Utils.dpToPx(context, 2F)
                        ).toInt()
                )
                // Redraws come from the view's invalidate() in the animator listener below, so the
                // drawable's own invalidateSelf() calls are switched off.
                drawable.shouldInvalidateSelf = false

                animator = drawable.createInfiniteRotationAnimator().apply {
                    addUpdateListener { invalidate() }
                }
            } finally {
                // The TypedArray is recycled even if building the drawable or animator throws.
                recycle()
            }
        }

        // Ensures onDraw is called for this view.
        setWillNotDraw(false)
    }

    fun setColor(@ColorInt color: Int) {
        // The drawable does not invalidate itself, so the new colour appears on this view's next
        // redraw, such as the next animator frame.
        drawable.setColor(color)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Giving the drawable its bounds makes it recompute its arc rectangles and gradient
        // shaders.
        drawable.setBounds(0, 0, w, h)
    }

    override fun onDraw(canvas: Canvas) {
        drawable.draw(canvas)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateAnimator(visibility, true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        updateAnimator(visibility, false)
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        updateAnimator(visibility, isAttachedToWindow)
    }

    /**
     * The isStarted checks stop repeated calls from restarting a running rotation or cancelling
     * twice. For example, setVisibility(GONE) while attached cancels the animator, and a later
     * VISIBLE starts it again.
     */
    private fun updateAnimator(visibility: Int, isAttachedToWindow: Boolean) {
        if (visibility == VISIBLE && isAttachedToWindow) {
            if (!animator.isStarted) animator.start()
        } else {
            if (animator.isStarted) animator.cancel()
        }
    }
}
