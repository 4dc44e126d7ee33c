/*
 * Exposes a single ticket, parsed from the JSON key item, through a public field with no accessor.
 */
package com.meldalor.sdk.customer_support.response;

import com.meldalor.sdk.core.response.BaseJsAgentResponse;
import com.meldalor.sdk.customer_support.model.Ticket;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TicketResponse extends BaseJsAgentResponse implements Serializable {

    @SerializedName("item")
    public Ticket ticket;

}
