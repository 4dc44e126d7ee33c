/*
 * Response listing brief process states, which Gson reads from the JSON array "list".
 */
package com.meldalor.sdk.process_state.response;

import androidx.annotation.NonNull;

import com.meldalor.sdk.core.response.BaseJsAgentResponse;
import com.meldalor.sdk.process_state.model.ProcessBriefState;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class ProcessStateResponse extends BaseJsAgentResponse {

    /**
     * list
     * array of PROCESSBRIEFSTATE
     * <p>
     * items of the list
     */
    @SerializedName("list")
    private List<ProcessBriefState> processes;

    /**
     * An absent or null "list" gives an empty list, so callers can loop without null checks;
     * otherwise the parsed list itself is returned.
     */
    @NonNull
    public List<ProcessBriefState> getProcesses() {
        return processes == null ? Collections.emptyList() : processes;
    }
}
