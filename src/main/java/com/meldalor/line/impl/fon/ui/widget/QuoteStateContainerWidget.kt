/*
 * Renders one LineTableQuoteState as a row: either a centred message (optionally followed by a
 * chevron), a centred empty-quotes label, or quote widgets of equal width. acceptState picks the
 * branch and stores the state's class simple name in the view tag. When the next call brings a
 * Quotes state with the same tag, updateQuotes patches the existing children in place instead of
 * clearing them. updateQuotes reuses or replaces children one index at a time, building new ones
 * through newQuoteView. The click lambdas read the listener properties only when a click happens,
 * so the listeners can be assigned before or after acceptState.
 */
package com.meldalor.line.impl.fon.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat

import com.solrerix.ui.core.common.ext.getColorAttr
import com.solrerix.ui.core.common.ext.getDrawableCompat
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.sportbook.api.quote.domain.Quote
import com.meldalor.core.sportbook.api.quote.domain.QuoteWidgetState
import com.meldalor.core.sportbook.impl.fon.quotes.widget.quotegroup.QuoteWidget
import com.meldalor.core.sportbook.impl.fon.quotes.widget.quotegroup.QuoteWidgetWithMarket
import com.meldalor.line.impl.fon.R
import com.meldalor.line.impl.fon.ui.data.LineTableQuoteState
import com.google.android.material.textview.MaterialTextView

class QuoteStateContainerWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Receives the tapped Quote from any child widget; because the property is read at click time,
     * replacing it also affects widgets that already exist.
     */
    var onQuoteClickListener: ((Quote) -> Unit)? = null
    /**
     * Fires on a click on the container itself, which is wired only while a Message state is
     * shown.
     */
    var onAdditionalQuotesClickListener: (() -> Unit)? = null

    /**
     * Worked case: after a Quotes state the tag is "Quotes", so another Quotes state takes the
     * in-place path. After NoQuotes the tag differs, so a Quotes state falls to the last branch,
     * which clears all children first.
     */
    fun acceptState(state: LineTableQuoteState, shouldShowMarkets: Boolean = false) {

        val tag = tag as? String
        val simpleName = state::class.java.simpleName

        // Clearing the handler up front means a container click handler survives only when the
        // Message branch sets it again.
        setOnClickListener(null)

        // The same state class as last time keeps the current children and gravity, so unchanged
        // quote views are not recreated.
        if (tag == simpleName &&
            state is LineTableQuoteState.Quotes
        ) {
            updateQuotes(state, shouldShowMarkets)
        } else if (state is LineTableQuoteState.Message) {
            setOnClickListener { onAdditionalQuotesClickListener?.invoke() }
            // A Message always rebuilds its children, even when the tag already matches.
            removeAllViews()
            gravity = Gravity.CENTER
            if (shouldShowMarkets) {
                addView(getCustomTextView(state.message))
            } else {
                addView(getTextView(state.message))
                // The chevron is added only when isNotMatch is false.
                if (!state.isNotMatch) {
                    addView(AppCompatImageView(context).apply {
                        setImageResource(R.drawable.ic_chevron_right)
                        scaleType = ImageView.ScaleType.FIT_XY
                        ImageViewCompat.setImageTintList(
                            this,
                            ColorStateList.valueOf(context.getColorAttr(R.attr.color_grey_900_100))
                        )
                        // The chevron is a 12dp square with 8dp of space before it and 16dp after
                        // it.
                        layoutParams = ViewGroup.MarginLayoutParams(dip(12), dip(12)).apply {
                            marginStart = dip(8)
                            marginEnd = dip(16)
                        }
                    })
                }
            }
        } else if (state == LineTableQuoteState.NoQuotes) {
            // NoQuotes already shown without markets needs no rebuild; with markets it is rebuilt
            // on every call. Returning here skips the tag write, but the tag already holds this
            // name.
            if (tag == simpleName && !shouldShowMarkets) {
                return
            }
            removeAllViews()
            gravity = Gravity.CENTER
            if (shouldShowMarkets) {
                addView(getCustomTextView(IStringVO.Resource(R.string.event_quotes_empty)))
            } else {
                addView(getTextView(IStringVO.Resource(R.string.event_quotes_empty)))
            }
        } else if (state is LineTableQuoteState.Quotes) {
            removeAllViews()
            // NO_GRAVITY suits the quote children, which share the width through weights rather
            // than being centred.
            gravity = Gravity.NO_GRAVITY
            updateQuotes(state, shouldShowMarkets)
        }
        // The tag is written after every branch that reaches here, for comparison on the next
        // call.
        this.tag = simpleName
    }

    /**
     * A plain label with a fixed 112dp width, used when markets are hidden.
     */
    private fun getTextView(text: IStringVO) =
        MaterialTextView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                dip(112),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            TextViewCompat.setTextAppearance(this, R.style.Widget_Betting_Text_Medium_12_ColorGrey_900_60)
            gravity = Gravity.CENTER
            setText(text)
        }

    /**
     * A 152x44dp framed label, used when markets are shown.
     */
    private fun getCustomTextView(text: IStringVO) =
        MaterialTextView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                dip(152),
                dip(44)
            )
            background = context.getDrawableCompat(R.drawable.bg_frame_rounded_8_world_cup_default)
            TextViewCompat.setTextAppearance(this, R.style.Widget_Betting_Text_Medium_12_ColorGrey_900_60)
            gravity = Gravity.CENTER
            setText(text)
        }

    @Suppress("UNCHECKED_CAST")
    private fun updateQuotes(state: LineTableQuoteState.Quotes, shouldShowMarkets: Boolean = false) {
        val size = state.list.size
        // Extra children are trimmed from the front. With 5 children and 3 quotes, children 0 and
        // 1 are removed, and the last three are matched to indexes 0 to 2.
        if (childCount > size) {
            removeViews(0, childCount - size)
        }
        state.list.forEachIndexed { index, quoteState ->
            val childAt = if (index < childCount) getChildAt(index) else null

            // A child that is not a QuoteWidget, such as a QuoteWidgetWithMarket, gives null here
            // and is never reused. A fresh view then takes its place at the same index.
            val quoteWidget = childAt as? QuoteWidget<Quote>

            // A view is reused only when its styleRes matches, because newQuoteView applies the
            // style through a ContextThemeWrapper when the view is created.
            if (quoteWidget != null && quoteWidget.styleRes == quoteState.styleRes) {
                quoteWidget.onClickListener = { quote: Quote -> onQuoteClickListener?.invoke(quote) }
                quoteWidget.acceptState(quoteState)
            } else {
                // A child of another type or style is replaced; past the last child the new view
                // is appended.
                if (childAt != null) {
                    removeViewAt(index)
                }
                // The when has no else branch; a new view is inserted at the index just freed, or
                // appended at the end.
                when (val view = newQuoteView(quoteState, shouldShowMarkets)) {
                    is QuoteWidget<*> -> {
                        (view as QuoteWidget<Quote>).onClickListener = { quote: Quote -> onQuoteClickListener?.invoke(quote) }
                        addView(view, index)
                    }
                    is QuoteWidgetWithMarket<*> -> {
                        (view as QuoteWidgetWithMarket<Quote>).onClickListener = { quote: Quote -> onQuoteClickListener?.invoke(quote) }
                        addView(view, index)
                    }
                }
            }
        }
    }

    /**
     * The theme wrapper carries styleRes into the widget. A zero width with weight 1 gives each
     * quote an equal share of the row.
     */
    private fun newQuoteView(
        quoteState: QuoteWidgetState<Quote>,
        shouldShowMarkets: Boolean = false
    ) = if (shouldShowMarkets) {
        QuoteWidgetWithMarket<Quote>(
            ContextThemeWrapper(context, quoteState.styleRes),
            styleRes = quoteState.styleRes
        ).apply {
            layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT).apply { weight = 1f }
            acceptState(quoteState)
        }
    } else {
        QuoteWidget<Quote>(
            ContextThemeWrapper(context, quoteState.styleRes),
            styleRes = quoteState.styleRes
        ).apply {
            layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT).apply { weight = 1f }
            acceptState(quoteState)

        }
    }
}
