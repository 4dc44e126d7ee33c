/*
 * Displays a shimmering loader with an optional tinted logo, styled from the StyledLoaderWidget
 * attributes. Those attributes are read either from XML at construction or from a style resource
 * given by StyledLoaderVO. Both paths run setStyle, which sets the logo and writes the alphas into
 * a shared Shimmer builder, and then rebuild the shimmer from that builder. The animation runs
 * only while the view is both visible and attached to a window. It is re-evaluated on attach, on
 * detach and on every visibility change.
 */
package com.meldalor.core.uikit.widgets.loader

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.vo.IColorVO
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout
import com.meldalor.core.uikit.widgets.R
import com.meldalor.core.uikit.widgets.databinding.VStyledLoaderBinding

class StyledLoaderWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ShimmerFrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = VStyledLoaderBinding.inflate(LayoutInflater.from(context), this)

    private val defaultColor: IColorVO = IColorVO.Attribute(R.attr.color_grey_500_100)
    private val defaultAlphaBase = 0.2f
    private val defaultAlphaHighlight = 0.6f

    /**
     * Kept as a builder rather than a built Shimmer, so setStyle can change its alphas and callers
     * rebuild it afterwards.
     */
    private val shimmer = Shimmer.AlphaHighlightBuilder().apply {
        setTilt(15f)
        setDuration(1250L)
        setRepeatDelay(0L)
    }

    /**
     * Runs after the property initialisers above and depends on them; moving those below init
     * would leave them unset here.
     */
    init {
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.StyledLoaderWidget, 0, 0
        ).apply {
            // recycle sits in finally so the TypedArray is returned even if setStyle throws.
            try { setStyle(this) } finally { recycle() }
        }

        setShimmer(shimmer.build())
    }

    fun setViewObject(viewObject: StyledLoaderVO) {
        context.theme.obtainStyledAttributes(viewObject.styleResId, R.styleable.StyledLoaderWidget)
            .apply { try { setStyle(this) } finally { recycle() } }

        // Rebuilding is needed because a style's new alphas live only in the builder until build
        // is called.
        setShimmer(shimmer.build())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The attach state is passed explicitly, so the decision follows this callback instead of
        // reading isAttachedToWindow.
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

    private fun setStyle(array: TypedArray) {
        val logo = array.getDrawable(R.styleable.StyledLoaderWidget_sl_logo)

        // The tint falls back to the theme's grey attribute colour when sl_color is not set.
        val color = array.getColor(
            R.styleable.StyledLoaderWidget_sl_color, defaultColor.get(context)
        )
        val alphaBase =
            array.getFloat(R.styleable.StyledLoaderWidget_sl_alphaBase, defaultAlphaBase)
        val alphaHighlight = array.getFloat(
            R.styleable.StyledLoaderWidget_sl_alphaHighlight, defaultAlphaHighlight
        )

        // With no logo the method returns before touching the builder, so the alphas keep their
        // earlier values; for example, a style with sl_alphaBase 0.5 but no sl_logo leaves the
        // base alpha unchanged.
        if (logo == null) {
            binding.logoIv.apply { if (!isGone) visibility = View.GONE }
            return
        }

        binding.logoIv.apply {
            setImageDrawable(logo)
            setColorFilter(color)

            if (!isVisible) visibility = View.VISIBLE
        }

        shimmer.apply {
            setBaseAlpha(alphaBase)
            setHighlightAlpha(alphaHighlight)
        }
    }
}
