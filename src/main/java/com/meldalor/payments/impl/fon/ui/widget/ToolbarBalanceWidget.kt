/*
 * Inflates a layout of three text views and fills them from a ToolbarBalanceState.Shown. The
 * monetary text is always set, while the nullable hold and bonus texts go through
 * setTextOrMakeGone.
 */
package com.meldalor.payments.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.meldalor.payments.impl.fon.R
import com.google.android.material.textview.MaterialTextView

class ToolbarBalanceWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.v_toolbar_balance, this)
    }

    /**
     * These lookups run after the init block above because Kotlin initializes members in
     * declaration order; placed above it, they would run before the layout is inflated and find no
     * views.
     */
    private val monetaryBalanceTv = findViewById<MaterialTextView>(R.id.monetary_balance_tv)
    private val holdBalanceTv = findViewById<MaterialTextView>(R.id.hold_balance_tv)
    private val bonusBalanceTv = findViewById<MaterialTextView>(R.id.bonus_balance_tv)

    fun acceptState(state: ToolbarBalanceState.Shown) {
        monetaryBalanceTv.setText(state.monetaryBalance)
        holdBalanceTv.setTextOrMakeGone(state.holdBalance)
        bonusBalanceTv.setTextOrMakeGone(state.bonusBalance)
    }
}
