package com.meldalor.sdk.free_bets.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The value is in hundredths. For example, 1250 gives 12.5.
 */
public class FreeBet implements Serializable {

    protected String id;
    protected long value;

    @SerializedName("expireTime")
    protected long expireTimestampSeconds;


    public String getId() {
        return id;
    }

    public BigDecimal getValue() {
        // Divides as a double before wrapping. For example, 1250 / 100d gives 12.5.
        return new BigDecimal(value / 100d);
    }

    public long getExpireTimestampSeconds() {
        return expireTimestampSeconds;
    }

}
