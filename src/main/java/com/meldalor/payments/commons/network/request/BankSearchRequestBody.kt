/*
 * Request body for a bank search that sends the query under the JSON name "name", with client,
 * fsid and device passed to BaseRequestBody.
 */
package com.meldalor.payments.commons.network.request

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody
import com.google.gson.annotations.SerializedName

class BankSearchRequestBody(
    @SerializedName("name") val query: String,
    clientId: Long?,
    fsid: String?,
    deviceInfo: IDeviceInfo
): BaseRequestBody(clientId, fsid, deviceInfo)
