/*
 * Base for ticket responses that adds an id and four string lists, split into top and bottom and
 * into alerts and notices.
 */
package com.meldalor.form.impl.fon.sdklegacy.response;

import com.meldalor.core.session.api.network.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class BaseTicketResponse extends BaseResponse implements Serializable {

    private String id;
    /**
     * Each list getter returns the stored field as is, so a list missing from the response reads
     * as null.
     */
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
