/*
 * Carries one ticket from the JSON key item, along with a version string and a cacheFor number.
 * All three are returned as parsed and are null when absent.
 */
package com.meldalor.sdk.customer_support.response;

import com.meldalor.sdk.core.response.BaseJsAgentResponse;
import com.meldalor.sdk.customer_support.model.Ticket;
import com.google.gson.annotations.SerializedName;

public class TicketDetailsResponse extends BaseJsAgentResponse {

    private String version;

    private Integer cacheFor;

    @SerializedName("item")
    private Ticket ticket;

    public Ticket getTicket() {
        return ticket;
    }

    public String getVersion() {
        return version;
    }

    public Integer getCacheFor() {
        return cacheFor;
    }

}
