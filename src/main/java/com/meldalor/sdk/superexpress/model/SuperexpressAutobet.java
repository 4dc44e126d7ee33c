/*
 * Value pair of a number and a bet string, compared by both fields.
 */
package com.meldalor.sdk.superexpress.model;

import java.io.Serializable;

public class SuperexpressAutobet implements Serializable {

    private int number;
    private String bet;

    public SuperexpressAutobet(int number, String bet) {
        this.number = number;
        this.bet = bet;
    }

    public int getNumber() {
        return number;
    }

    public String getBet() {
        return bet;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SuperexpressAutobet)) return false;

        SuperexpressAutobet that = (SuperexpressAutobet) o;

        // Both fields must match, and the bet is assumed non-null on this side.
        return number == that.number && this.bet.equals(that.bet);
    }

    @Override
    public int hashCode() {
        int result = number;
        // This uses the same two fields as equals, which keeps the two consistent. For example,
        // number 2 and a bet hash of 5 give 31*2+5 = 67.
        result = 31 * result + bet.hashCode();
        return result;
    }
}
