/*
 * Request body for posting a comment: the message plus attachment ids, sent under the JSON key
 * "files", on top of the client id, fsid and device info that BaseRequestBody takes.
 */
package com.meldalor.tickets.commons.network.support.query

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody
import com.google.gson.annotations.SerializedName

internal class TicketCommentRequest internal constructor(
        clientId:   Long?,
        fsid:       String?,
        deviceInfo: IDeviceInfo,
        val message:      String?,
        @SerializedName("files")
        val attachmentIds: List<String>

) : BaseRequestBody(clientId, fsid, deviceInfo)
