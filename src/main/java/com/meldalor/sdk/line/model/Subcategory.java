package com.meldalor.sdk.line.model;

import java.io.Serializable;
import java.util.List;

/**
 * A group of quotes of an event (main outcomes, handicaps, totals and so on) as the line response
 * gives it. main, hand and total tell which of the primary groups it is.
 */
public class Subcategory implements Serializable {

    private int id;
    private int type;
    private String name;
    private boolean main;
    private boolean hand;
    private boolean total;
    private List<Quote> quotes;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public boolean isMain() {
        return main;
    }

    public boolean isHand() {
        return hand;
    }

    public boolean isTotal() {
        return total;
    }

    public List<Quote> getQuotes() {
        return quotes;
    }

    public void setQuotes(List<Quote> quotes) {
        this.quotes = quotes;
    }
}
