/*
 * Shows a title above a container of quote views, styles them from XML attributes, and keeps the
 * container in step with a QuoteGroupState.SingleTitleQuoteGroup. The constructor inflates the
 * layout, colors the title and sets a middle divider. The container stays empty until acceptState
 * is called. acceptState trims extra children from the front, reuses a child whose styleRes
 * matches its quote, replaces one that does not, and appends any that are missing. It routes every
 * quote's click to onClickListener.
 */
package com.meldalor.line.ui.widget.quote

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.meldalor.R
import com.meldalor.android.extension.dip
import com.meldalor.android.resource.ColorVO
import com.meldalor.core.ui.widget.QuoteWidget2
import com.meldalor.core.ui.widget.QuoteWidgetState
import com.meldalor.line.ui.internal.QuoteGroupWidgetUtil
import com.meldalor.line.ui.vo.QuoteGroupState
import com.google.android.material.textview.MaterialTextView
import com.solrerix.ui.core.common.ext.blendWith

class SingleTitleQuoteGroupWidget<P : Any> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleTextView: MaterialTextView
    private val quoteContainer: LinearLayout

    /**
     * Quote views call this through a lambda that reads the property at click time, so a listener
     * assigned later still reaches quotes created earlier.
     */
    var onClickListener: (P) -> Unit = {}

    init {
        LayoutInflater
            .from(context)
            .inflate(R.layout.v_single_title_quote_group, this, true)

        titleTextView = findViewById(R.id.title)
        quoteContainer = findViewById(R.id.container)

        val styledAttributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.SingleTitleQuoteGroupWidget,
            defStyleAttr,
            0,
        )
        // Styleable index 2 sets the title text color, falling back to the theme's color_900.
        val dividerTextColor =
            styledAttributes.getColor(
                2,
                ColorVO.Attribute(R.attr.color_900).get(context),
            )
        val dividerBackgroundColor =
            styledAttributes.getColor(
                1,
                Color.TRANSPARENT,
            )
        val dividerDrawable =
            styledAttributes.getDrawable(0)
        // Built only when no divider drawable is given: a 1dp square of color_700_a05_base blended
        // with color_500_a20.
        val defaultDrawable by lazy {
            GradientDrawable().apply {
                setSize(context.dip(1), context.dip(1))
                setColor(
                    ColorVO.Attribute(R.attr.color_700_a05_base)
                        .get(context)
                        .blendWith(ColorVO.Attribute(R.attr.color_500_a20).get(context)),
                )
            }
        }
        // The lazy drawable uses only the context, so it can still be built after recycling.
        styledAttributes.recycle()

        titleTextView.setTextColor(dividerTextColor)
        titleTextView.setBackgroundColor(dividerBackgroundColor)

        orientation = VERTICAL
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable?.let(::setDividerDrawable)
            ?: setDividerDrawable(defaultDrawable)
    }

    fun acceptState(state: QuoteGroupState.SingleTitleQuoteGroup<P>) {
        titleTextView.text = state.title.get(context)

        // Extra children are removed from the start, so the loop never sees more children than
        // quotes: for example, 5 children and 3 quotes removes indices 0 and 1.
        if (quoteContainer.childCount > state.quotes.size) {
            quoteContainer.removeViews(
                0,
                quoteContainer.childCount - state.quotes.size,
            )
        }

        // Reassigning the params, not only mutating them, makes the container request a new
        // layout.
        quoteContainer.layoutParams = quoteContainer.layoutParams.also {
            it.width = when (state.isMatchParent) {
                true -> ViewGroup.LayoutParams.MATCH_PARENT
                false -> ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }

        state.quotes.forEachIndexed { index, quoteState ->
            val quoteView = quoteContainer.getChildAt(index) as? QuoteWidget2<P>

            if (quoteView == null) {
                newQuoteView(quoteState, state.isMatchParent)
                    .apply {
                        // Qualified, because inside apply the quote's own onClickListener would
                        // shadow the group's.
                        onClickListener = { this@SingleTitleQuoteGroupWidget.onClickListener.invoke(it) }
                    }
                    .also(quoteContainer::addView)
            } else if (quoteView.styleRes != quoteState.styleRes) {
                // Removing and re-adding at the same index keeps the quotes in order.
                quoteContainer.removeViewAt(index)

                newQuoteView(quoteState, state.isMatchParent)
                    .apply {
                        onClickListener = { this@SingleTitleQuoteGroupWidget.onClickListener.invoke(it) }
                    }
                    .also { quoteContainer.addView(it, index) }
            } else {
                quoteView.onClickListener = { onClickListener.invoke(it) }
                quoteView.acceptState(quoteState)
            }
        }
    }

    /**
     * When isMatchParent is set, the view gets width 0 and weight 1 so its LinearLayout parent
     * sizes it by weight.
     */
    private fun newQuoteView(
        quoteState: QuoteWidgetState<P>,
        isMatchParent: Boolean,
    ): QuoteWidget2<P> {
        return QuoteGroupWidgetUtil
            .getQuoteView<P>(context, quoteState)
            .also { quote ->
                if (isMatchParent) {
                    quote.layoutParams = LayoutParams(quote.layoutParams).also {
                        it.width = 0
                        it.weight = 1f
                    }
                }
            }
    }
}
