/*
 * Renders one top event's market title and quotes row inside a vertical layout inflated from a
 * fixed resource. updateTopEvent is the only public entry point. It sets or hides the title, then
 * resets the quotes area by hiding the count widget and dropping any container click handler, and
 * then rebuilds that area for one of three quote states. The empty and message states show
 * centered text on a grey background. The message state also makes the whole area clickable and
 * may add a chevron. The quotes state lays out equal-width cells from the first quote group and
 * fills gaps with placeholders.
 */
package com.meldalor.top.impl.fon.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.getColorAttr
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setBackgroundColorAttr
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.sportbook.api.event.Event
import com.meldalor.core.sportbook.api.quote.domain.QuoteWidgetState
import com.meldalor.core.sportbook.impl.fon.quotes.util.QuoteGroupWidgetUtil
import com.meldalor.core.sportbook.impl.fon.quotes.widget.quotegroup.QuotesCountVO
import com.meldalor.core.sportbook.impl.fon.quotes.widget.quotegroup.QuotesCountWidget
import com.meldalor.top.commons.ui.vo.TopQuoteVO
import com.meldalor.top.impl.fon.R
import com.meldalor.top.impl.fon.ui.data.TopTableQuoteState
import com.meldalor.top.impl.fon.ui.vo.TopEventVO
import com.google.android.material.textview.MaterialTextView

class TopEventQuotesContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleTv: TextView
    private val quotesContainer: ViewGroup
    private val quotesCountWidget: QuotesCountWidget

    init {
        // Inflates into this view itself, so the title, quotes area and count widget are children
        // of this view before the lookups below run.
        LinearLayout.inflate(context, R.layout.v_top_event_quotes_container, this)
        orientation = VERTICAL
        // Each id must exist in the inflated layout, because the fields are non-null and a failed
        // lookup would fail during construction.
        titleTv = findViewById(R.id.vh_top_event_item_quotes_container_title)
        quotesContainer = findViewById(R.id.vh_top_event_item_quotes_container_main)
        quotesCountWidget = findViewById(R.id.top_quote_count_widget)
    }

    /**
     * Call this on every bind, because it rebuilds the quotes area completely; rawEvent is used
     * only by the message state's click handler.
     */
    fun updateTopEvent(
        vo: TopEventVO,
        quoteClickListener: (TopQuoteVO) -> Unit,
        additionalQuotesClickListener: (Event) -> Unit
    ) {
        updateTitle(vo.marketTitle)
        updateQuotes(vo.quoteColumns, vo.quotesState, quoteClickListener, additionalQuotesClickListener, vo.rawEvent)
    }

    private fun updateTitle(marketTitle: String?) {
        // Null and empty titles are both hidden with GONE, so they take no space; visibility is
        // written only when it would actually change.
        if (marketTitle.isNullOrEmpty()) {
            if (!titleTv.isGone) {
                titleTv.visibility = View.GONE
            }
        } else {
            titleTv.setText(marketTitle)
            if (!titleTv.isVisible) {
                titleTv.visibility = View.VISIBLE
            }
        }
    }

    private fun updateQuotes(
        columnsCount: Int?,
        quotesState: TopTableQuoteState,
        quoteClickListener: (TopQuoteVO) -> Unit,
        additionalQuotesClickListener: (Event) -> Unit,
        event: Event
    ) {
        // This reset happens before branching, so only the quotes state can show the count widget
        // again.
        if (!quotesCountWidget.isGone) {
            quotesCountWidget.visibility = View.GONE
        }
        // View.setOnClickListener marks a view clickable even when the listener is null, so
        // clickable must be switched off after this call, not before it.
        quotesContainer.setOnClickListener(null)
        quotesContainer.isClickable = false

        when (quotesState) {
            is TopTableQuoteState.NoQuotes -> {
                quotesContainer.removeAllViews()
                quotesContainer.setBackgroundColorAttr(R.attr.color_grey_700_5)
                quotesContainer.addView(getTextView(IStringVO.Resource(R.string.event_quotes_empty)))
            }
            is TopTableQuoteState.Message -> {
                // This branch sets a container click listener; it is cleared at the start of every
                // update, so other states never keep it.
                updateQuotesContainer(quotesState, additionalQuotesClickListener, event)
            }
            is TopTableQuoteState.Quotes -> {
                //show only first quotes group
                populateQuotesContainer(
                    columnsCount = columnsCount,
                    quotesCountVO = quotesState.quotesCountVO,
                    quotes = quotesState.list.firstOrNull(),
                    clickListener = quoteClickListener
                )
            }
        }
    }

    private fun populateQuotesContainer(
        columnsCount: Int?,
        quotesCountVO: QuotesCountVO?,
        quotes: List<QuoteWidgetState<TopQuoteVO>>?,
        clickListener: (TopQuoteVO) -> Unit
    ) {
        // Zero width with weight 1 splits the row equally among the cells; with 3 columns, each
        // cell gets a third of the width.
        val quoteLayoutParams = LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
            .also { it.gravity = Gravity.CENTER }
        quotesContainer.removeAllViews()
        quotesContainer.setBackgroundColorAttr(R.attr.color_bg_content_100)

        with(quotesCountWidget) {
            // The count widget is shown only when the state carries a count; otherwise it stays
            // hidden, as updateQuotes left it.
            if (quotesCountVO != null) {
                if (!isVisible) {
                    visibility = View.VISIBLE
                }
                setViewObject(quotesCountVO)
            } else if (!isGone) {
                visibility = View.GONE
            }
        }

        (0 until (columnsCount ?: 3)).forEach { index ->
            val quoteView = QuoteGroupWidgetUtil.createQuoteView(quotesContainer.context, getQuoteStateByIndex(quotes, index))
            // The number of cells comes from columnsCount, or 3 when it is null, not from the list
            // size. With 3 columns and 1 quote, cells 1 and 2 become placeholders; with 2 columns
            // and 4 quotes, the last two quotes are not shown.
            quoteView.onClickListener = clickListener
            quotesContainer.addView(quoteView, quoteLayoutParams)
        }
    }

    private fun updateQuotesContainer(
        state: TopTableQuoteState.Message,
        additionalQuotesClickListener: (Event) -> Unit,
        event: Event
    ) {
        quotesContainer.removeAllViews()
        quotesContainer.setBackgroundColorAttr(R.attr.color_grey_700_5)
        quotesContainer.addView(getTextView(state.message))
        // A tap anywhere in the message area reports the event this container was bound with.
        quotesContainer.setOnClickListener {
            additionalQuotesClickListener(event)
        }
        // The chevron is added only when isNotMatch is false. It follows the text as a 12dp square
        // with 8dp before it and 16dp after it, and its top and bottom margins are left unchanged.
        if (state.isNotMatch.not()) {
            val arrow = AppCompatImageView(context).apply {
                setImageResource(R.drawable.ic_chevron_right)
                scaleType = ImageView.ScaleType.FIT_XY
                ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(context.getColorAttr(R.attr.color_grey_900_100)))
            }
            val layoutParamsArrow = LayoutParams(arrow.dip(12), arrow.dip(12)).also { params ->
                params.gravity = Gravity.CENTER
                params.setMargins(arrow.dip(8), params.topMargin, arrow.dip(16), params.bottomMargin)
            }
            arrow.layoutParams = layoutParamsArrow
            quotesContainer.addView(arrow)
        }
    }

    private fun getQuoteStateByIndex(quotes: List<QuoteWidgetState<TopQuoteVO>>?, index: Int): QuoteWidgetState<TopQuoteVO> {
        var currentQuote = quotes?.getOrNull(index)
        // A missing entry, from a null list or an index past its end, and a Normal quote whose
        // value is exactly 0.0 are both replaced by an Empty placeholder that shows the
        // missing-value string.
        if (currentQuote == null || (currentQuote is QuoteWidgetState.Normal && currentQuote.payload.value == 0.0)) {
            // The placeholder style alternates by position: indices 0 and 2 get the Black style
            // and index 1 gets the White one.
            val styleTheme = if (index % 2 == 0) {
                R.style.Widget_Meldalor_Quote_Top_Black_Centered
            } else {
                R.style.Widget_Meldalor_Quote_Top_White_Centered
            }
            currentQuote = QuoteWidgetState.Empty(value = IStringVO.Resource(R.string.general_missing_value), styleRes = styleTheme)
        }
        return currentQuote
    }

    private fun getTextView(text: IStringVO): View {
        // Builds the centered grey text used by the empty and message states; zero width with
        // weight 1 lets it take the space left beside the chevron.
        return MaterialTextView(context).also { textView ->
            with(LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)) {
                gravity = Gravity.CENTER
                textView.layoutParams = this
            }
            textView.gravity = Gravity.CENTER
            TextViewCompat.setTextAppearance(textView, R.style.Widget_Betting_Text_Medium_12_ColorGrey_900_60)
            textView.setText(text)
        }
    }

}
