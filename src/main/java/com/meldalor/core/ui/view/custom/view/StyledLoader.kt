/*
 * A shimmer layout that shows one centred, tinted loader image and runs its shimmer only while it
 * is both visible and attached to a window. The tint and both alpha levels come from StyledLoader
 * attributes with fallbacks. The attach, detach and visibility hooks all go through
 * updateAnimator, which starts or stops the shimmer.
 */
package com.meldalor.core.ui.view.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout
import com.meldalor.R
import com.meldalor.android.resource.ColorVO

class StyledLoader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ShimmerFrameLayout(context, attrs, defStyleAttr) {

    init {
        // Index 2 is the tint and falls back to the theme's color_500; indices 0 and 1 are the
        // base and highlight alpha, falling back to 0.1 and 0.2.
        val (loaderColor, alphaFrom, alphaTo) = context.theme.obtainStyledAttributes(attrs, R.styleable.StyledLoader, 0, 0).run {
            try {
                Triple(
                    getColor(2, ColorVO.Attribute(R.attr.color_500).get(context)),
                    getFloat(0, 0.1F),
                    getFloat(1, 0.2F)
                )
            } finally {
                // The TypedArray is recycled even when a read throws.
                recycle()
            }
        }

        addView(
            ImageView(context).apply {
                setImageResource(R.drawable.stylized_loader)
                setColorFilter(loaderColor)
            },
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
        )

        setShimmer(
            Shimmer.AlphaHighlightBuilder().apply {
                setBaseAlpha(alphaFrom)
                setHighlightAlpha(alphaTo)
                setTilt(15F)
                setDuration(1250)
                setRepeatDelay(0)
            }.build()
        )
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
        // Pairs the new visibility with the current attachment, so hiding an attached loader stops
        // the shimmer and showing it again restarts it.
        updateAnimator(visibility, isAttachedToWindow)
    }

    private fun updateAnimator(visibility: Int, isAttachedToWindow: Boolean) {
        // The isShimmerStarted checks stop repeated calls from restarting a running shimmer or
        // stopping one that is idle.
        when {
            visibility == VISIBLE && isAttachedToWindow -> {
                if (isShimmerStarted.not()) {
                    startShimmer()
                }
            }
            else -> {
                if (isShimmerStarted) {
                    stopShimmer()
                }
            }
        }
    }
}
