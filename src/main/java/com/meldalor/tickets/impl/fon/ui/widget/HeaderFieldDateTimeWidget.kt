/*
 * Shows a caption and a preformatted time for a date-time header field, applying each state as
 * soon as acceptState is called.
 */
package com.meldalor.tickets.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.meldalor.tickets.commons.ui.vo.TicketFieldHeaderValueVO
import com.meldalor.tickets.impl.fon.R

class HeaderFieldDateTimeWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.v_header_field_additional_info, this)
    }

    private val captionTv: TextView = findViewById(R.id.caption_tv)
    private val contentTv: TextView = findViewById(R.id.content_tv)

    fun acceptState(state: TicketFieldHeaderValueVO.DateTime) {
        // The caption goes through setTextOrMakeGone, which can hide its view. The content text is
        // always set directly.
        captionTv.setTextOrMakeGone(state.caption)
        contentTv.text = state.formattedTime
    }

}
