/*
 * Purse list returned by a load, read from the JSON "items" key on top of BaseJsAgentResponse, and
 * getPurses gives an empty list instead of null when the key is absent.
 */
package com.meldalor.sdk.deposit_settings.response.purses;

import com.meldalor.sdk.core.response.BaseJsAgentResponse;
import com.meldalor.sdk.deposit_settings.model.purses.PurseDTO;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class LoadPursesResponse extends BaseJsAgentResponse {
    @SerializedName("items")
    private List<PurseDTO> purses;

    public List<PurseDTO> getPurses() {
        return purses != null ? purses : Collections.<PurseDTO>emptyList();
    }
}
