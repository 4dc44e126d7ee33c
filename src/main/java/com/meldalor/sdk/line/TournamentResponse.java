/*
 * Carries the tournaments read from the sports key and a raw line type string, which lineType()
 * converts through LineType.byJsonMobile on each call.
 */
package com.meldalor.sdk.line;

import com.meldalor.sdk.core.response.BaseJsAgentResponse;
import com.meldalor.sdk.line.model.LineType;
import com.meldalor.sdk.line.model.Tournament;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TournamentResponse extends BaseJsAgentResponse {

    private String lineType;

    public LineType lineType() {
        return LineType.byJsonMobile(lineType);
    }

    @SerializedName("sports")
    public List<Tournament> tournaments;

}
