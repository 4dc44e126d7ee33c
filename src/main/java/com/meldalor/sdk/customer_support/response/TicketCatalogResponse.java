/*
 * Wraps one catalog node, parsed from the JSON key item, and exposes its data through delegating
 * getters that return null or an empty list when the node is missing. It overrides the id getter
 * and the alert and notice getters inherited from BaseTicketResponse, so those read from the
 * nested TicketType and its form, not from this object's own fields.
 */
package com.meldalor.sdk.customer_support.response;

import com.meldalor.sdk.customer_support.model.TicketType;
import com.meldalor.sdk.deposit.model.LimitDTO;
import com.meldalor.sdk.form.model.Form;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TicketCatalogResponse extends BaseTicketResponse implements Serializable {

    private String version;

    private Integer cacheFor;

    @SerializedName("item")
    private TicketType content;

    public Form getForm() {
        return content == null ? null : content.getForm();
    }

    public List<LimitDTO> getLimits() {
        return content == null ? null : content.getLimits();
    }

    @Override
    public String getId() {
        return content == null ? null : content.getId();
    }

    public String getName() {
        return content == null ? null : content.getName();
    }

    public List<TicketType> getTypes() {
        return content == null ? Collections.emptyList() : content.getTypes();
    }

    @Override
    public List<String> getTopAlerts() {
        // When content is present, the lists come from its form, so the response must carry a form
        // for these four getters to work.
        return content == null ? new ArrayList<>() : content.getForm().getTopAlerts();
    }

    @Override
    public List<String> getTopNotices() {
        return content == null ? new ArrayList<>() : content.getForm().getTopNotices();
    }

    @Override
    public List<String> getBottomAlerts() {
        return content == null ? new ArrayList<>() : content.getForm().getBottomAlerts();
    }

    @Override
    public List<String> getBottomNotices() {
        return content == null ? new ArrayList<>() : content.getForm().getBottomNotices();
    }
}
