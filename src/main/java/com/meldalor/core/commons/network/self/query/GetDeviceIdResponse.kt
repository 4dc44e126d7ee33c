package com.meldalor.core.commons.network.self.query

import com.google.gson.annotations.SerializedName

/**
 * Answer to getDeviceId: the device id the server assigned.
 */
class GetDeviceIdResponse(
    @SerializedName("deviceId") val deviceId: String = ""
)
