/*
 * Request body combining a templateName with a nested Ticket payload. clientId, fsid and
 * deviceInfo are forwarded to BaseRequestBody.
 */
package com.meldalor.tickets.commons.network.query

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody
import com.meldalor.tickets.commons.network.dto.TicketFieldValueDTO

class CreateTicketRequest(
    val templateName: String,
    val ticket: Ticket,
    clientId: Long?,
    fsid: String?,
    deviceInfo: IDeviceInfo
) : BaseRequestBody(
    clientId,
    fsid,
    deviceInfo
) {

    /**
     * toMap stores this object whole under the ticket key without flattening it, so its sysId
     * stays separate from the top-level sysId entry.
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
