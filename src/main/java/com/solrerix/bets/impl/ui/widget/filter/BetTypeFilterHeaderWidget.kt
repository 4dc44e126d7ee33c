/*
 * Shows one line of header text in the bet-type filter. The init block inflates the layout into
 * this frame and looks up the text view, so the view exists before any binding. setViewObject then
 * writes the view object's title into that view.
 */
package com.solrerix.bets.impl.ui.widget.filter

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.solrerix.bets.impl.R
import com.solrerix.ui.core.common.ext.setText
import com.google.android.material.textview.MaterialTextView

class BetTypeFilterHeaderWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int  = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val textTv: MaterialTextView

    fun setViewObject(viewObject: BetTypeFilterHeaderVO) {
        textTv.setText(viewObject.title)
    }

    init {
        inflate(context, R.layout.v_bet_type_filter_header, this)
        textTv = findViewById(R.id.text_tv)
    }
}
