/*
 * A vertical view shows one quote's parameter name and its formatted value, inflated from a layout
 * and padded 4dp on every side. Assigning tableEntry either blanks the cell or fills both texts
 * and styles it through TabletLineQuoteUtils. When filled, a click sends a SelectQuote event to
 * the consumer set by setEventConsumer.
 */
package com.meldalor.line.tablet.ui.widget.mainquotes

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView

import com.meldalor.R
import com.meldalor.core.ui.view.custom.view.base.BaseLinearLayout
import com.meldalor.line.tablet.ui.vo.TabletLineUIEvent
import com.meldalor.line.tablet.ui.widget.internal.TabletLineQuoteUtils
import com.meldalor.line.ui.vo.TableEntryVO
import com.solrerix.core.common.ext.asCoefficientString

import io.reactivex.functions.Consumer

import org.jetbrains.anko.dip

class TabletMainQuoteWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BaseLinearLayout(context, attrs, defStyleAttr) {

    private var uiEvent: Consumer<TabletLineUIEvent>? = null

    private val quoteName: TextView
    private val quoteValue: TextView

    init {
        orientation = VERTICAL
        gravity = Gravity.END or Gravity.CENTER_VERTICAL
        val padding = dip(4)
        setPadding(padding, padding, padding, padding)

        LayoutInflater.from(context).inflate(R.layout.v_tablet_main_quote_widget, this, true)
        quoteName = findViewById(R.id.quoteParamName)
        quoteValue = findViewById(R.id.quoteValue)
    }

    fun setEventConsumer(uiEvent: Consumer<TabletLineUIEvent>?) {
        this.uiEvent = uiEvent
    }

    /**
     * The setter does all the binding, so assigning the same entry again redraws it.
     */
    var tableEntry: TableEntryVO? = null
        set(vo) {
            field = vo

            // A null entry clears the texts and background and removes the click handler.
            if (vo == null) {
                hide()
                setOnClickListener(null)
            } else {
                // A null value or param is shown as empty text.
                quoteValue.text = vo.value?.asCoefficientString().orEmpty()
                quoteName.text = vo.param.orEmpty()
                TabletLineQuoteUtils.drawQuoteValueState(vo, this, quoteValue)
                // The consumer is read only when the click happens. setEventConsumer may come
                // before or after the entry is set, and with no consumer a click does nothing.
                setOnClickListener { this.uiEvent?.accept(TabletLineUIEvent.SelectQuote(vo)) }
            }
        }

    private fun hide() {
        quoteName.text = ""
        quoteValue.text = ""
        setBackgroundResource(android.R.color.transparent)
    }

}
