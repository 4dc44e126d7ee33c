package com.meldalor.sdk.bet.model;

import com.meldalor.sdk.line.model.Event;
import com.meldalor.sdk.line.model.Quote;

import java.io.Serializable;

/**
 * One selection of a bet: the event and the quote chosen on it.
 */
public class Bet implements Serializable {

    private final Event event;
    private final Quote quote;

    public Bet(Event event, Quote quote) {
        this.event = event;
        this.quote = quote;
    }

    public Event getEvent() {
        return event;
    }

    public Quote getQuote() {
        return quote;
    }
}
