/*
 * Gson-mapped welcome view info reply: isSuccess needs result to be "welcomeViewInfo", and a
 * missing "welcomeBannerFrames" key reads as an empty list, never null.
 */
package com.meldalor.loyalty.commons.network.query

import com.meldalor.loyalty.commons.network.dto.WelcomeBannerFrameDTO
import com.google.gson.annotations.SerializedName

class WelcomeViewInfoResponse(
    private val result: String?,
    @SerializedName("welcomeBannerFrames")
    private val _welcomeBannerFrames: List<WelcomeBannerFrameDTO>?
) {
    val isSuccess: Boolean
        get() = (result == "welcomeViewInfo")

    val welcomeBannerFrames: List<WelcomeBannerFrameDTO>
        get() = _welcomeBannerFrames ?: emptyList()
}
