/*
 * Wraps a single inflated submit button. setViewObject copies the enabled flag and text from
 * SubmitPeriodButtonVO, and clicks are forwarded to a listener set separately, so the two calls
 * can be made in any order.
 */
package com.meldalor.responsiblegaming.commons.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import com.solrerix.ui.core.common.ext.setText
import com.meldalor.responsiblegaming.commons.fon.R

class SubmitPeriodButtonWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.v_submit_period_button, this)
    }

    private val submitBtn: Button = findViewById(R.id.submit_btn)

    fun setViewObject(viewObject: SubmitPeriodButtonVO) {
        submitBtn.isEnabled = viewObject.isEnabled
        submitBtn.setText(viewObject.text)
    }

    /**
     * Each call replaces the previous click handler. Passing null leaves a handler attached that
     * does nothing.
     */
    fun setOnSubmitTicketClickListener(listener: (() -> Unit)?) {
        submitBtn.setOnClickListener { listener?.invoke() }
    }
}
