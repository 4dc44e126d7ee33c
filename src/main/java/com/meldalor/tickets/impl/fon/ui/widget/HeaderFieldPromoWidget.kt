/*
 * Shows the title of a promo header field's info in a single caption view, set directly each time
 * acceptState is called.
 */
package com.meldalor.tickets.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.meldalor.tickets.commons.ui.vo.TicketFieldHeaderValueVO
import com.meldalor.tickets.impl.fon.R
import com.google.android.material.textview.MaterialTextView

class HeaderFieldPromoWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        // This inflation must come before the caption lookup below, which runs after it in
        // declaration order.
        inflate(context, R.layout.v_header_field_promo, this)
    }

    private val promoCaptionTv: MaterialTextView = findViewById(R.id.promo_caption_tv)

    fun acceptState(state: TicketFieldHeaderValueVO.Promo) {
        promoCaptionTv.text = state.info.title
    }
}
