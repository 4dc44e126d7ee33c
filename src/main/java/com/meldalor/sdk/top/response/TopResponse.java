/*
 * Response holding an md5 string and a list of TopEventDTO events. Neither field has a setter in
 * this class.
 */
package com.meldalor.sdk.top.response;

import com.meldalor.sdk.core.response.BaseJsAgentResponse;
import com.meldalor.sdk.top.model.TopEventDTO;

import java.util.Collections;
import java.util.List;

public class TopResponse extends BaseJsAgentResponse {

    private String md5;
    private List<TopEventDTO> events;

    public List<TopEventDTO> getEvents() {
        // Returns an immutable empty list in place of a null field.
        return events == null ? Collections.<TopEventDTO>emptyList() : events;
    }

    public String getMd5() {
        return md5;
    }
}
