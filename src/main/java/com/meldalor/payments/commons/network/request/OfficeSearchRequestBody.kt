/*
 * Request body for an office search within one bank: bankId and query are sent as "bankId" and
 * "name", and the rest goes to BaseRequestBody.
 */
package com.meldalor.payments.commons.network.request

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody
import com.google.gson.annotations.SerializedName

class OfficeSearchRequestBody(
    @SerializedName("bankId") val bankId: Int,
    @SerializedName("name") val query: String,
    clientId: Long?,
    fsid: String?,
    deviceInfo: IDeviceInfo
): BaseRequestBody(clientId, fsid, deviceInfo)
