/*
 * Turns a TicketFilter into a request body. The time bounds are copied under the JSON keys since
 * and till, and the status enums become their JSON strings under status. A null filter throws
 * NullPointerException in the constructor.
 */
package com.meldalor.sdk.customer_support.request;

import com.meldalor.core.annotation.Exclude;
import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.sdk.SessionInfo;
import com.meldalor.sdk.core.request.UserInfoBody;
import com.meldalor.sdk.customer_support.model.TicketFilter;
import com.meldalor.sdk.customer_support.model.TicketStatus;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class TicketFilterBody extends UserInfoBody implements Serializable {

    @SerializedName("since")
    private final Long secondsFrom;

    @SerializedName("till")
    private final Long secondsTo;

    @Exclude
    private final Collection<TicketStatus> statuses;

    @SerializedName("status")
    private final List<String> statusNames;

    public TicketFilterBody(SessionInfo sessionInfo,
                            DeviceInfoModule deviceInfo,
                            TicketFilter filter) {
        super(sessionInfo, deviceInfo, null);

        this.secondsFrom = filter.getSecondsFrom();
        this.secondsTo = filter.getSecondsTo();
        this.statuses = filter.getStatuses();

        // A null or empty status collection leaves statusNames null instead of an empty list.
        // Otherwise the names follow the collection's iteration order, e.g. ACTIVE then DRAFT
        // gives ["active", "draft"].
        if (this.statuses == null || this.statuses.isEmpty()) {
            statusNames = null;
        } else {
            statusNames = new ArrayList<>();

            for (TicketStatus status : statuses) {
                statusNames.add(status.getJsonValue());
            }
        }
    }

}
