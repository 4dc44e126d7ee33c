/*
 * Renders a vertical toolbar with a title, an optional subtitle and a balance widget, all driven
 * by the single PaymentsToolbarState passed to acceptState. The Balance state hides the subtitle
 * and shows or hides the balance widget according to its ToolbarBalanceState. The SplitTitle state
 * hides the balance widget and fills the subtitle. Views are looked up once in init, so
 * acceptState can be called again and again to switch between states.
 */
package com.meldalor.payments.impl.fon.ui.widget

import android.content.Context
import android.widget.LinearLayout
import com.solrerix.ui.core.common.ext.getDrawableCompat
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.meldalor.payments.impl.fon.R
import com.google.android.material.textview.MaterialTextView

class PaymentToolbar(context: Context) : LinearLayout(context) {

    private val titleTv: MaterialTextView
    private val subTitleTv: MaterialTextView
    private val balanceWidget: ToolbarBalanceWidget

    init {
        inflate(context, R.layout.v_payment_toolbar_view, this)
        orientation = VERTICAL
        showDividers = SHOW_DIVIDER_MIDDLE
        // With SHOW_DIVIDER_MIDDLE the drawable is placed only between the children, never before
        // the first or after the last.
        dividerDrawable = context.getDrawableCompat(R.drawable.space_h_4)
        titleTv = findViewById<MaterialTextView>(R.id.title_tv)
        subTitleTv = findViewById<MaterialTextView>(R.id.subtitle_tv)
        balanceWidget = findViewById<ToolbarBalanceWidget>(R.id.balance_widget)
    }

    fun acceptState(state: PaymentsToolbarState) {
        when (state) {
            is PaymentsToolbarState.Balance -> {
                titleTv.setText(state.title)
                // Visibility is written only when it differs from the wanted value, so repeated
                // calls with the same state leave the views untouched.
                if (!subTitleTv.isGone) {
                    subTitleTv.visibility = GONE
                }
                when (state.balanceState) {
                    is ToolbarBalanceState.Shown -> {
                        // The balance widget receives its new state before it is made visible.
                        balanceWidget.acceptState(state.balanceState)
                        if (!balanceWidget.isVisible) {
                            balanceWidget.visibility = VISIBLE
                        }
                    }
                    is ToolbarBalanceState.Hidden -> {
                        if (!balanceWidget.isGone) {
                            balanceWidget.visibility = GONE
                        }
                    }
                }
            }
            is PaymentsToolbarState.SplitTitle -> {
                titleTv.setText(state.title)
                // In this mode the subtitle row's visibility follows the subtitle value, while the
                // balance widget is always hidden.
                subTitleTv.setTextOrMakeGone(state.subTitle)
                if (!balanceWidget.isGone) {
                    balanceWidget.visibility = GONE
                }
            }
        }
    }
}
