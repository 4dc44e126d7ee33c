/*
 * Reads the available-actions reply. Success means the result field equals actionInfoList exactly.
 * The entries come from the JSON key list and read as empty when absent.
 */
package com.meldalor.sdk.features.loyalty.response;

import com.meldalor.sdk.features.loyalty.model.ActionInfoDTO;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class AvailableActionsResponse {

    private String result;

    @SerializedName("list")
    private List<ActionInfoDTO> actionInfos;

    /**
     * The literal-first equals makes a missing result report failure instead of throwing.
     */
    public boolean isSuccess() {
        return "actionInfoList".equals(result);
    }

    public List<ActionInfoDTO> getActionInfos() {
        return actionInfos != null ? actionInfos : Collections.<ActionInfoDTO> emptyList();
    }

}
