/*
 * Shows a single line of info text. The init inflates its layout into this horizontal LinearLayout
 * and caches the TextView that setInfoMessage writes to.
 */
package com.meldalor.payments.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.meldalor.payments.impl.fon.R

class PaymentInfoMessage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val infoMessageTv: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.v_payment_info_message, this, true)
        orientation = HORIZONTAL
        infoMessageTv = findViewById(R.id.info_message_tv)
    }

    fun setInfoMessage(infoMessage: String) {
        infoMessageTv.text = infoMessage
    }
}
