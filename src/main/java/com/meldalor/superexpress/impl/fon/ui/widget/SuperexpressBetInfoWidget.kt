/*
 * A LinearLayout that inflates its own layout into itself and shows a SuperexpressBetInfoState in
 * two text views.
 */
package com.meldalor.superexpress.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.solrerix.ui.core.common.ext.setText
import com.meldalor.superexpress.impl.R

class SuperexpressBetInfoWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleTv: TextView
    private val countTv: TextView

    init {

        // Inflating with this as the root adds the layout's views as children here, which lets the
        // findViewById lookups below find them.
        inflate(context, R.layout.v_superexpress_bet_info, this)

        titleTv = findViewById(R.id.title_tv)
        countTv = findViewById(R.id.count_tv)
    }

    fun acceptState(state: SuperexpressBetInfoState) {
        titleTv.setText(state.title)
        countTv.setText(state.count)
    }

}
