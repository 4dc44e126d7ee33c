/*
 * Request body that updates a ticket: ticketId picks the target and the nested Ticket holds the
 * new content, while the client id, fsid and device info go to BaseRequestBody.
 */
package com.meldalor.tickets.commons.network.query

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody
import com.meldalor.tickets.commons.network.dto.TicketFieldValueDTO

class UpdateTicketRequest(
    val ticketId: String,
    val ticket: Ticket,
    clientId: Long?,
    fsid: String?,
    deviceInfo: IDeviceInfo
) : BaseRequestBody(clientId, fsid, deviceInfo) {

    /**
     * caption, notifiers and description may be null, but fields may not, so a caller with no
     * field values must still pass an empty list.
     */
    class Ticket(
        val sysId: Int,
        val clientVersion: String,
        val caption: String?,
        val notifiers: List<String>?,
        val description: String?,
        val fields: List<TicketFieldValueDTO>
    )
}
