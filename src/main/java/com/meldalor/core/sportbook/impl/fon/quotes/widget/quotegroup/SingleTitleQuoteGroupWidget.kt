/*
 * Shows a title above a row of quote views and rebuilds that row from a quote group state, reusing
 * existing child views where it can. The constructor inflates the layout, applies styled title
 * colors, divider and title width, and caches the minimum width of one quote. acceptState trims
 * surplus children and picks one of three sizing modes. It then updates, replaces or creates each
 * quote in order. A one-shot pre-draw pass widens the row to the title's width when the title is
 * wider.
 */
package com.meldalor.core.sportbook.impl.fon.quotes.widget.quotegroup

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.doOnPreDraw
import androidx.core.view.updateLayoutParams
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.windowManager
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.core.sportbook.api.quote.domain.QuoteGroupState
import com.meldalor.core.sportbook.api.quote.domain.QuoteWidgetState
import com.meldalor.core.sportbook.impl.fon.R
import com.meldalor.core.sportbook.impl.fon.quotes.util.QuoteGroupWidgetUtil

class SingleTitleQuoteGroupWidget<P> : LinearLayout {

    private val titleTv: TextView
    private val quoteContainer: LinearLayout
    /**
     * Template for every quote's params with a fixed 40 dip height; each mode copies it, so
     * changes never leak back into it.
     */
    private val quoteLP =
        LayoutParams(
            LayoutParams.WRAP_CONTENT,
            context.dip(40)
        )

    /**
     * Display width minus 16 dip per side, used only with a divisor: a 1080 px display at 3x
     * density gives 1080 - 96 = 984, so divisor 3 gives each quote 328 px.
     */
    private val screenWidth = Point().also { context.windowManager.defaultDisplay.getSize(it) }.x - dip(16) * 2
    private val quoteMinWidth: Float

    /**
     * Receives the payload of the tapped quote; children call it through a lambda that reads this
     * property at click time, so reassigning it also reaches existing children.
     */
    var onClickListener: (P) -> Unit = { }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context)
            .inflate(R.layout.v_single_title_quote_group, this, true)

        titleTv = requireViewById(R.id.title_tv)
        quoteContainer = requireViewById(R.id.container)

        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.SingleTitleQuoteGroupWidget, defStyleAttr, 0)

        val titleTextColor = typedArray.getColor(
            R.styleable.SingleTitleQuoteGroupWidget_st_titleTextColor,
            IColorVO.Attribute(R.attr.color_grey_900_100).get(context)
        )
        val titleBackgroundColor = typedArray.getColor(R.styleable.SingleTitleQuoteGroupWidget_st_titleBackgroundColor, Color.TRANSPARENT)
        val dividerDrawable = typedArray.getDrawable(R.styleable.SingleTitleQuoteGroupWidget_st_dividerDrawable)
                ?: ContextCompat.getDrawable(context, R.drawable.divider_color_bg_grey_500_20)
        val fullScreenMode = typedArray.getBoolean(R.styleable.SingleTitleQuoteGroupWidget_st_fullScreenMode, false)

        // Every attribute is read above, before the array is recycled.
        typedArray.recycle()

        titleTv.setTextColor(titleTextColor)
        titleTv.setBackgroundColor(titleBackgroundColor)
        orientation = VERTICAL
        showDividers = SHOW_DIVIDER_MIDDLE
        this.dividerDrawable = dividerDrawable
        quoteMinWidth = context
            .resources
            .getDimension(R.dimen.quote_min_width)

        // When false, the title fits its text, and the pre-draw check may stretch the quotes to
        // match it.
        titleTv.updateLayoutParams {
            width = if (fullScreenMode) LayoutParams.MATCH_PARENT else LayoutParams.WRAP_CONTENT
        }
    }

    fun acceptState(state: QuoteGroupState.SingleTitleQuoteGroup<P>) {
        titleTv.text = state.title.get(context)

        // Surplus children are removed from the front: with 5 children and 3 quotes, the first two
        // go, and former children 2 to 4 are matched against quotes 0 to 2.
        if (quoteContainer.childCount > state.quotes.size) {
            quoteContainer.removeViews(0, quoteContainer.childCount - state.quotes.size)
        }

        // One params instance is built here and shared by every quote in this pass.
        val currentQuoteLP =
            if (state.quoteLengthDivisor != null) {
                quoteContainer.updateLayoutParams {
                    minimumWidth = 0
                    width = LayoutParams.WRAP_CONTENT
                }
                LayoutParams(quoteLP).apply {
                    width = screenWidth / state.quoteLengthDivisor!!
                    weight = 0f
                }
            } else if (state.isMatchParent) {
                quoteContainer.updateLayoutParams {
                    minimumWidth = (quoteMinWidth * state.quotes.size).toInt()
                    width = LayoutParams.MATCH_PARENT
                }
                LayoutParams(quoteLP).apply {
                    width = 0
                    weight = 1f
                }
            } else {
                quoteContainer.updateLayoutParams {
                    minimumWidth = (quoteMinWidth * state.quotes.size).toInt()
                    width = LayoutParams.WRAP_CONTENT
                }
                LayoutParams(quoteLP).apply {
                    this.width = LayoutParams.WRAP_CONTENT
                }
            }

        state.quotes.forEachIndexed { i, quoteState ->
            val currentChild =
                    if (i < quoteContainer.childCount) quoteContainer.getChildAt(i) as? QuoteWidget<P> else null

            when {
                currentChild == null -> {
                    val view = newQuoteView(quoteState)
                    view.layoutParams = currentQuoteLP
                    view.onClickListener = { onClickListener(it) }
                    quoteContainer.addView(view)
                }
                // A style mismatch replaces the view at the same index, which keeps the quotes in
                // order.
                currentChild.styleRes != quoteState.styleRes -> {
                    quoteContainer.removeViewAt(i)
                    val view = newQuoteView(quoteState)
                    view.layoutParams = currentQuoteLP
                    view.onClickListener = { onClickListener(it) }
                    quoteContainer.addView(view, i)
                }
                else -> {
                    currentChild.layoutParams = currentQuoteLP
                    currentChild.onClickListener = { onClickListener(it) }
                    currentChild.acceptState(quoteState)
                }
            }
        }

        // Runs once, after this pass is measured, when real widths exist.
        doOnPreDraw {
            val titleWidth = titleTv.width
            val quotesWidth = quoteContainer.width

            // With a 300 px title and a 240 px row, the container becomes 300 px and the last
            // quote takes the extra 60 px through weight 1.
            if (titleWidth > quotesWidth) {
                quoteContainer.updateLayoutParams { width = titleWidth }
                quoteContainer.children.lastOrNull()?.layoutParams = LayoutParams(quoteLP).apply {
                    width = 0
                    weight = 1f
                }
            }
        }
    }

    /**
     * The util builds the view variant that fits the quote state.
     */
    private fun newQuoteView(quoteState: QuoteWidgetState<P>): QuoteWidget<P> =
            QuoteGroupWidgetUtil.createQuoteView(context, quoteState)
}
