/*
 * A FrameLayout that inflates a single-TextView layout into itself and shows the count from a
 * QuotesCountVO. setViewObject replaces the text on each call.
 */
package com.meldalor.core.sportbook.impl.fon.quotes.widget.quotegroup

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.solrerix.ui.core.common.ext.setText
import com.meldalor.core.sportbook.impl.fon.R

class QuotesCountWidget @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attr, defStyleAttr, defStyleRes) {

    private val quotesCountTv: TextView

    init {
        inflate(
            context,
            R.layout.v_quotes_count,
            this,
        )

        // Throws if the inflated layout has no view with this id.
        quotesCountTv = requireViewById(R.id.quotes_count_tv)
    }

    fun setViewObject(viewObject: QuotesCountVO) {
        quotesCountTv.setText(viewObject.count)
    }
}
