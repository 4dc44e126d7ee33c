/*
 * Request body for a line coupon's details; the string marker is sent as regId together with
 * betTypeName and the base session fields.
 */
package com.meldalor.operations.api.network.query

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody
import com.google.gson.annotations.SerializedName

class LineCouponDetailsRequest(
    clientId: Long?,
    fsid: String?,
    deviceInfo: IDeviceInfo,
    @SerializedName("regId") private val marker: String,
    private val betTypeName: String
) : BaseRequestBody(
    clientId, fsid, deviceInfo
)
