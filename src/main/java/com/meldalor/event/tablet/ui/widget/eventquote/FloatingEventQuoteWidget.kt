/*
 * Shows one quote as a title and a formatted coefficient, styled by TabletLineQuoteUtils, and
 * reports taps as SelectQuote events. The parent calls setEventConsumer once, then setState on
 * each update. A null quote makes the cell invisible while keeping its space.
 */
package com.meldalor.event.tablet.ui.widget.eventquote

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.meldalor.R
import com.meldalor.android.extension.ui.isInvisible
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.core.ui.view.custom.view.base.BaseFrameLayout
import com.meldalor.event.tablet.ui.vo.FloatingEventUIEvent
import com.meldalor.line.tablet.ui.widget.internal.TabletLineQuoteUtils
import com.meldalor.line.ui.vo.TableEntryVO
import com.solrerix.core.common.ext.asCoefficientString
import io.reactivex.functions.Consumer
import org.jetbrains.anko.dip
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.rightPadding

class FloatingEventQuoteWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseFrameLayout(context, attrs, defStyleAttr) {

    private val quoteParamTextView: TextView
    private val quoteValueTextView: TextView

    /**
     * Stays null until setEventConsumer is called; taps before that are dropped.
     */
    private var uiEvent: Consumer<FloatingEventUIEvent>? = null

    init {
        leftPadding = context.dip(8)
        rightPadding = context.dip(8)
        minimumHeight = context.dip(40)

        LayoutInflater.from(context).inflate(R.layout.v_floating_event_quote, this, true)

        quoteParamTextView = findViewById(R.id.quote_param)
        quoteValueTextView = findViewById(R.id.quote_value)
    }

    fun setState(paramTitleResId: Int?, quoteVO: TableEntryVO?) {
        if (quoteVO != null) {
            // A null resource id gives an empty title.
            quoteParamTextView.text = if (paramTitleResId != null) context.getString(paramTitleResId) else ""
            quoteValueTextView.text = quoteVO.value?.asCoefficientString()
            TabletLineQuoteUtils.drawQuoteValueState(quoteVO, this, quoteValueTextView)

            // The listener is replaced on every call, so a tap always sends the most recently set
            // quoteVO.
            setOnClickListener { uiEvent?.accept(FloatingEventUIEvent.SelectQuote(quoteVO)) }

            if (!isVisible) visibility = View.VISIBLE
        } else {
            // Uses INVISIBLE here; FloatingEventBottomQuoteWidget never passes null and hides
            // absent cells with GONE itself.
            if (!isInvisible) visibility = View.INVISIBLE
        }
    }

    fun setEventConsumer(uiEvent: Consumer<FloatingEventUIEvent>?) {
        this.uiEvent = uiEvent
    }
}
