/*
 * Shows a market title above a horizontal row of quote widgets for one top event. updateTopEvent
 * sets the title and then the quotes, using only the first row of vo.quotes. The row is rebuilt
 * from scratch when the column count is null or differs from the current child count. Otherwise
 * the existing widgets receive new states in place. Missing or zero-valued quotes become
 * placeholder Empty states whose style alternates by column.
 */
package com.meldalor.top.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.children

import com.meldalor.R
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.meldalor.core.ui.widget.QuoteWidget2
import com.meldalor.core.ui.widget.QuoteWidgetState
import com.meldalor.core.vo.StringVO
import com.meldalor.line.ui.internal.QuoteGroupWidgetUtil
import com.meldalor.top.ui.holder.TopEventVO
import com.meldalor.top.ui.vo.TopQuoteVO

class TopEventQuotesContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleTv: TextView
    private val quotesContainer: ViewGroup

    init {
        inflate(context, R.layout.v_top_event_quotes_container, this)

        orientation = VERTICAL

        titleTv = findViewById(R.id.vh_top_event_item_quotes_container_title)
        quotesContainer = findViewById(R.id.vh_top_event_item_quotes_container_main)
    }

    /**
     * The click listener is reassigned to every quote view on each call, whether the row is
     * rebuilt or reused.
     */
    fun updateTopEvent(vo: TopEventVO, clickListener: (TopQuoteVO) -> Unit) {
        updateTitle(vo.marketTitle)
        updateQuotes(vo.quoteColumns, vo.quotes, clickListener)
    }

    private fun updateTitle(marketTitle: String?) {
        if (marketTitle.isNullOrEmpty()) {
            if (!titleTv.isGone) titleTv.isGone = true
        } else {
            titleTv.text = marketTitle
            if (!titleTv.isVisible) titleTv.isVisible = true
        }
    }

    private fun updateQuotes(
        columnsCount: Int?,
        quotes: List<List<QuoteWidgetState<TopQuoteVO>>>,
        clickListener: (TopQuoteVO) -> Unit
    ) {
        // Only the first inner list is used. An empty outer list gives null, and every column then
        // falls back to the placeholder.
        val quotesForCurrentEvent = quotes.firstOrNull()
        val quotesContainerChildrenCount = quotesContainer.childCount
        // Example: 3 columns with 3 children reuses the views. 2 columns with 3 children rebuilds.
        // A null count always rebuilds, even when three children already exist.
        if (columnsCount == null || columnsCount != quotesContainerChildrenCount) {
            populateQuotesContainer(columnsCount, quotesForCurrentEvent, clickListener)
        } else {
            updateQuotesContainer(quotesForCurrentEvent, clickListener)
        }
    }

    private fun populateQuotesContainer(
        columnsCount: Int?,
        quotes: List<QuoteWidgetState<TopQuoteVO>>?,
        clickListener: (TopQuoteVO) -> Unit
    ) {
        // One LayoutParams instance is shared by all columns. Width 0 with weight 1 splits the row
        // evenly.
        val itemLayoutParams = LinearLayout
            .LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
            .apply { gravity = Gravity.CENTER }

        quotesContainer.removeAllViews()

        // A null column count falls back to three columns.
        repeat(columnsCount ?: 3) {
            val quoteState = getQuoteStateByIndex(quotes, it)
            val quoteView = QuoteGroupWidgetUtil.getQuoteView(quotesContainer.context, quoteState)

            quoteView.onClickListener = clickListener

            quotesContainer.addView(quoteView, itemLayoutParams)
        }
    }

    private fun updateQuotesContainer(
        quotes: List<QuoteWidgetState<TopQuoteVO>>?,
        clickListener: (TopQuoteVO) -> Unit
    ) {
        // Reached only when the child count equals the column count, so each column index maps to
        // exactly one child. Every child is cast to QuoteWidget2.
        quotesContainer.children.forEachIndexed { index, view ->
            val quoteView = view as QuoteWidget2<TopQuoteVO>
            val quoteState = (getQuoteStateByIndex(quotes, index))
            quoteView.acceptState(quoteState)
            quoteView.onClickListener = clickListener
        }
    }

    private fun getQuoteStateByIndex(
        quotes: List<QuoteWidgetState<TopQuoteVO>?>?,
        index: Int
    ): QuoteWidgetState<TopQuoteVO> {
        // A missing index, a null entry or a Normal state whose payload value is exactly 0.0 gets
        // the placeholder. Example: index 0 uses the Black style, 1 uses White and 2 uses Black
        // again.
        val quoteState = quotes?.getOrNull(index)
        return if (quoteState == null
            || (quoteState is QuoteWidgetState.Normal
                    && quoteState.payload.value == 0.0))
        {
            val widgetStyle = if (index % 2 == 0)
                R.style.Widget_Meldalor_Quote2_Top_Black_Centered
            else
                R.style.Widget_Meldalor_Quote2_Top_White_Centered

            QuoteWidgetState.Empty(
                StringVO.Resource(R.string.general_missing_value),
                widgetStyle
            )
        } else {
            quoteState
        }
    }
}
