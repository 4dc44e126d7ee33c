/*
 * Turns an EventTableState into a vertical stack of horizontal rows, one row per entry in
 * state.rows, with one child view per cell. acceptState empties the layout, builds or refills a
 * row container per row, and updateRowState maps each cell kind to a quote widget or a styled text
 * view whose LayoutParams come from getLP. Each cell view's tag holds its isParticipateInAdjusting
 * flag, and each row container's tag holds its cell list. When adjustQuotesWidthByMax is set, a
 * one-shot layout listener later widens the flagged cells to a common width.
 */
package com.meldalor.event.impl.ui.widget.quotelist.table

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.widget.TextViewCompat
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.style
import com.solrerix.ui.core.common.ext.traverseAndGetMaxWidth
import com.solrerix.ui.core.common.ext.traverseAndRun
import com.meldalor.core.sportbook.api.quote.domain.QuoteWidgetState
import com.meldalor.core.sportbook.impl.fon.quotes.widget.quotegroup.QuoteWidget
import com.meldalor.event.commons.ui.model.EventTableCell
import com.meldalor.event.commons.ui.model.EventTableCellAlignment
import com.meldalor.event.commons.ui.model.EventTableCellWidth
import com.meldalor.event.commons.ui.model.EventTableState
import com.meldalor.event.impl.R
import com.google.android.material.textview.MaterialTextView

/**
 * P is the payload type of the quote widgets, passed to onQuoteClickListener when a quote is
 * clicked.
 */
