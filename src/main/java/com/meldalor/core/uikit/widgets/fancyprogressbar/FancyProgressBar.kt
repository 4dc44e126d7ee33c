/*
 * A view that draws a FancyProgressDrawable across its full size and spins it with the drawable's
 * infinite rotation animator. The animator runs only while the view is both visible and attached,
 * and attach, detach and visibility changes all go through updateAnimator. The drawable's
 * self-invalidation is turned off, and each animator tick invalidates the view instead, so frames
 * are drawn through onDraw.
 */
package com.meldalor.core.uikit.widgets.fancyprogressbar

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import com.solrerix.ui.core.common.ext.dip
import com.meldalor.core.uikit.widgets.R

class FancyProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val drawable: FancyProgressDrawable
    private val animator: ValueAnimator

    init {
        val ta = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.FancyProgressBar,
            0,
            0
        )

        val color = ta.getColor(R.styleable.FancyProgressBar_fpb_color, Color.BLACK)
        // Defaults to 2dp in pixels; the value is truncated to an Int below, so for example 5.25px
        // becomes 5.
        val ringWidthPx = ta.getDimension(R.styleable.FancyProgressBar_fpb_ringWidth, dip(2.0f).toFloat())

        drawable = FancyProgressDrawable(color, ringWidthPx.toInt()).apply {
            shouldInvalidateSelf = false
        }

        animator = drawable.createInfiniteRotationAnimator().apply {
            // This listener is added after the drawable's own angle-setting listener, so the angle
            // is updated before the view redraws.
            addUpdateListener { invalidate() }
        }

        // Without this, a plain View skips onDraw.
        setWillNotDraw(false)
    }

    fun setColor(color: Int) {
        drawable.setColor(color)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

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

        updateAnimator(visibility, this.isAttachedToWindow)
    }

    private fun updateAnimator(visibility: Int, isAttachedToWindow: Boolean) {
        // Only this view's own visibility is checked; a hidden ancestor does not stop the
        // animator.
        if (visibility == View.VISIBLE && isAttachedToWindow) {
            if (!animator.isStarted) {
                animator.start()
            }
        } else {
            if (animator.isStarted) {
                animator.cancel()
            }
        }
    }
}
