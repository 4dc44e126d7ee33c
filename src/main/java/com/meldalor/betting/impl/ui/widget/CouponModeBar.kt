/*
 * A clickable bar, clipped to rounded corners, that shows the coupon's main text plus either the
 * aggregate quote or a system-type container. acceptState refreshes both parts.
 * setOnProceedToCouponListener sends a click anywhere on the bar to the caller.
 * playAttentionAttractingAnimation starts the background shimmer. viewHeight reports the bar's
 * height plus its vertical margins through IBehaviorViewInfo.
 */
package com.meldalor.betting.impl.ui.widget

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.vo.IColorVO
import com.facebook.shimmer.ShimmerFrameLayout
import com.meldalor.betting.commons.ui.vo.CouponModeBarStateVO
import com.meldalor.betting.impl.fon.R
import com.meldalor.core.commons.ui.behavior.IBehaviorViewInfo
import com.meldalor.core.commons.ui.drawable.RoundedRectDrawable
import com.meldalor.coupon.commons.ui.vo.diff.QuoteVO
import com.meldalor.coupon.impl.ui.widget.QuoteChangeWidget

class CouponModeBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IBehaviorViewInfo {

    private val shimmerBg: ShimmerFrameLayout
    private val contentContainer: ViewGroup
    private val logoIv: ImageView
    private val couponItemCountTv: TextView
    private val quoteChangeWidget: QuoteChangeWidget
    private val systemTypeContainer: FrameLayout

    init {
        View.inflate(context, R.layout.v_coupon_mode_bar, this)
        setBackgroundResource(R.drawable.bg_frame_rounded_8_f_grey_500_20)

        shimmerBg = findViewById(R.id.shimmer_background_view)
        contentContainer = findViewById(R.id.content_container)
        logoIv = contentContainer.findViewById(R.id.logo_iv)
        couponItemCountTv = contentContainer.findViewById(R.id.coupon_item_count_tv)
        quoteChangeWidget = contentContainer.findViewById(R.id.quote_tv)
        systemTypeContainer = contentContainer.findViewById(R.id.system_container)

        // One provider serves both the bar and the content container, because it reads the size of
        // whichever view it is given.
        val provider = OutlineProvider()

        clipToOutline = true
        outlineProvider = provider

        contentContainer.clipToOutline = true
        contentContainer.outlineProvider = provider

        // The logo gets a drawable in the coupon background colour, built with height -1 and a
        // bottom-right side treatment of 8dp.
        logoIv.background = RoundedRectDrawable.Builder()
            .height(-1)
            .color(IColorVO.Attribute(R.attr.color_bg_coupon).get(context))
            .bottomRightTreatment(
                RoundedRectDrawable.SideTreatment(dip(8), 0)
            )
            .build()
    }

    /**
     * Only starts the shimmer; nothing in this class stops it.
     */
    fun playAttentionAttractingAnimation() {
        shimmerBg.startShimmer()
    }

    fun acceptState(state: CouponModeBarStateVO) {
        couponItemCountTv.setText(state.mainText)
        showQuoteValue(state.aggregateQuote, state.isSystemBetType)
    }

    /**
     * Sets the click listener on the whole bar, replacing any earlier one.
     */
    fun setOnProceedToCouponListener(listener: () -> Unit) {
        setOnClickListener {
            listener()
        }
    }

    /**
     * A null quote hides both views even for a system bet; a system bet shows the container
     * instead of the quote; otherwise the quote is shown with all flags false.
     */
    private fun showQuoteValue(state: QuoteVO?, isSystemBetType: Boolean) {
        when {
            state == null -> {
                quoteChangeWidget.visibility = View.GONE
                systemTypeContainer.visibility = View.GONE
            }
            isSystemBetType -> {
                quoteChangeWidget.visibility = View.GONE
                systemTypeContainer.visibility = View.VISIBLE
            }
            else -> {
                systemTypeContainer.visibility = View.GONE

                quoteChangeWidget.showQuote(state, false, false, false, false, false)

                quoteChangeWidget.visibility = View.VISIBLE
            }
        }
    }

    /**
     * For example, a height of 56 with top and bottom margins of 8 and 4 gives 68. Null or
     * non-margin layout params add 0.
     */
    override val viewHeight: Int get() {
        val paramsHeight = layoutParams.let { params ->
            (params as? MarginLayoutParams)?.run { topMargin + bottomMargin } ?: 0
        }
        return height + paramsHeight
    }

    /**
     * Each time it is called, it builds an 8dp rounded rectangle from the view's current width and
     * height.
     */
    private class OutlineProvider : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            val radius = view.dip(8)
            outline.setRoundRect(0, 0, view.width, view.height, radius.toFloat())
        }
    }
}
