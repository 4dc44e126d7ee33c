/*
 * Reads the id the server assigns to an uploaded file from the JSON key item, and returns null
 * when item is absent.
 */
package com.meldalor.sdk.customer_support.response;

import com.meldalor.sdk.core.response.BaseJsAgentResponse;

import java.io.Serializable;

public class TicketContentUploadResponse extends BaseJsAgentResponse implements Serializable {

    private Item item;

    public String getId() {
        return item == null ? null : item.id;
    }

    private static class Item {

        String id;

    }

}