class EventSimpleTableWidget<P> @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Pixel sizes are computed once, from the context's density, when the widget is built.
     */
    private val dip40 = dip(40)
    private val dip8 = dip(8)
    private val dip6 = dip(6)

    /**
     * Read only while a quote widget is being built, so assigning a new listener affects only
     * widgets created by later acceptState calls.
     */
    var onQuoteClickListener: (P) -> Unit = {}

    init {
        orientation = VERTICAL
    }

    fun acceptState(state: EventTableState) {
        // After this the child count starts at zero and grows by one for each new row.
        removeAllViews()

        state.rows.forEachIndexed { index, items ->
            val horizontalContainer =
                    (if (index < childCount) getChildAt(index) else null) as? LinearLayout
            // A missing container is created and added; one whose tag differs from the row's cells
            // is reused; an equal one yields null. Non-null results are tagged with the row's
            // cells and emptied before being filled.
            val isNeedReload = when {
                horizontalContainer == null -> {
                    getHorizontalContainer().also {
                        addView(it)
                    }
                }

                // The tag is compared to the row with list equality, so it depends on the cells'
                // equals.
                horizontalContainer.tag as List<EventTableCell> != items -> horizontalContainer

                else -> null
            }?.also {
                it.tag = items
                it.removeAllViews()
            }

            // Only containers chosen above are filled; a null result leaves the row's existing
            // views untouched.
            isNeedReload?.let { updateRowState(it, items) }
        }

        if (state.adjustQuotesWidthByMax) {
            // Once laid out, stretch every participating cell to the widest quote
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // Removing itself makes the pass run once, after the next layout. Each call
                    // with the flag set registers a new listener.
                    v.removeOnLayoutChangeListener(this)
                    val maxQuoteWidth = traverseAndGetMaxWidth(QuoteWidget::class)

                    // Only views whose tag is Boolean true match. Row containers carry List tags,
                    // so the safe cast yields null, which maps to false, and they are skipped.
                    traverseAndRun({ view: View -> view.tag as? Boolean ?: false },
                        { view: View ->
                            view.layoutParams.width = maxQuoteWidth
                            // Reassigning the same params makes the view request a new layout, so
                            // the changed width is applied.
                            view.layoutParams = view.layoutParams
                        })
                }
            })
        }
    }

    private fun updateRowState(container: LinearLayout, items: List<EventTableCell>) {

        // The when is used as an argument, so it must be exhaustive; a new cell subtype needs a
        // branch here.
        items.forEach { column ->
            container.addView(
                    when (column) {
                        is EventTableCell.Quote<*> -> getQuoteView(column, column.getLP())
                        is EventTableCell.Text -> getTextView(column, column.getLP())
                        is EventTableCell.Header.Title -> getHeaderTitleView(column, column.getLP())
                        is EventTableCell.Header.BetBefore -> getHeaderBetBeforeView(
                                column,
                                column.getLP())
                    }
            )
        }
    }

    /**
     * The quote's style resource both themes the context and serves as the default style, so each
     * quote can look different.
     */
    private fun getQuoteView(
            cell: EventTableCell.Quote<*>,
            layoutParams: LayoutParams
    ): View =
        QuoteWidget<P>(
                ContextThemeWrapper(context, cell.quoteState.styleRes),
                null,
                0,
                cell.quoteState.styleRes
        ).apply {
            // A Boolean tag marks the view for the max-width pass in acceptState.
            tag = cell.isParticipateInAdjusting
            this.layoutParams = layoutParams
            minimumHeight = dip40
            cell.minWidth?.let { minimumWidth = it.get(context).toInt() }
            onClickListener = onQuoteClickListener
        }.also {
            // The state is applied after params and listener are set; the cast to
            // QuoteWidgetState<P> is unchecked.
            it.acceptState(cell.quoteState as QuoteWidgetState<P>)
        }

    private fun getTextView(cell: EventTableCell.Text, layoutParams: LayoutParams): View =
            MaterialTextView(context).apply {
                tag = cell.isParticipateInAdjusting
                TextViewCompat.setTextAppearance(this, R.style.Widget_Betting_Text_Medium_12_ColorGrey_900_100)
                this.layoutParams = layoutParams
                gravity = Gravity.CENTER_VERTICAL
                minimumHeight = dip40
                // minimumHeight is the View's floor and minHeight the TextView's own, so both are
                // set to 40dp.
                minHeight = dip40
                cell.minWidth?.let {
                    minimumWidth = it.get(context).toInt()
                    minHeight = it.get(context).toInt()
                }
                text = cell.name.get(context)
                setPadding(dip8, dip8, dip8, dip8)
            }

    private fun getHeaderTitleView(cell: EventTableCell.Header.Title, layoutParams: LayoutParams): View =
            MaterialTextView(context).apply {
                tag = cell.isParticipateInAdjusting
                TextViewCompat.setTextAppearance(this, R.style.Widget_Betting_Text_Medium_12_ColorGrey_900_100)
                this.layoutParams = layoutParams
                gravity = cell.alignment.getGravity()
                cell.minWidth?.let {
                    minimumWidth = it.get(context).toInt()
                    minHeight = it.get(context).toInt()
                }
                text = cell.name.get(context)
                setPadding(dip8, dip6, dip8, dip6)
            }

    private fun getHeaderBetBeforeView(cell: EventTableCell.Header.BetBefore, layoutParams: LayoutParams): View {
            // The two parts carry their own text styles as spans, which is why no text appearance
            // is set on this view.
            val text = SpannableStringBuilder().apply {
                append(cell.name.get(context).style(R.style.Widget_Betting_Text_Medium_10_ColorGrey_900_100, context))
                append(" ")
                append(cell.endTime.get(context).style(R.style.Widget_Betting_Text_Bold_12_ColorGrey_900_100, context))
            }

            return MaterialTextView(context).apply {
                tag = cell.isParticipateInAdjusting
                this.layoutParams = layoutParams
                gravity = cell.alignment.getGravity()
                cell.minWidth?.let {
                    minimumWidth = it.get(context).toInt()
                    minHeight = it.get(context).toInt()
                }
                setPadding(dip8, dip6, dip8, dip6)
                this.text = text
            }
        }

    private fun EventTableCellAlignment.getGravity(): Int =
            when (this) {
                // START rather than LEFT, so the alignment mirrors in right-to-left layouts.
                EventTableCellAlignment.Left -> Gravity.START or Gravity.CENTER_VERTICAL
                EventTableCellAlignment.Center -> Gravity.CENTER
            }

    private fun EventTableCell.getLP(): LayoutParams {
        // Any minWidth forces WRAP_CONTENT; otherwise a Value gives its size in pixels and
        // Unspecified gives 0. For example, cells Value 40dp, Unspecified, Unspecified: the first
        // is 40dp wide and the other two split the remaining width equally through weight.
        val width = minWidth?.let { ViewGroup.LayoutParams.WRAP_CONTENT } ?: when (val cellWidth = width) {
            is EventTableCellWidth.Value -> {
                cellWidth.size.get(context).toInt()
            }

            EventTableCellWidth.Unspecified -> 0
        }

        return LayoutParams(width, LayoutParams.MATCH_PARENT).apply {
            // The label is needed because the local width shadows the cell's width property.
            // Weight is set from the cell's own width, so an Unspecified cell with a minWidth gets
            // WRAP_CONTENT plus weight 1.
            if (this@getLP.width is EventTableCellWidth.Unspecified) {
                weight = 1f
            }
        }
    }

    /**
     * Each row spans the full width and is as tall as its tallest cell, and the cells fill that
     * height through MATCH_PARENT.
     */
    private fun getHorizontalContainer(): LinearLayout =
            LinearLayout(context).apply {
                orientation = HORIZONTAL
                layoutParams = LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT
                )
                gravity = Gravity.CENTER_VERTICAL
            }
}
