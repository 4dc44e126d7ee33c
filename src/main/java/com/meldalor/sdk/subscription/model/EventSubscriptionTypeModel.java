/*
 * Subscription kinds for events with their type strings; EVENT_PROCESS has a null type.
 */
package com.meldalor.sdk.subscription.model;

public enum EventSubscriptionTypeModel {

    EVENT_PROCESS(null),

    EVENT_RESULT("result"),

    EVENT_START("start");

    private String type;

    EventSubscriptionTypeModel(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
