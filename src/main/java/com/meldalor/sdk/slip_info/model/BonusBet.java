/*
 * Bonus bet from the slip-info response, exposing its kind as a BonusBetType and its integer value
 * as a two-decimal amount.
 */
package com.meldalor.sdk.slip_info.model;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class BonusBet {

    private int id;

    @SerializedName("kind")
    private String bonusBetTypeValue;

    private int value;

    private BonusBetRestriction restriction;

    public int getId() {
        return id;
    }

    /**
     * An unknown or missing kind yields null.
     */
    public BonusBetType getBonusBetType() {
        return BonusBetType.getByJsonValue(this.bonusBetTypeValue);
    }

    /**
     * The value is in hundredths: 1250 becomes 12.50.
     */
    public BigDecimal getValue() {
        return BigDecimal.valueOf(value, 2);
    }

    public BonusBetRestriction getRestriction() {
        return restriction;
    }
}
