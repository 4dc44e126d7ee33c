package com.meldalor.core.commons.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout
import com.meldalor.core.commons.R
import com.solrerix.ui.core.common.vo.IColorVO

/**
 * A logo under an alpha shimmer that runs only while the view is visible and attached. Subclasses
 * set the logo and may change the shimmer before it is applied on attach.
 */
abstract class BaseStyledLoader(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defaultColor: IColorVO
) : ShimmerFrameLayout(context, attrs, defStyleAttr) {

    protected val logoIv = ImageView(context)

    protected val color: Int

    val alphaBase: Float

    val alphaHighlight: Float

    // Tilted 15 degrees, 1250 ms per pass with no pause between passes.
    protected val shimmer: Shimmer.AlphaHighlightBuilder = Shimmer.AlphaHighlightBuilder().apply {
        setTilt(15F)
        setDuration(1250)
        setRepeatDelay(0)
    }

    init {
        val styledAttributes = context.theme.obtainStyledAttributes(attrs, R.styleable.StyledLoaderWidget, defStyleAttr, 0)
        try {
            color = styledAttributes.getColor(R.styleable.StyledLoaderWidget_sl_color, defaultColor.get(context))
            alphaBase = styledAttributes.getFloat(R.styleable.StyledLoaderWidget_sl_alphaBase, 0.1F)
            alphaHighlight = styledAttributes.getFloat(R.styleable.StyledLoaderWidget_sl_alphaHighlight, 0.2F)
        } finally {
            styledAttributes.recycle()
        }
        addView(
            logoIv,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setShimmer(shimmer.build())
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

    private fun updateAnimator(visibility: Int, isAttachedToWindow: Boolean) {
        if (visibility == View.VISIBLE && isAttachedToWindow) {
            if (!isShimmerStarted) startShimmer()
        } else {
            if (isShimmerStarted) stopShimmer()
        }
    }
}
