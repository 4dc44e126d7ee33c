package com.meldalor.tickets.commons.ui.vo

import com.welmedor.rtrenderer.android.api.data.RTEntityVO

//Может быть либо просто строкой либо списком акшнов для рендера
sealed class TicketMessageContentVO {
    /**
     * Message body held as a single string, shown without rich-text rendering.
     */
    data class PlainText(val text: String) : TicketMessageContentVO()
    /**
     * Message body held as entities rendered in order.
     */
    data class RichText(val items: List<RTEntityVO>) : TicketMessageContentVO()
}
