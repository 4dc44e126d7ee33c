/*
 * Inflates the no-deposit-facilities layout into a FrameLayout and forwards clicks on its support
 * button to a listener set by the caller.
 */
package com.meldalor.payments.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.meldalor.R

class NoPaymentFacilitiesAvailableWidget @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context,
    attr,
    defStyleAttr
) {

    /* ui */
    private val goToSupportBtn: View

    /* init */
    init {
        LayoutInflater.from(context).inflate(R.layout.v_no_available_deposit_facilities, this, true)
        goToSupportBtn = findViewById(R.id.go_to_support_btn)
    }

    /* API */
    fun setOnGoToSupportClickListener(listener: () -> Unit) {
        // Each call replaces the earlier listener, and the clicked view is ignored.
        goToSupportBtn.setOnClickListener { listener.invoke() }
    }
}
