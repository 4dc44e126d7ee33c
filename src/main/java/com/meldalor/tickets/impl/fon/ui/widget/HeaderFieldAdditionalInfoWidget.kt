/*
 * Binds an additional-info header value to two text views: a caption, which goes through a shared
 * helper, and the main content text.
 */
package com.meldalor.tickets.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.epoxy.ModelProp
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.meldalor.tickets.commons.ui.vo.TicketFieldHeaderValueVO
import com.meldalor.tickets.impl.fon.R

class HeaderFieldAdditionalInfoWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val captionTv: TextView
    private val contentTv: TextView

    init {
        FrameLayout.inflate(context, R.layout.v_header_field_additional_info, this)
        captionTv = findViewById(R.id.caption_tv)
        // Both lookups must follow the inflate call, because these ids exist only in the inflated
        // layout.
        contentTv = findViewById(R.id.content_tv)
    }

    @ModelProp
    fun acceptState(state: TicketFieldHeaderValueVO.AdditionalInfo) {
        captionTv.setTextOrMakeGone(state.caption)
        // Content is assigned directly, so unlike the caption its visibility is never changed
        // here.
        contentTv.text = state.text
    }
}
