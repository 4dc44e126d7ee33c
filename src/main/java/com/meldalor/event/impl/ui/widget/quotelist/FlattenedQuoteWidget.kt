/*
 * Renders a list of quote items as a vertical stack of views. Each acceptState call removes every
 * child and rebuilds the stack. Each item is matched by its subtype to a header text, a full-width
 * single quote, or a row holding a title and two fixed-width quotes. Thin dividers are placed
 * between items. The click listener is copied into each quote widget when that widget is built, so
 * it must be set before acceptState for the new callback to take effect.
 */
package com.meldalor.event.impl.ui.widget.quotelist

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
import com.solrerix.ui.core.common.ext.dip
import com.meldalor.core.sportbook.impl.fon.quotes.widget.quotegroup.QuoteWidget
import com.meldalor.event.commons.ui.model.FlattenedQuoteWidgetItem
import com.meldalor.event.impl.R
import com.google.android.material.textview.MaterialTextView

/**
 * Используется для отображения расширенной сетки котировок в линию.
 *
 * Формат состояния: [FlattenedQuoteWidgetItem].
 */
class FlattenedQuoteWidget<P> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Padding around header text, on left and right and on top and bottom.
     */
    private val headerHorizontalPadding = dip(8)
    private val headerVerticalPadding = dip(3)

    /**
     * Padding inside the title cell of a double-quote row; the minimum height below is shared by
     * single quotes and title cells so rows line up.
     */
    private val quoteHorizontalPadding = dip(8)
    private val quoteVerticalPadding = dip(6)
    private val quoteMinHeight = dip(40)
    /**
     * Fixed width of each of the two quote columns in a double-quote row.
     */
    private val quoteWidth = dip(72)

    private val divider = ContextCompat.getDrawable(context, R.drawable.divider_color_bg_grey_500_20)
    /**
     * Dividers fill the width and are 1 dp tall.
     */
    private val dividerLayoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip(1))

    /**
     * Нельзя установить напрямую в xml.
     */
    var onQuoteClickListener: (P) -> Unit = {}

    init {
        // Items are stacked top to bottom, one child per item plus dividers.
        orientation = VERTICAL
    }

    fun acceptState(newItems: List<FlattenedQuoteWidgetItem<P>>) {
        // Rebuilding from scratch means views from the previous state are never reused.
        removeAllViews()
        newItems.forEachIndexed { index, item ->
            addView(getViewByViewObject(item))

            // A divider follows every item except the last one and any header. For example,
            // [Header, Double, Double] yields Header, Double, divider, Double, so a header sits
            // directly on its first row.
            if (newItems.lastIndex != index && item !is FlattenedQuoteWidgetItem.Header<*>) {
                addView(
                    View(context).apply {
                        background = divider
                        layoutParams = dividerLayoutParams
                    }
                )
            }
        }
    }

    private fun getViewByViewObject(viewObject: FlattenedQuoteWidgetItem<P>): View {
        // The when has no else branch, so these three subtypes are every item kind; a new subtype
        // needs a branch here.
        return when (viewObject) {
            is FlattenedQuoteWidgetItem.DoubleQuote -> getDoubleQuote(viewObject)
            is FlattenedQuoteWidgetItem.Header -> getHeader(viewObject)
            is FlattenedQuoteWidgetItem.SingleQuote -> getSingleQuote(viewObject)
        }
    }

    /**
     * Заголовок принадлежит исходу слева.
     *
     * -------------
     * | Header    |
     * -------------
     * | Outcome 2 |
     * -------------
     * | Outcome 3 |
     * -------------
     * | Outcome 4 |
     * -------------
     */
    private fun getHeader(viewObject: FlattenedQuoteWidgetItem.Header<P>): TextView {
        return MaterialTextView(context).apply {
            TextViewCompat.setTextAppearance(this, R.style.Widget_Betting_Text_Medium_12_ColorGrey_900_100)
            text = viewObject.title.get(context)
            setPadding(headerHorizontalPadding, headerVerticalPadding, headerHorizontalPadding, headerVerticalPadding)
        }
    }

    /**
     * Котировка схлопнута до одной.
     *
     * ----------------
     * | Outcome 1 X 4 |
     * ----------------
     * | Outcome 2     |
     * ----------------
     * | Outcome 3     |
     * ----------------
     * | Outcome 4     |
     * ----------------
     */
    private fun getSingleQuote(viewObject: FlattenedQuoteWidgetItem.SingleQuote<P>): QuoteWidget<P> {
        // The quote's style resource is used both as the theme of a wrapped context and as the
        // default style, so its attributes apply either way.
        return QuoteWidget<P>(
            ContextThemeWrapper(context, viewObject.quote.styleRes),
            null,
            0,
            viewObject.quote.styleRes,
        ).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Matches the title-cell minimum height used in double-quote rows.
            minimumHeight = quoteMinHeight
            // The current lambda value is assigned here; reassigning onQuoteClickListener later
            // does not reach this widget.
            onClickListener = onQuoteClickListener
            acceptState(viewObject.quote)
        }
    }

    /**
     * Объединено название исхода и две котировки.
     *
     * ------------------------
     * | Outcome 1      1  4  |
     * ------------------------
     * | Outcome 2      6  8  |
     * ------------------------
     * | Outcome 3      3  14 |
     * ------------------------
     * | Outcome 4      15  2 |
     * ------------------------
     */
    private fun getDoubleQuote(viewObject: FlattenedQuoteWidgetItem.DoubleQuote<P>): LinearLayout {
        return LinearLayout(context).apply {
            orientation = HORIZONTAL
            // Vertically centres the title and the two quotes within the row.
            gravity = Gravity.CENTER_VERTICAL

            addView(
                // Name
                MaterialTextView(context).apply {
                    TextViewCompat.setTextAppearance(this, R.style.Widget_Betting_Text_Medium_12_ColorGrey_900_100)
                    // Zero width with weight 1 gives the title all width left after the two
                    // fixed-width quote columns.
                    layoutParams = LinearLayout.LayoutParams(
                        0,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        1f
                    )
                    gravity = Gravity.CENTER_VERTICAL
                    minimumHeight = quoteMinHeight
                    text = viewObject.title.get(context)
                    setPadding(quoteHorizontalPadding, quoteVerticalPadding, quoteHorizontalPadding, quoteVerticalPadding)
                }
            )
            addView(
                // First quote
                QuoteWidget<P>(
                    ContextThemeWrapper(context, viewObject.leftQuote.styleRes),
                    null,
                    0,
                    viewObject.leftQuote.styleRes
                ).apply {
                    // Height matches the row, so the quote stretches to the title cell's height,
                    // at least the 40 dp minimum.
                    layoutParams = LinearLayout.LayoutParams(quoteWidth, ViewGroup.LayoutParams.MATCH_PARENT)
                    onClickListener = onQuoteClickListener
                    acceptState(viewObject.leftQuote)
                }
            )
            addView(
                // Second quote
                QuoteWidget<P>(
                    ContextThemeWrapper(context, viewObject.rightQuote.styleRes),
                    null,
                    0,
                    viewObject.rightQuote.styleRes
                ).apply {
                    // Same sizing as the left quote, so both columns line up across rows.
                    layoutParams = LinearLayout.LayoutParams(quoteWidth, ViewGroup.LayoutParams.MATCH_PARENT)
                    onClickListener = onQuoteClickListener
                    acceptState(viewObject.rightQuote)
                }
            )
        }
    }
}
