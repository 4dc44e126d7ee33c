/*
 * Renders a list of flattened quote items as a vertical stack of child views, and rebuilds every
 * child on each acceptState call. Each item is turned into a view by its type: a small header
 * label, a full-width single quote widget, or a horizontal row with a title and two fixed-width
 * quote widgets. Dividers go between items. Sizes and colors are resolved once from the
 * construction context and reused for every view built later. onQuoteClickListener is read while
 * views are built, so it must be set before acceptState to reach them.
 */
package com.meldalor.event.ui.widget.quotelist

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.meldalor.R
import com.meldalor.android.extension.ui.dip
import com.meldalor.android.resource.ColorVO
import com.meldalor.core.ui.widget.QuoteWidget2
import com.google.android.material.textview.MaterialTextView

class FlattenedQuoteWidget<P>
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val headerHorizontalPadding = dip(8)
    private val headerVerticalPadding = dip(3)
    private val headerTextColor: Int = ColorVO.Attribute(R.attr.color_900).get(context)

    private val quoteTitleTextColor = ColorVO.Attribute(R.attr.color_900).get(context)
    private val quoteHorizontalPadding = dip(8)
    private val quoteVerticalPadding = dip(6)
    private val quoteMinHeight = dip(40)
    private val quoteWidth = dip(72)

    /**
     * One drawable instance and one LayoutParams object are reused by every divider view this
     * widget adds, each divider being dip(1) tall and full width.
     */
    private val divider = ContextCompat.getDrawable(context, R.drawable.divider_color_500_a20)
    private val dividerLayoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip(1))

    /**
     * The current value is handed to each quote widget when it is built, so reassigning it later
     * only affects views made by the next acceptState call.
     */
    var onQuoteClickListener: (P) -> Unit = {}

    init {
        orientation = LinearLayout.VERTICAL
    }

    /**
     * Drops all old children and builds new ones, so an empty list leaves the widget empty. For
     * example, [Header, SingleQuote, SingleQuote] gives header, quote, divider, quote: index 0 is
     * a header, index 1 gets a divider, and index 2 is last.
     */
    fun acceptState(newItems: List<FlattenedQuoteWidgetItem<P>>) {

        removeAllViews()

        newItems.forEachIndexed { index, quoteWidgetItem ->
            addView(getViewByViewObject(quoteWidgetItem))

            // Dividers go between items, but not after the last one or after a header
            if (newItems.lastIndex != index && quoteWidgetItem !is FlattenedQuoteWidgetItem.Header) {
                addView(View(context).apply {
                    background = divider
                    layoutParams = dividerLayoutParams
                })
            }
        }
    }

    private fun getViewByViewObject(viewObject: FlattenedQuoteWidgetItem<P>): View {
        // The when is exhaustive over the sealed item type, so adding a subtype requires a new
        // branch here.
        return when (viewObject) {
            is FlattenedQuoteWidgetItem.Header -> getHeader(viewObject)
            is FlattenedQuoteWidgetItem.SingleQuote -> getSingleQuote(viewObject)
            is FlattenedQuoteWidgetItem.DoubleQuote -> getDoubleQuote(viewObject)
        }
    }

    private fun getHeader(viewObject: FlattenedQuoteWidgetItem.Header<P>): TextView {
        return MaterialTextView(context).apply {
            TextViewCompat.setTextAppearance(this, R.style.Widget_Meldalor_Text_Medium)
            text = viewObject.title.get(context)
            setTextColor(headerTextColor)
            // Size and color are set after the text appearance so they override whatever that
            // style defines.
            textSize = 12f
            setPadding(headerHorizontalPadding, headerVerticalPadding, headerHorizontalPadding, headerVerticalPadding)
        }
    }

    private fun getSingleQuote(viewObject: FlattenedQuoteWidgetItem.SingleQuote<P>): QuoteWidget2<P> {
        val context = context
        // The quote's styleRes both themes the wrapped context and is passed to the widget's
        // constructor.
        return QuoteWidget2<P>(ContextThemeWrapper(context, viewObject.quote.styleRes), null, 0, viewObject.quote.styleRes).apply {

            // Full width with wrapped height, and the minimum height keeps short quotes at
            // quoteMinHeight.
            layoutParams = LinearLayout.LayoutParams(-1, -2)
            minimumHeight = quoteMinHeight
            setOnClickListener(onQuoteClickListener)
            acceptState(viewObject.quote)
        }
    }

    private fun getDoubleQuote(viewObject: FlattenedQuoteWidgetItem.DoubleQuote<P>): LinearLayout {
        return LinearLayout(context).apply {

            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL

            addView(MaterialTextView(context).apply {
                TextViewCompat.setTextAppearance(this, R.style.Widget_Meldalor_Text_Medium)
                // Zero width with weight 1 lets the title take whatever width is left after the
                // two fixed-width quote cells.
                layoutParams = LinearLayout.LayoutParams(0, -2, 1f)
                gravity = Gravity.CENTER_VERTICAL
                minimumHeight = quoteMinHeight
                text = viewObject.title.get(context)
                setTextColor(quoteTitleTextColor)
                textSize = 12f
                setPadding(
                    quoteHorizontalPadding,
                    quoteVerticalPadding,
                    quoteHorizontalPadding,
                    quoteVerticalPadding
                )
            })

            // Both quote cells below build their themed contexts from this same context.
            val context1 = context
            addView(QuoteWidget2<P>(ContextThemeWrapper(context1, viewObject.leftQuote.styleRes), null, 0, viewObject.leftQuote.styleRes).apply {

                // Fixed width and MATCH_PARENT height let each quote cell stretch to the row's
                // height, which the title's minimum height sets.
                layoutParams = LinearLayout.LayoutParams(quoteWidth, -1)
                setOnClickListener(onQuoteClickListener)
                acceptState(viewObject.leftQuote)
            })

            addView(QuoteWidget2<P>(ContextThemeWrapper(context1, viewObject.rightQuote.styleRes), null, 0, viewObject.rightQuote.styleRes).apply {

                layoutParams = LinearLayout.LayoutParams(quoteWidth, -1)
                setOnClickListener(onQuoteClickListener)
                acceptState(viewObject.rightQuote)
            })
        }
    }
}
