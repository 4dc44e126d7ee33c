/*
 * Inflates a promo layout into this LinearLayout, shows a PromoVO caption and, once a listener is
 * set, reports the stored promo's id on each click.
 */
package com.meldalor.loyalty.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.meldalor.loyalty.commons.ui.vo.PromoVO
import com.meldalor.loyalty.impl.fon.R

internal class PromoWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Set by acceptState. A click before that throws UninitializedPropertyAccessException.
     */
    private lateinit var state: PromoVO
    private val promoCaptionTv: TextView

    init {
        inflate(context, R.layout.v_promo, this)
        promoCaptionTv = findViewById(R.id.promo_caption_tv)
    }

    fun acceptState(state: PromoVO) {
        promoCaptionTv.text = state.caption
        this.state = state
    }

    fun setOnPromoClickListener(listener: ((id: String) -> Unit)?) {
        // Null clears the handler and makes the view non-clickable.
        if (listener == null) {
            setOnClickListener(null)
            isClickable = false
            return
        }
        setOnClickListener {
            listener?.invoke(state.id)
        }
    }
}
