/*
 * Holds one action plus raw fields that Gson fills via @SerializedName. Public getters turn the
 * raw participation string into ParticipationStatus and null frame lists into empty ones.
 */
package com.meldalor.loyalty.commons.network.dto

import com.google.gson.annotations.SerializedName

class ActionInfoDTO(
        val action: ActionDTO,
        @SerializedName("participationStatus")
        private val participationStatusValue: String,
        @SerializedName("welcomeBannerFrames")
        private val _welcomeBannerFrames: List<WelcomeBannerFrameDTO>?,
        @SerializedName("progressBannerFrames")
        private val _progressBannerFrames: List<WelcomeBannerFrameDTO>?
) {

    /**
     * Recomputed on each read; an unknown string yields NOT_PARTICIPATING.
     */
    val participationStatus: ParticipationStatus
        get() = ParticipationStatus.fromJsonValue(participationStatusValue)

    val welcomeBannerFrames: List<WelcomeBannerFrameDTO>
        get() = _welcomeBannerFrames
                ?: listOf()

    val progressBannerFrames: List<WelcomeBannerFrameDTO>
        get() = _progressBannerFrames
                ?: listOf()

}
