/*
 * Immutable criteria for listing tickets: an optional time range in seconds and an optional set of
 * statuses, which TicketFilterBody reads when it builds a request. The bounds are boxed so either
 * can be null, and the status collection is stored as given, not copied.
 */
package com.meldalor.sdk.customer_support.model;

import java.util.Collection;

public class TicketFilter {

    private final Long secondsFrom;

    private final Long secondsTo;

    private final Collection<TicketStatus> statuses;

    public TicketFilter(Long secondsFrom,
                        Long secondsTo,
                        Collection<TicketStatus> statuses) {
        this.secondsFrom = secondsFrom;
        this.secondsTo = secondsTo;
        this.statuses = statuses;
    }

    public Long getSecondsFrom() {
        return secondsFrom;
    }

    public Long getSecondsTo() {
        return secondsTo;
    }

    public Collection<TicketStatus> getStatuses() {
        return statuses;
    }

}
