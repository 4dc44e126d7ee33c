/*
 * Holds one quote chosen on an event: the factor id (exposed as the quote id), the event id, an
 * optional parameter, and the line type. The line type is stored as its update-type string, with
 * "none" standing for no line type. The quote and event objects have getters here but no setters.
 */
package com.meldalor.sdk.bet.model;

import com.meldalor.sdk.line.model.Event;
import com.meldalor.sdk.line.model.LineType;
import com.meldalor.sdk.line.model.Quote;

public class CouponQuote
{
    private int factorId;
    private int eventId;
    private Integer param;
    private String place;
    private Quote quote;
    private Event event;

    public int getQuoteId()
    {
        return factorId;
    }

    public void setQuoteId(int factorId)
    {
        this.factorId = factorId;
    }

    public int getEventId()
    {
        return eventId;
    }

    public void setEventId(int eventId)
    {
        this.eventId = eventId;
    }

    public Integer getParam()
    {
        return param;
    }

    public void setParam(Integer param)
    {
        this.param = param;
    }

    public LineType getLineType()
    {
        // The string "none" maps back to null; any other string is resolved through
        // LineType.byUpdateType.
        return "none".equals(place) ? null : LineType.byUpdateType(place);
    }

    public void setLineType(LineType place)
    {
        this.place = place == null ? "none" : place.updateType();
    }

    public Quote getQuote()
    {
        return quote;
    }

    public Event getEvent()
    {
        return event;
    }
}
