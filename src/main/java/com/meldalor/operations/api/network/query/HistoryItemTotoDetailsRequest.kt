/*
 * Request body for a toto history item's details; the string marker is sent under the JSON key
 * regId, along with the base session fields.
 */
package com.meldalor.operations.api.network.query

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody
import com.google.gson.annotations.SerializedName

class HistoryItemTotoDetailsRequest(
    clientId: Long?, fsid: String?, deviceInfo: IDeviceInfo,
    @SerializedName("regId") private val marker: String
) : BaseRequestBody(clientId, fsid, deviceInfo)
