/*
 * Wraps a SingleTitleQuoteGroupWidget of quotes in a FrameLayout and pushes a
 * SingleTitleQuoteGroupVO into it. Callers set the view object and an optional quote click
 * listener first, then call afterPropsSet, which applies state, foreground drawable, click handler
 * and outline to the inner widget. Initialization order matters because the layout is inflated
 * before quotesBlock is looked up.
 */
package com.meldalor.event.impl.ui.holder

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.meldalor.core.sportbook.api.quote.domain.Quote
import com.meldalor.core.sportbook.commons.ui.vo.quotegroup.SingleTitleQuoteGroupVO
import com.meldalor.core.sportbook.impl.fon.quotes.widget.quotegroup.SingleTitleQuoteGroupWidget
import com.meldalor.event.impl.R

class EventLandscapeQuoteGroupWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * This block must stay above the quotesBlock property, because initializers run in declaration
     * order and findViewById needs the inflated layout.
     */
    init {
        inflate(context, R.layout.vh_event_landscape_quote_group, this)
    }

    private lateinit var viewObject: SingleTitleQuoteGroupVO

    fun viewObject(viewObject: SingleTitleQuoteGroupVO) {
        this.viewObject = viewObject
    }

    /**
     * Requires viewObject to be set first, because reading the lateinit field before that throws.
     */
    fun afterPropsSet() {
        with(quotesBlock){
            acceptState(viewObject.state)
            (rootView as FrameLayout).foreground = ContextCompat.getDrawable(
                rootView.context,
                viewObject.backgroundRes
            )
            // When no listener was set, a no-op lambda is installed so quote taps do nothing.
            onClickListener = onQuoteClickListener ?: { }
            // The reference check skips reassigning the same provider instance on every bind.
            if (outlineProvider !== viewObject.outline) {
                outlineProvider = viewObject.outline
            }
        }

    }

    fun setQuoteClickListener(listener: (Quote) -> Unit) {
        onQuoteClickListener = listener
    }

    private var onQuoteClickListener: ((Quote) -> Unit)? = null

    private val quotesBlock: SingleTitleQuoteGroupWidget<Quote> = findViewById(R.id.widget)

    init {
        quotesBlock.clipToOutline = true
    }

}
