/*
 * Adds to BaseJsAgentResponse the fields shared by ticket responses: an id and four lists of alert
 * and notice strings, split into top and bottom groups. Each getter returns the parsed value
 * unchanged, which is null when the key was absent. Subclasses may override these getters to read
 * the values from somewhere else.
 */
package com.meldalor.sdk.customer_support.response;

import com.meldalor.sdk.core.response.BaseJsAgentResponse;

import java.io.Serializable;
import java.util.List;

public class BaseTicketResponse extends BaseJsAgentResponse implements Serializable {

    private String id;

    private List<String> topAlerts;

    private List<String> topNotices;

    private List<String> bottomAlerts;

    private List<String> bottomNotices;

    public String getId() {
        return id;
    }

    public List<String> getTopAlerts() {
        return topAlerts;
    }

    public List<String> getTopNotices() {
        return topNotices;
    }

    public List<String> getBottomAlerts() {
        return bottomAlerts;
    }

    public List<String> getBottomNotices() {
        return bottomNotices;
    }
}
