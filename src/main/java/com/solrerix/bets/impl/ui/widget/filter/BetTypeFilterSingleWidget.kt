/*
 * Shows one bet-type option as a radio button. Construction inflates the layout and finds the
 * button. setViewObject sets the button's checked state and title and binds a click handler that
 * passes on the view object's payload. The listener is stored apart from the view object, so it
 * can be set before or after binding.
 */
package com.solrerix.bets.impl.ui.widget.filter

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.solrerix.bets.impl.R
import com.solrerix.bets.impl.ui.data.BetTypeFilterVO
import com.solrerix.ui.core.common.ext.setText
import com.google.android.material.radiobutton.MaterialRadioButton

class BetTypeFilterSingleWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val betTypeMrb: MaterialRadioButton
    private var clickListener: ((BetTypeFilterVO) -> Unit)? = null

    fun setViewObject(viewObject: BetTypeFilterSingleVO) {
        betTypeMrb.isChecked = viewObject.isChecked
        betTypeMrb.setText(viewObject.title)
        // The handler reads clickListener at click time, so a listener that is set or cleared
        // later takes effect without rebinding.
        betTypeMrb.setOnClickListener { clickListener?.invoke(viewObject.payload) }
    }

    fun setOnBetTypeSingleClickListener(listener: ((BetTypeFilterVO) -> Unit)?) {
        clickListener = listener
    }

    init {
        inflate(context, R.layout.v_bet_type_filter_single, this)
        betTypeMrb = findViewById(R.id.bet_type_mrb)
    }
}
