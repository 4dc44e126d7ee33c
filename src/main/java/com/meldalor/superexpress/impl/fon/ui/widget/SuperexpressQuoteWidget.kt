/*
 * Binds one SuperexpressQuoteState to an inflated quote layout. acceptState sets the background,
 * the three texts and a click listener that reports the state's quote id.
 */
package com.meldalor.superexpress.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.solrerix.ui.core.common.ext.setBackgroundColor
import com.solrerix.ui.core.common.ext.setText
import com.meldalor.superexpress.impl.R
import com.meldalor.superexpress.impl.fon.domain.models.CompositeQuoteId

class SuperexpressQuoteWidget
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    // This block is declared before the view properties below, so it runs first and the layout is
    // inflated before their findViewById calls.
    init {
        inflate(context, R.layout.v_superexpress_event_quotes, this)
    }

    private val bookmakersPercentageTv: TextView = findViewById(R.id.bookmakers_percentage_tv)
    private val poolPercentageTv: TextView = findViewById(R.id.pool_percentage_tv)
    private val quoteNameTv: TextView = findViewById(R.id.event_quote_name_tv)

    // Each call replaces the previous listener. A null clickListener still installs a listener,
    // and that listener does nothing.
    fun acceptState(state: SuperexpressQuoteState, clickListener: ((CompositeQuoteId) -> Unit)?) {
        setBackgroundColor(state.backgroundColor)
        setOnClickListener { clickListener?.invoke(state.quoteID) }
        bookmakersPercentageTv.setText(state.bookmakersPersentage)
        poolPercentageTv.setText(state.poolPercentageTv)
        quoteNameTv.setText(state.quoteName)
    }
}
