/*
 * Gson-mapped progress view info reply: isSuccess needs result to be "progressViewInfo", and a
 * missing "progressBannerFrames" key reads as an empty list, so callers never get null.
 */
package com.meldalor.loyalty.commons.network.query

import com.meldalor.loyalty.commons.network.dto.ProgressBannerFrameDTO
import com.google.gson.annotations.SerializedName

class ProgressViewInfoResponse(
    private val result: String?,
    @SerializedName("progressBannerFrames")
    private val _progressBannerFrames: List<ProgressBannerFrameDTO>?
) {
    val isSuccess: Boolean
        get() = (result == "progressViewInfo")

    val progressBannerFrames: List<ProgressBannerFrameDTO>
        get() = _progressBannerFrames ?: emptyList()
}
