/*
 * A tappable bar with rounded corners that shows the coupon's main text and, when one is present,
 * an aggregate quote, over a shimmer background that callers can animate to draw attention. The
 * init block inflates the layout and finds the child views. It then gives the bar and its content
 * container the same 8dp rounded outline clip. acceptState pushes a CouponModeBarStateVO into the
 * text view and the quote widget, and viewHeight reports the bar's height plus its vertical
 * margins for IBehaviorViewInfo.
 */
package com.meldalor.betting2.ui.widget

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.facebook.shimmer.ShimmerFrameLayout
import com.meldalor.R
import com.meldalor.android.extension.ui.dip
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.resource.ColorVO
import com.meldalor.android.ui.drawable.RoundedRectDrawable
import com.meldalor.betting2.ui.widget.internal.QuoteChangeWidget
import com.meldalor.core.ui.behavior.IBehaviorViewInfo
import com.meldalor.coupon.ui.vo.diff.QuoteVO

class CouponModeBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IBehaviorViewInfo {
    private val shimmerBg: ShimmerFrameLayout
    private val contentContainer: ViewGroup
    private val logoIv: ImageView
    private val couponItemCountTv: TextView
    private val quoteChangeWidget: QuoteChangeWidget

    init {
        // Inflating with this as root attaches the layout's children directly to the bar, so every
        // findViewById call below must come after it.
        FrameLayout.inflate(context, R.layout.v_coupon_mode_bar, this)
        setBackgroundColor(ColorVO.Attribute(R.attr.color_700_a20_base).get(context))

        shimmerBg = findViewById(R.id.shimmer_background_view)
        contentContainer = findViewById(R.id.content_container)
        logoIv = contentContainer.findViewById(R.id.logo_iv)
        couponItemCountTv = contentContainer.findViewById(R.id.coupon_item_count_tv)
        quoteChangeWidget = contentContainer.findViewById(R.id.quote_tv)

        // One provider instance serves both views, because it reads each view's own size when the
        // outline is built; clipping both keeps the content's corners matched to the bar's.
        OutlineProvider().run {
            this@CouponModeBar.clipToOutline = true
            this@CouponModeBar.outlineProvider = this
            contentContainer.clipToOutline = true
            contentContainer.outlineProvider = this
        }

        // The logo background uses the color_100 attribute and an 8dp treatment on its
        // bottom-right side only.
        logoIv.background = RoundedRectDrawable.Builder()
            .height(-1)
            .color(ColorVO.Attribute(R.attr.color_100).get(context))
            .bottomRightTreatment(RoundedRectDrawable.SideTreatment(dip(8).toFloat(), 0f))
            .build()
    }

    fun playAttentionAttractingAnimation() {
        shimmerBg.startShimmer()
    }

    /**
     * The text is set first, then the quote is shown or hidden according to whether aggregateQuote
     * is null.
     */
    fun acceptState(state: CouponModeBarStateVO) {
        couponItemCountTv.text = state.mainText.get(context)
        showQuoteValue(state.aggregateQuote)
    }

    /**
     * The listener sits on the whole bar, so taps on children without their own click handling
     * also reach it; each call replaces the previous listener.
     */
    fun setOnProceedToCouponListener(listener: () -> Unit) {
        setOnClickListener { listener() }
    }

    /**
     * A null quote makes the widget GONE so it takes no space; a non-null quote is rendered with
     * both flags false and then made visible. Visibility is only assigned when it differs from the
     * target.
     */
    private fun showQuoteValue(state: QuoteVO?) {
        if (state == null) {
            if (!quoteChangeWidget.isGone) {
                quoteChangeWidget.visibility = View.GONE
            }
        } else {
            quoteChangeWidget.showQuote(state, false, false)
            if (!quoteChangeWidget.isVisible) {
                quoteChangeWidget.visibility = View.VISIBLE
            }
        }
    }

    /**
     * With a height of 48px and top and bottom margins of 4px each, this returns 56; layout params
     * without margins add 0, and before layout the height is 0.
     */
    override val viewHeight: Int get() {
        val margins = when (val lp = layoutParams) {
            is MarginLayoutParams -> lp.topMargin + lp.bottomMargin
            else -> 0
        }

        return height + margins
    }

    /**
     * The round rect covers the view's full bounds with an 8dp radius on all four corners,
     * converted with each view's own dip.
     */
    private class OutlineProvider : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, view.dip(8).toFloat())
        }
    }
}
