/*
 * Known bonus bet kinds, each tied to the string that the JSON "kind" field uses.
 */
package com.meldalor.sdk.slip_info.model;

public enum BonusBetType {

    FREEBET("Freebet"),

    RISK_FREE_BET("RiskfreeBet");

    public final String jsonValue;

    BonusBetType(String jsonValue) {
        this.jsonValue = jsonValue;
    }

    /**
     * Case-insensitive lookup: "freebet" gives FREEBET; null or an unmatched string gives null.
     */
    public static BonusBetType getByJsonValue(String jsonValue) {
        if (jsonValue == null) {
            return null;
        }
        for (BonusBetType betType : values()) {
            if (betType.jsonValue.equalsIgnoreCase(jsonValue)) {
                return betType;
            }
        }
        return null;
    }
}
