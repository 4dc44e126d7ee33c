/*
 * Holds one entry of the available-actions list: the action map, its participation status kept as
 * raw text and decoded on demand into ParticipationStatus, and its welcome banner frames, where a
 * missing frame list reads as empty.
 */
package com.meldalor.sdk.features.loyalty.model;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class ActionInfoDTO {

    private ActionDTO action;

    /**
     * Gson fills this from the JSON key participationStatus. It stays a string so that unknown
     * values fall back inside fromJsonValue.
     */
    @SerializedName("participationStatus")
    private String participationStatusValue;

    private List<WelcomeBannerFrameDTO> welcomeBannerFrames;

    public ActionDTO getAction() {
        return action;
    }

    public ParticipationStatus getParticipationStatus() {
        return ParticipationStatus.fromJsonValue(participationStatusValue);
    }

    public List<WelcomeBannerFrameDTO> getWelcomeBannerFrames() {
        return welcomeBannerFrames != null ? welcomeBannerFrames : Collections.<WelcomeBannerFrameDTO> emptyList();
    }
}
