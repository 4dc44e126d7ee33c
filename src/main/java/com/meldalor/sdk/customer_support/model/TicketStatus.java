/*
 * Maps ticket states to their lowercase JSON strings in both directions: getJsonValue() when
 * writing and getByJsonValue() when reading, which returns null for null or unknown input.
 */
package com.meldalor.sdk.customer_support.model;

import java.util.HashMap;
import java.util.Map;

public enum TicketStatus {

    ACTIVE("active"),

    CLOSED("closed"),

    PROCESSING("processing"),

    DRAFT("draft");

    private static Map<String, TicketStatus> jsonToObj = new HashMap<>();

    private String jsonValue;

    public static TicketStatus getByJsonValue(String value) {
        return jsonToObj.get(value);
    }

    static {
        // The lookup map is filled here, after all constants exist. The constructor must not use
        // jsonToObj, because the constants are built before that field is initialized.
        TicketStatus[] objects = TicketStatus.values();

        for (TicketStatus obj : objects) {
            jsonToObj.put(obj.getJsonValue(), obj);
        }
    }

    TicketStatus(String jsonValue) {
        this.jsonValue = jsonValue;
    }

    public String getJsonValue() {
        return jsonValue;
    }

}
