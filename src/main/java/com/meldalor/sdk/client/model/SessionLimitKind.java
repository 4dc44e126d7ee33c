/*
 * Names the daily, weekly and monthly session-limit periods and converts them to and from their
 * lowercase JSON strings.
 */
package com.meldalor.sdk.client.model;

public enum SessionLimitKind {

    DAILY("daily"), WEEKLY("weekly"), MONTHLY("monthly");

    final String jsonValue;

    SessionLimitKind(String jsonValue) {
        this.jsonValue = jsonValue;
    }

    public String getJsonValue() {
        return jsonValue;
    }

    /**
     * Matching ignores case, so "Weekly" gives WEEKLY. An unknown string or null gives null.
     */
    public static SessionLimitKind fromJsonValue(String value) {
        for (SessionLimitKind val : SessionLimitKind.values()) {
            if (val.jsonValue.equalsIgnoreCase(value)) return val;
        }
        return null;
    }
}
