/*
 * Shows a ticket attachment's file name. The constructor inflates the layout into this frame and
 * caches its views, and acceptState writes the document name into the text view.
 */
package com.meldalor.tickets.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.meldalor.tickets.commons.ui.vo.TicketAttachmentVO
import com.meldalor.tickets.impl.fon.R

class TicketAttachmentWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : FrameLayout(context, attrs, defStyleAttrs) {

    private val fileIconIv: ImageView
    private val fileNameTv: TextView

    init {
        inflate(context, R.layout.v_ticket_attachment, this)

        fileIconIv = findViewById(R.id.file_icon_iv)
        fileNameTv = findViewById(R.id.file_name_tv)
    }

    fun acceptState(state: TicketAttachmentVO) {
        // ifEmpty turns an empty name into null, so an empty name is handled the same way as
        // having no text at all.
        fileNameTv.setTextOrMakeGone(state.documentName.ifEmpty { null })
    }
}
