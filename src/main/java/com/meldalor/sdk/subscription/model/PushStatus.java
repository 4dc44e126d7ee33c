/*
 * Push delivery statuses, each carrying a JSON value identical to its constant name.
 */
package com.meldalor.sdk.subscription.model;

public enum PushStatus {

    DELIVERED("DELIVERED"),

    OPENED("OPENED");

    private final String jsonValue;

    PushStatus(String jsonValue) {
        this.jsonValue = jsonValue;
    }

    public String getJsonValue() {
        return jsonValue;
    }
}
