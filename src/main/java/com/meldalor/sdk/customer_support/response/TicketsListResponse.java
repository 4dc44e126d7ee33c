/*
 * Holds the ticket list from the JSON key items. getTickets() never returns null; when the key was
 * missing it gives the immutable Collections.emptyList(), so the result cannot be modified in that
 * case.
 */
package com.meldalor.sdk.customer_support.response;

import com.meldalor.sdk.core.response.BaseJsAgentResponse;
import com.meldalor.sdk.customer_support.model.Ticket;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class TicketsListResponse extends BaseJsAgentResponse implements Serializable {

    @SerializedName("items")
    private List<Ticket> tickets;

    public List<Ticket> getTickets() {
        return tickets == null ? Collections.emptyList() : tickets;
    }

}
