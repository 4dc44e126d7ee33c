/*
 * Result of submitting a ticket form. It holds a content object with the ticket id, the active
 * ticket id and an optional next form, plus a field list under the JSON key items and a location
 * string.
 */
package com.meldalor.sdk.customer_support.response;

import com.meldalor.sdk.form.model.Field;
import com.meldalor.sdk.form.model.Form;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TicketSubmitFormResponse extends BaseTicketResponse implements Serializable {

    @SerializedName("item")
    private Content content;

    @SerializedName("items")
    private List<Field> fields;

    private String location;

    public Content getContent() {
        return content;
    }

    /**
     * Shortcut to the content's form; returns null when either item or its form is absent.
     */
    public Form getForm() {
        return content == null ? null : content.getForm();
    }

    public List<Field> getFields() {
        return fields;
    }

    public String getLocation() {
        return location;
    }

    public static class Content implements Serializable {

        private long ticketId;

        private long activeTicketId;

        private Form form;

        public long getTicketId() {
            return ticketId;
        }

        public long getActiveTicketId() {
            return activeTicketId;
        }

        public Form getForm() {
            return form;
        }

    }

}
