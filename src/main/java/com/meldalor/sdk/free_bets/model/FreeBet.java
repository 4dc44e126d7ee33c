/*
 * Free bet deserialized with an id, an amount stored as a long count of hundredths, and an expiry
 * in seconds read from the JSON key "expireTime". getValue scales the stored count down by 100.
 */
package com.meldalor.sdk.free_bets.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class FreeBet implements Serializable {

    protected String id;
    /**
     * FreeBetsData reads this field directly to sum the raw hundredths.
     */
    protected long value;

    @SerializedName("expireTime")
    protected long expireTimestampSeconds;


    public String getId() {
        return id;
    }

    public BigDecimal getValue() {
        // Divides exactly in decimal. For example, 1250 / 100 gives 12.5.
        return BigDecimal.valueOf(value).divide(BigDecimal.valueOf(100));
    }

    public long getExpireTimestampSeconds() {
        return expireTimestampSeconds;
    }

}
