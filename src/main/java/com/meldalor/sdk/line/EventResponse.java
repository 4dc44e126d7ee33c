/*
 * Wraps the events read from the events key; the public list stays null when that key is absent.
 */
package com.meldalor.sdk.line;

import com.meldalor.sdk.core.response.BaseJsAgentResponse;
import com.meldalor.sdk.line.model.Event;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EventResponse extends BaseJsAgentResponse {

    @SerializedName("events")
    public List<Event> events;

}
