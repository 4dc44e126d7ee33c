/*
 * Renders one table row with a title and up to two quote cells, each filled from an optional entry
 * of a TableItemVO.Joint. For each entry present, setState writes the entry's name and formatted
 * value, passes the cell to TabletLineQuoteUtils.drawQuoteValueState, and makes a click on the
 * cell send the entry to the stored consumer. An absent entry hides its cell with INVISIBLE. The
 * consumer can be given at construction or replaced later through setEventConsumer.
 */
package com.meldalor.line.tablet.ui.widget.tablequotes

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.meldalor.R
import com.meldalor.android.extension.ui.isInvisible
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.core.ui.view.custom.view.base.BaseLinearLayout
import com.meldalor.line.tablet.ui.vo.table.TableItemVO
import com.meldalor.line.tablet.ui.widget.internal.TabletLineQuoteUtils
import com.meldalor.line.ui.vo.TableEntryVO
import com.solrerix.core.common.ext.asCoefficientString
import io.reactivex.functions.Consumer
import org.jetbrains.anko.dip

class TableDoubleQuoteRowWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseLinearLayout(context, attrs, defStyleAttr) {

    private val titleTextView: TextView
    private val divider1: View
    private val quote1Container: View
    private val quote2Container: View
    private val quoteValue1TextView: TextView
    private val quoteParam1TextView: TextView
    private val quoteValue2TextView: TextView
    private val quoteParam2TextView: TextView

    /**
     * Read when a cell is clicked, not when the listener is set, so a consumer swapped in by
     * setEventConsumer also reaches listeners attached by earlier setState calls; null makes
     * clicks do nothing.
     */
    private var uiEvent : Consumer<TableEntryVO>? = null

    init {
        gravity = Gravity.CENTER_VERTICAL
        // dip converts the 40 dp constant to pixels for the current screen density.
        minimumHeight = context.dip(HEIGHT_DP)
        LayoutInflater.from(context).inflate(R.layout.v_tablet_table_double_quote_row_widget, this, true)

        titleTextView = findViewById(R.id.title)
        divider1 = findViewById(R.id.divider1)
        quote1Container = findViewById(R.id.quote1_container)
        quote2Container = findViewById(R.id.quote2_container)
        quoteValue1TextView = findViewById(R.id.quoteValue1)
        quoteParam1TextView = findViewById(R.id.quoteParam1)
        quoteValue2TextView = findViewById(R.id.quoteValue2)
        quoteParam2TextView = findViewById(R.id.quoteParam2)
    }

    /**
     * Used by TabletLineTableWidget when it creates rows, so a new row gets the table's current
     * consumer.
     */
    constructor(context: Context, uiEvent: Consumer<TableEntryVO>?) : this(context) {
        this.uiEvent = uiEvent
    }

    fun setState(vo : TableItemVO.Joint) {
        this.titleTextView.text = vo.title
        vo.tableEntry1?.let { entry ->
            quoteParam1TextView.text = entry.quoteName

            // A null value leaves the text null, so the cell shows no number.
            quoteValue1TextView.text = entry.value?.asCoefficientString()
            TabletLineQuoteUtils.drawQuoteValueState(entry, quote1Container, quoteValue1TextView)
            quote1Container.setOnClickListener { uiEvent?.accept(entry) }
            if (!quote1Container.isVisible()) quote1Container.visibility = View.VISIBLE
            // The divider follows the first cell only: it is shown or hidden together with entry
            // 1.
            if (!divider1.isVisible()) divider1.visibility = View.VISIBLE
        } ?: run {
            quoteValue1TextView.setOnClickListener(null)
            // INVISIBLE rather than GONE keeps the empty cell's space, so the second cell keeps
            // its position in the row.
            if (!quote1Container.isInvisible()) quote1Container.visibility = View.INVISIBLE
            if (!divider1.isInvisible()) divider1.visibility = View.INVISIBLE
        }

        vo.tableEntry2?.let { entry ->
            quoteParam2TextView.text = entry.quoteName

            quoteValue2TextView.text = entry.value?.asCoefficientString()
            TabletLineQuoteUtils.drawQuoteValueState(entry, quote2Container, quoteValue2TextView)
            quote2Container.setOnClickListener { uiEvent?.accept(entry) }
            if (!quote2Container.isVisible()) quote2Container.visibility = View.VISIBLE
        } ?: run {
            quoteValue2TextView.setOnClickListener(null)
            if (!quote2Container.isInvisible()) quote2Container.visibility = View.INVISIBLE
        }
    }

    fun setEventConsumer(uiEvent: Consumer<TableEntryVO>?) {
        this.uiEvent = uiEvent
    }

    companion object {
        private const val HEIGHT_DP = 40
    }
}
