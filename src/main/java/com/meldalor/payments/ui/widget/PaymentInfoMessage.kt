/*
 * A horizontal LinearLayout that inflates its own message layout on construction and offers one
 * setter that writes text into the inflated TextView.
 */
package com.meldalor.payments.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.meldalor.R

/**
 * <p/>
 * That's implementation of optional information message in payment form input
 */
class PaymentInfoMessage @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val infoMessageTv: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.v_payment_info_message, this, true)
        orientation = HORIZONTAL
        // Works only after the inflate call above, which attaches the layout's views to this view
        // so findViewById can find the text view.
        infoMessageTv = findViewById(R.id.info_message_tv)
    }



    fun setInfoMessage(infoMessage: String) {
        infoMessageTv.text = infoMessage
    }

}
