/*
 * Reads the progresses reply: a result string, a version string, and progress records taken from
 * the JSON key items. Success requires the result to equal progressList exactly.
 */
package com.meldalor.sdk.features.loyalty.response;

import com.meldalor.sdk.features.loyalty.model.ProgressDTO;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class ProgressesResponse {

    private String result;

    private String version;

    @SerializedName("items")
    private List<ProgressDTO> progresses;

    public boolean isSuccess() {
        return "progressList".equals(result);
    }

    public String getVersion() {
        return version;
    }

    public List<ProgressDTO> getProgresses() {
        // A missing items array reads as an immutable empty list, so callers can iterate without a
        // null check.
        return progresses != null ? progresses : Collections.<ProgressDTO> emptyList();
    }

}
