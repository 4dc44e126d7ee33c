package com.meldalor.sdk.free_bets.model;

import com.meldalor.sdk.slip_info.model.BonusBetType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class BonusBetDTO implements Serializable {

    private String id;
    long value;
    private String state;
    /**
     * Seconds, not milliseconds; multiply by 1000 before comparing with
     * System.currentTimeMillis().
     */
    @SerializedName("expireTime") private long expireTimestampSeconds;
    @SerializedName("kind") private String bonusBetTypeValue;
    /**
     * Boxed so a missing restriction stays null instead of becoming 0.
     */
    @SerializedName("restriction") private Integer restrictionId;

    public String getId() { return id; }
    /**
     * value is held in hundredths, so 1250 becomes 12.50; the result is built with scale 2, so
     * it is exact.
     */
    public BigDecimal getValue() { return BigDecimal.valueOf(value, 2); }
    public State getState() { return State.fromJsonValue(state); }

    /**
     * @return таймстемп, соответствующий времени, когда бонусная ставка истечёт
     */
    public long getExpireTimestampSeconds() {
        return expireTimestampSeconds;
    }

    public BonusBetType getBonusBetType() {
        return BonusBetType.getByJsonValue(bonusBetTypeValue);
    }

    /**
     * @return id правила, задающего ограничения на использование бонусной ставки
     */
    public Integer getRestrictionId() {
        return restrictionId;
    }

    public enum State {
        ACTIVE  ("active"),
        PROCESSING("processing"),
        USED    ("used"),
        EXPIRED ("expired");

        final String jsonValue;

        State(String jsonValue) {
            this.jsonValue = jsonValue;
        }

        /**
         * Matches by exact, case-sensitive equality; jsonValue is never null, so a null argument
         * just falls through.
         */
        public static State fromJsonValue(String jsonValue) {
            for (State state : values()) {
                if (state.jsonValue.equals(jsonValue))
                    return state;
            }

            // An unknown or null state string falls back to ACTIVE rather than failing, so new
            // server states read as active.
            return ACTIVE;
        }
    }
}
