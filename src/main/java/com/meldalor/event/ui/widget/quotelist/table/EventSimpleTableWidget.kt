/*
 * Builds a vertical table from an EventTableState, one horizontal LinearLayout per row holding
 * quote, text or header cells. acceptState rebuilds every row, tags it with its cell list and
 * fills it through updateRowState, which picks a view builder per cell type and sizes each cell
 * with getLP. Each cell view is tagged with a Boolean telling whether it joins width adjustment.
 * When the state asks for it, a one-shot layout listener widens every such cell to the widest
 * QuoteWidget2.
 */
package com.meldalor.event.ui.widget.quotelist.table

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.widget.TextViewCompat
import com.meldalor.R
import com.meldalor.android.extension.ui.dip
import com.meldalor.android.resource.ColorVO
import com.meldalor.core.ui.widget.QuoteWidget2
import com.meldalor.core.ui.widget.QuoteWidgetState
import com.meldalor.core.util.extensions.traverseAndGetMaxWidth
import com.meldalor.core.util.extensions.traverseAndRun
import com.google.android.material.textview.MaterialTextView

class EventSimpleTableWidget<P : Any> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Sizes and the text colour are resolved once at construction, so later theme or density
     * changes are not picked up.
     */
    private val dip40: Int = dip(40)
    private val dip8: Int = dip(8)
    private val dip6: Int = dip(6)
    private val textColor900: Int = ColorVO.Attribute(R.attr.color_900).get(context)
    /**
     * Each quote view copies this function when it is built, so it must be assigned before
     * acceptState for clicks to reach it.
     */
    var onQuoteClickListener: (P) -> Unit = {}

    init {
        orientation = VERTICAL
    }

    fun acceptState(state: EventTableState) {
        // Clearing first means each row below is built from a new horizontal container appended in
        // order.
        removeAllViews()
        state.rows.forEachIndexed { rowIndex, rowContent ->
            val rowsChildCount = childCount
            val oldRow = if (rowIndex < rowsChildCount) getChildAt(rowIndex) else null
            val (rowView, isNewView) = (oldRow as? LinearLayout)?.let {
                // Row tags hold the cell list, so a row is refilled only when its tag differs from
                // the incoming cells.
                it to ((it.tag as List<EventTableCell>) != rowContent)
            }
                ?: (getHorizontalContainer().also { addView(it) } to true)
            rowView.also { it.tag = rowContent }
            if (isNewView) {
                rowView.removeAllViews()
                updateRowState(rowView, rowContent)
            }
        }
        if (state.adjustQuotesWidthByMax) {
            // Once laid out, stretch every participating cell to the widest quote
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removing the listener keeps it one-shot; assigning layoutParams below
                    // requests another layout, which would otherwise fire this again.
                    v.removeOnLayoutChangeListener(this)
                    val maxQuoteWidth = traverseAndGetMaxWidth(QuoteWidget2::class)
                    // Only cell views carry a Boolean tag; rows carry a List tag, fail the cast
                    // and are left alone.
                    traverseAndRun({ it.tag as? Boolean == true },
                        { view ->
                            (view.layoutParams as ViewGroup.LayoutParams).let {
                                it.width = maxQuoteWidth; view.layoutParams = it
                            }
                        })
                }
            })
        }
    }

    private fun updateRowState(container: LinearLayout, items: List<EventTableCell>) {
        items.forEach { cell ->
            container.addView(
                when (cell) {
                    is EventTableCell.Quote<*> -> {
                        getQuoteView(cell, getLP(cell))
                    }
                    is EventTableCell.Text -> getTextView(cell, getLP(cell))
                    is EventTableCell.Header -> getHeaderView(cell, getLP(cell))
                }
            )
        }
    }

    private fun getQuoteView(cell: EventTableCell.Quote<*>, layoutParams: LinearLayout.LayoutParams): View {
        // The cell's quote state is cast to this widget's P so the click callback receives the
        // same type.
        val state = cell.quoteState as QuoteWidgetState<P>
        return QuoteWidget2<P>(
            ContextThemeWrapper(context, state.styleRes), null, 0, state.styleRes
        ).apply {
            tag = cell.isParticipateInAdjusting
            this.layoutParams = layoutParams
            minimumHeight = dip40
            // The resolved minimum width is a float truncated to whole pixels.
            cell.minWidth?.also { minimumWidth = it.get(context).toInt() }
            onClickListener = onQuoteClickListener
            acceptState(state)
        }
    }

    private fun getTextView(cell: EventTableCell.Text, layoutParams: LinearLayout.LayoutParams): View =
        MaterialTextView(context).apply {
            tag = cell.isParticipateInAdjusting
            TextViewCompat.setTextAppearance(this, R.style.Widget_Meldalor_Text_Medium)
            this.layoutParams = layoutParams
            gravity = Gravity.CENTER_VERTICAL
            minimumHeight = dip40
            // Both the View and TextView minimum heights are set to 40dp so either one enforces
            // the row height.
            minHeight = dip40
            cell.minWidth?.also {
                minimumWidth = it.get(context).toInt()
                // The same minWidth value also sets the minimum height, so such cells are at least
                // that tall.
                minHeight = it.get(context).toInt()
            }
            text = cell.name.get(context)
            setTextColor(textColor900)
            textSize = 12f
            setPadding(dip8, dip8, dip8, dip8)
        }

    private fun getHeaderView(cell: EventTableCell.Header, layoutParams: LinearLayout.LayoutParams): View {
        return MaterialTextView(context).apply {
            tag = cell.isParticipateInAdjusting
            TextViewCompat.setTextAppearance(this, R.style.Widget_Meldalor_Text_Medium)
            this.layoutParams = layoutParams
            gravity = getGravity(cell.alignment)
            cell.minWidth?.also {
                minimumWidth = it.get(context).toInt()
                minHeight = it.get(context).toInt()
            }
            text = cell.name.get(context)
            setTextColor(textColor900)
            textSize = 12f
            setPadding(dip8, dip6, dip8, dip6)
        }
    }

    /**
     * Left alignment keeps text at the start and vertically centred; Center centres it both ways.
     */
    private fun getGravity(alignment: EventTableCellAlignment) = when (alignment) {
        EventTableCellAlignment.Left -> Gravity.START or Gravity.CENTER_VERTICAL
        EventTableCellAlignment.Center -> Gravity.CENTER
    }

    /**
     * A cell with minWidth wraps its content; otherwise a Value width resolves to pixels and
     * Unspecified gets 0. Unspecified cells also get weight 1, so in a 300px row holding one 100px
     * Value cell and two Unspecified cells, each Unspecified cell gets 100px.
     */
    private fun getLP(cell: EventTableCell): LinearLayout.LayoutParams {
        val cellWidth = when {
            cell.minWidth != null -> ViewGroup.LayoutParams.WRAP_CONTENT
            else -> when (val width = cell.width) {
                is EventTableCellWidth.Value -> width.size.get(context).toInt()
                EventTableCellWidth.Unspecified -> 0
            }
        }
        return LinearLayout.LayoutParams(cellWidth, LinearLayout.LayoutParams.MATCH_PARENT).apply {
            if (cell.width is EventTableCellWidth.Unspecified) weight = 1f
        }
    }

    /**
     * Rows wrap their content height while cells match the parent height, so every cell in a row
     * takes the height of the tallest one.
     */
    private fun getHorizontalContainer(): LinearLayout = LinearLayout(context).apply {
        orientation = HORIZONTAL
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        gravity = Gravity.CENTER_VERTICAL
    }
}
