/*
 * Deprecated result of a ticket form submit that extends BaseTicketResponse. It adds attempts,
 * location, rid, fields under items, the zalvovik_sdk flag and a nested Content read from item.
 * The form is reached through Content and is not held directly.
 */
package com.meldalor.form.impl.fon.sdklegacy.response;

import com.meldalor.form.impl.fon.sdklegacy.model.Field;
import com.meldalor.form.impl.fon.sdklegacy.model.Form;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@Deprecated
public class TicketSubmitFormResponse extends BaseTicketResponse implements Serializable {
    /**
     * Boxed Integer, so a missing attempts count stays null.
     */
    private Integer attempts;
    private String location;
    @SerializedName("rid")
    private String rid;
    @SerializedName("item")
    private Content content;
    @SerializedName("items")
    private List<Field> fields;
    @SerializedName("zalvovik_sdk")
    private Boolean zalvovikSDK;

    public Content getContent() {
        return content;
    }

    public Integer getAttempts() {
        return attempts;
    }

    public String getRid() {
        return rid;
    }

    /**
     * Absent zalvovik_sdk reads as false rather than null.
     */
    public Boolean getZalvovikSDK() {
        return zalvovikSDK != null ? zalvovikSDK : false;
    }

    public Form getForm() {
        // Returns null when the item block is absent. Otherwise it returns whatever form Content
        // holds, which may itself be null.
        return content == null ? null : content.getForm();
    }

    public List<Field> getFields() {
        return fields;
    }

    public String getLocation() {
        return location;
    }

    /**
     * The ticket ids are primitive longs, so ids missing from the response read as 0, not null.
     */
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
