/*
 * Read-only holder for one auto-bet coupon: timing values, an error text, a sum, a drawing number
 * and its auto-bets. Nothing in the class assigns the fields, so every getter returns the Java
 * default until the object is filled by other means.
 */
package com.meldalor.sdk.superexpress.model;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class SuperexpressAutobetCoupon implements Serializable {

    private String id;
    private long serverTime;
    private long betDate;
    private long timeToBet;
    private long betRegisteredDate;
    private String betError;
    private double sum;
    private int drawingNumber;
    private List<SuperexpressAutobet> bets;

    public String getId() {
        return id;
    }

    public long getServerTime() {
        return serverTime;
    }

    public long getBetDate() {
        return betDate;
    }

    public long getTimeToBet() {
        return timeToBet;
    }

    public long getBetRegisteredDate() {
        return betRegisteredDate;
    }

    public int getDrawingNumber() {
        return drawingNumber;
    }

    public String getBetError() {
        return betError;
    }

    public double getSum() {
        return sum;
    }

    public List<SuperexpressAutobet> getBets() {
        // A missing list comes back as an immutable empty list, so callers can iterate without a
        // null check. A present list is returned as it is, not copied.
        return this.bets == null ? Collections.<SuperexpressAutobet>emptyList() : this.bets;
    }
}
