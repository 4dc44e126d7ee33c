/*
 * Inflates the deposit-required layout into a vertical LinearLayout and forwards clicks on its
 * go-to-deposit button to a listener supplied by the caller.
 */
package com.meldalor.payments.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.meldalor.R

class DepositRequiredWidget @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0

) : LinearLayout(context, attributeSet, defStyleAttr) {

    /* ui */
    private val goToDepositView: View

    /* init */
    init {
        LayoutInflater.from(context).inflate(R.layout.v_deposit_required, this, true)
        orientation = VERTICAL
        goToDepositView = findViewById(R.id.go_to_deposit_btn)
    }

    /* API */
    fun setOnGoToDepositClickListener(listener: () -> Unit) {
        // Each call replaces the previous click listener, and the clicked view is ignored.
        goToDepositView.setOnClickListener { listener.invoke() }
    }
}
