/*
 * Renders a table row with a title and one quote value from a TableItemVO.Plain. When the entry is
 * present, setState writes the formatted value, passes the whole row to
 * TabletLineQuoteUtils.drawQuoteValueState and makes the row send the entry to the stored consumer
 * on click. With no entry, the whole row is hidden with GONE.
 */
package com.meldalor.line.tablet.ui.widget.tablequotes

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.core.ui.view.custom.view.base.BaseLinearLayout
import com.meldalor.line.tablet.ui.vo.table.TableItemVO
import com.meldalor.line.tablet.ui.widget.internal.TabletLineQuoteUtils
import com.meldalor.line.ui.vo.TableEntryVO
import com.solrerix.core.common.ext.asCoefficientString
import io.reactivex.functions.Consumer
import org.jetbrains.anko.dip

class TableSingleQuoteRowWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseLinearLayout(context, attrs, defStyleAttr) {

    private val titleTextView: TextView
    private val quoteValueTextView: TextView

    /**
     * Read at click time, so setEventConsumer also changes where earlier listeners send the entry.
     */
    private var uiEvent : Consumer<TableEntryVO>? = null

    init {
        gravity = Gravity.CENTER_VERTICAL
        minimumHeight = context.dip(HEIGHT_DP)
        LayoutInflater.from(context).inflate(R.layout.v_tablet_table_single_quote_row_widget, this, true)

        titleTextView = findViewById(R.id.title)
        quoteValueTextView = findViewById(R.id.quoteValue)
    }

    constructor(context: Context, uiEvent: Consumer<TableEntryVO>?) : this(context) {
        this.uiEvent = uiEvent
    }

    fun setState(vo : TableItemVO.Plain) {
        this.titleTextView.text = vo.title
        vo.tableEntry?.let { entry ->
            quoteValueTextView.text = entry.value?.asCoefficientString()
            TabletLineQuoteUtils.drawQuoteValueState(entry, this, quoteValueTextView)
            // The listener is on the whole row, not only the value text, so a tap anywhere on it
            // reports the entry.
            this.setOnClickListener { uiEvent?.accept(entry) }
            if (!this.isVisible()) this.visibility = View.VISIBLE
        } ?: run {
            // GONE collapses the row, so an item without an entry leaves no blank line; the row
            // shows again once a later setState brings an entry.
            if (!this.isGone()) this.visibility = View.GONE
        }
    }

    fun setEventConsumer(uiEvent: Consumer<TableEntryVO>?) {
        this.uiEvent = uiEvent
    }

    companion object {
        private const val HEIGHT_DP = 40
    }
}
