/*
 * Request body for a casino history item's details; the integer marker is sent under the JSON key
 * betId, along with the base session fields.
 */
package com.meldalor.operations.api.network.query

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody
import com.google.gson.annotations.SerializedName

class HistoryItemCasinoDetails(
    clientId: Long?, fsid: String?, deviceInfo: IDeviceInfo,
    @SerializedName("betId") private val marker: Int
) : BaseRequestBody(clientId, fsid, deviceInfo)
