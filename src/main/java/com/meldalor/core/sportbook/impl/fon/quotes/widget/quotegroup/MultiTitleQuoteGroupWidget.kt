/*
 * Lays out a horizontal row of quote columns, each a vertical LinearLayout with a title text above
 * a QuoteWidget, separated by the divider. Colors and the divider are read once from styleable
 * attributes in init, with fallbacks. acceptState reconciles the existing columns with the new
 * state and reuses them where it can. Clicks on any column's quote are forwarded to the single
 * onClickListener.
 */
package com.meldalor.core.sportbook.impl.fon.quotes.widget.quotegroup

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.core.impl.fon.R
import com.meldalor.core.sportbook.api.quote.domain.QuoteGroupState
import com.meldalor.core.sportbook.api.quote.domain.QuoteWidgetState
import com.meldalor.core.sportbook.impl.fon.quotes.util.QuoteGroupWidgetUtil
import com.google.android.material.textview.MaterialTextView

class MultiTitleQuoteGroupWidget<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val titlePaddingStart = dip(8)
    private val titlePaddingEnd = dip(8)
    private val titleHeight = dip(18)
    private val divider: Drawable?
    private val titleTextColor: Int
    private val titleBackgroundColor: Int

    init {
        orientation = HORIZONTAL
        val typedAttributes = context.obtainStyledAttributes(
            attrs, R.styleable.MultiTitleQuoteGroupWidget, defStyleAttr, 0
        )
        // If the attribute sets no divider, the grey divider drawable is used. The title text
        // color falls back to the color_grey_900_100 theme attribute, and the title background
        // falls back to 0.
        divider = typedAttributes.getDrawable(R.styleable.MultiTitleQuoteGroupWidget_mt_dividerDrawable)
            ?: ContextCompat.getDrawable(context, R.drawable.divider_color_bg_grey_500_20)
        titleTextColor = typedAttributes.getColor(
            R.styleable.MultiTitleQuoteGroupWidget_mt_titleTextColor,
            IColorVO.Attribute(R.attr.color_grey_900_100).get(context)
        )
        titleBackgroundColor = typedAttributes.getColor(
            R.styleable.MultiTitleQuoteGroupWidget_mt_titleBackgroundColor, 0
        )
        typedAttributes.getBoolean(
            R.styleable.MultiTitleQuoteGroupWidget_mt_fullScreenMode, false
        )
        typedAttributes.recycle()
    }

    /**
     * Quote views call this through a lambda, so replacing it later also takes effect for columns
     * already built.
     */
    var onClickListener: (T) -> Unit = {}

    fun acceptState(state: QuoteGroupState.MultiTitleQuoteGroup<T>) {
        // Extra columns are removed from the front. For example, with 5 children and 3 quotes,
        // children 0 and 1 are removed and the former children 2 to 4 are reused at indexes 0 to
        // 2.
        if (childCount > state.quotes.size) {
            removeViews(0, childCount - state.quotes.size)
        }
        state.quotes.forEachIndexed { index, quoteState ->
            val child = (if (index < childCount) getChildAt(index) else null) as? LinearLayout
            if (child == null) {
                addView(newView(index, state, quoteState))
            } else {
                val title = child.getChildAt(0) as TextView
                val quote = child.getChildAt(1) as QuoteWidget<T>
                // A width of 0 marks a column built in match-parent (weighted) mode. A change of
                // mode or of quote style cannot be applied in place, so the column is rebuilt at
                // the same index.
                if (quote.styleRes != quoteState.styleRes ||
                    (child.layoutParams.width == 0) != state.isMatchParent
                ) {
                    removeViewAt(index)
                    addView(newView(index, state, quoteState), index)
                } else {
                    // A missing title sets the text to null here, while newView uses an empty
                    // string.
                    title.text = state.titles.getOrNull(index)?.get(context)
                    quote.onClickListener = { onClickListener(it) }
                    quote.acceptState(quoteState)
                }
            }
        }
    }

    private fun newView(index: Int, state: QuoteGroupState.MultiTitleQuoteGroup<T>, quote: QuoteWidgetState<T>) =
        LinearLayout(context).apply {
            // In match-parent mode each column gets width 0 and weight 1, so the columns share the
            // row equally. Otherwise each column wraps its content.
            if (state.isMatchParent) {
                layoutParams = LayoutParams(
                    0,
                    LayoutParams.WRAP_CONTENT
                ).apply {
                    weight = 1f
                }
            } else {
                layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                )
            }
            orientation = VERTICAL
            showDividers = SHOW_DIVIDER_MIDDLE
            dividerDrawable = divider
            val titleView = MaterialTextView(context).apply {
                TextViewCompat.setTextAppearance(
                    this,
                    R.style.Widget_Betting_Text_Medium_12
                )
                setTextColor(titleTextColor)
                setBackgroundColor(titleBackgroundColor)
                // The title's minimum width uses the same quote_min_width as the quote view, which
                // keeps the two aligned in wrap mode.
                minWidth = context.resources.getDimension(R.dimen.quote_min_width).toInt()
                layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    titleHeight
                )
                text = state.titles.getOrNull(index)?.get(context).orEmpty()
                gravity = Gravity.CENTER_VERTICAL
                setPadding(titlePaddingStart, 0, titlePaddingEnd, 0)
            }
            val quoteView = QuoteGroupWidgetUtil.createQuoteView(context, quote)
            // In match-parent mode both children are widened to fill the weighted column. The cast
            // holds because createQuoteView sets LinearLayout.LayoutParams.
            if (state.isMatchParent) {
                titleView.layoutParams = (titleView.layoutParams as LayoutParams).apply {
                    width = LayoutParams.MATCH_PARENT
                }
                quoteView.layoutParams = (quoteView.layoutParams as LayoutParams).apply {
                    width = LayoutParams.MATCH_PARENT
                }
            }
            // Clicks are forwarded through the widget's current onClickListener, not through a
            // copy taken when the view was built.
            quoteView.onClickListener = { onClickListener(it) }
            addView(titleView)
            addView(quoteView)
        }
}
