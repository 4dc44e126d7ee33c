/*
 * Shimmering loader view that reads a tint color and two alpha levels from its XML attributes. It
 * adds a centered, tinted image child and configures an alpha-highlight shimmer over it. The
 * shimmer runs only while the view is visible and attached to a window. Attaching, detaching and
 * setVisibility all route through updateAnimator, which starts or stops the animation to match.
 */
package com.meldalor.ui.view.custom.view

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
        // Attributes are read by index into R.styleable.StyledLoader: index 2 is the color
        // (default: the theme's color_500), 0 is the base alpha (default 0.1) and 1 is the
        // highlight alpha (default 0.2).
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.StyledLoader, 0, 0)

        val color: Int
        val baseAlpha: Float
        val highlightAlpha: Float
        try {
            color = typedArray.getColor(2, ColorVO.Attribute(R.attr.color_500).get(context))
            baseAlpha = typedArray.getFloat(0, 0.1f)
            highlightAlpha = typedArray.getFloat(1, 0.2f)
        } finally {
            // Recycling in finally returns the typed array even if a read throws.
            typedArray.recycle()
        }

        // The image is tinted with the resolved color and centered at its natural size within the
        // frame.
        ImageView(context).also {
            it.setImageResource(R.drawable.stylized_loader)
            it.setColorFilter(color)
            addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }

        // The highlight sweeps at a 15-degree tilt, takes 1250 ms per pass and repeats with no
        // pause.
        val shimmerBuilder = Shimmer.AlphaHighlightBuilder()
        shimmerBuilder.setBaseAlpha(baseAlpha)
        shimmerBuilder.setHighlightAlpha(highlightAlpha)
        shimmerBuilder.setTilt(15f)
        shimmerBuilder.setDuration(1250)
        shimmerBuilder.setRepeatDelay(0)
        setShimmer(shimmerBuilder.build())
    }

    // manage animation on window visibility change

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The current visibility is combined with the attach flag, so a view attached while gone
        // does not start animating.
        updateAnimator(visibility, isAttachedToWindow = true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        updateAnimator(visibility, isAttachedToWindow = false)
    }

    override fun setVisibility(visibility: Int) {
        // The new visibility is passed directly so the animator follows it right away.
        super.setVisibility(visibility)
        updateAnimator(
            visibility = visibility,
            isAttachedToWindow = isAttachedToWindow
        )
    }

    /**
     * The animation runs only when both conditions hold. The isShimmerStarted checks avoid
     * restarting a running shimmer or stopping an idle one.
     */
    private fun updateAnimator(visibility: Int, isAttachedToWindow: Boolean) {
        if (visibility == VISIBLE && isAttachedToWindow) {
            if (!isShimmerStarted) {
                startShimmer()
            }
        } else {
            if (isShimmerStarted) {
                stopShimmer()
            }
        }
    }
}
