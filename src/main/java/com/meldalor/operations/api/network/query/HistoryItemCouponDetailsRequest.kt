package com.meldalor.operations.api.network.query

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody
import com.google.gson.annotations.SerializedName

/**
 * Request to get detailed history item coupon
 */
class HistoryItemCouponDetailsRequest(
    clientId: Long?, fsid: String?, deviceInfo: IDeviceInfo,
    @SerializedName("regId") private val marker: Long
) : BaseRequestBody(clientId, fsid, deviceInfo)
