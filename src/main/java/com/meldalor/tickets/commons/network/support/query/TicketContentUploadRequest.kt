/*
 * Request body for uploading one piece of content: a file name and the content as a Base64 string,
 * sent under "name" and "base64", with the client id, fsid and device info passed to
 * BaseRequestBody.
 */
package com.meldalor.tickets.commons.network.support.query

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody
import com.google.gson.annotations.SerializedName

internal class TicketContentUploadRequest internal constructor(
        clientId: Long?,
        fsid: String?,
        deviceInfo: IDeviceInfo,
        @SerializedName("name")     val name:           String,
        @SerializedName("base64")   val contentBase64:  String

) : BaseRequestBody(clientId, fsid, deviceInfo)
