package com.meldalor.core.commons.network.self.query

import com.google.gson.annotations.SerializedName

/**
 * Answer to getDeviceIdCookie: the numeric device id kept as a cookie.
 */
class GetDeviceIdCookieResponse(
    @SerializedName("deviceId") val deviceId: String = ""
)
