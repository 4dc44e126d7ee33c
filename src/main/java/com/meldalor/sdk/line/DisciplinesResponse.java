/*
 * Carries the disciplines from the sportKinds key and a raw line type string, which lineType()
 * converts through LineType.byJsonMobile on each call.
 */
package com.meldalor.sdk.line;

import com.meldalor.sdk.core.response.BaseJsAgentResponse;
import com.meldalor.sdk.line.model.Discipline;
import com.meldalor.sdk.line.model.LineType;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DisciplinesResponse extends BaseJsAgentResponse {

    private String lineType;

    public LineType lineType() {
        return LineType.byJsonMobile(lineType);
    }

    /**
     * Public and not defaulted, so it is null when the key is absent.
     */
    @SerializedName("sportKinds")
    public List<Discipline> disciplines;

}
