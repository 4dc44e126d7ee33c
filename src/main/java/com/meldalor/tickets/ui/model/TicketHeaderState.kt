/*
 * A ticket header is either Hidden, with no data, or Visible, with everything the header shows.
 */
package com.meldalor.tickets.ui.model

import com.meldalor.android.resource.ColorVO
import com.meldalor.core.vo.StringVO

sealed class TicketHeaderState {

    object Hidden: TicketHeaderState()

    /**
     * Text arrives as StringVO values, fields as string pairs, and the color as a ColorVO.
     */
    data class Visible(
        val theme: StringVO,
        val type: StringVO,
        val ticketId: StringVO,
        val date: StringVO,
        val time: StringVO,
        val indicatorColor: ColorVO,
        val fields: List<Pair<String, String>>,
        val closingStatus: TicketClosingStatus
    ): TicketHeaderState()
}
