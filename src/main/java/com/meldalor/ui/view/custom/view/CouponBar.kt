/*
 * Snackbar-like bar confirming that an item was added to a coupon or saved, with a button that
 * runs onGoTo. make builds it on the anchor's context and sets the anchor and a fixed duration on
 * the AbstractSnackbarMock base. The constructor picks the message from the payload type.
 */
package com.meldalor.ui.view.custom.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.meldalor.R
import com.meldalor.core.ui.view.custom.view.AbstractSnackbarMock
import com.meldalor.data.vo.CartInnerPayloadVO

/**
 * Coupon bar.
 *
 * Use only `fun make`
 */
class CouponBar @JvmOverloads constructor(context: Context,
                type: CartInnerPayloadVO.Type = CartInnerPayloadVO.Type.COUPON
) : AbstractSnackbarMock(context) {

    companion object {
        private const val DURATION_MILLIS = 3500L

        /** Creates coupon bar */
        fun make(anchor: ViewGroup,
                 type: CartInnerPayloadVO.Type
        ) = CouponBar(anchor.context, type).apply {
            this.anchor = anchor
            durationMillis = DURATION_MILLIS
        }
    }

    private val savedTv: TextView
    private val goToTv: Button

    /** Callback invoked on click of the "Go to" button */
    var onGoTo: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.v_coupon_bar, this, true)
        savedTv = findViewById(R.id.v_coupon_bar_saved)
        goToTv = findViewById(R.id.v_coupon_bar_go_to)

        // onGoTo is read at click time, so it can be assigned after make; while it is null the
        // click does nothing.
        goToTv.setOnClickListener { onGoTo?.invoke() }

        // Only COUPON gets the coupon message, and every other type falls to the saved message.
        savedTv.text = if (type == CartInnerPayloadVO.Type.COUPON)
            context.resources.getString(R.string.snackbar_quote_added_to_coupon)
        else
            context.resources.getString(R.string.snackbar_quote_saved)
    }
}
