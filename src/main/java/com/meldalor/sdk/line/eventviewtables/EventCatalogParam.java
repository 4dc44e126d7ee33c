/*
 * A single key-value pair of strings, listed in a tab's params and in a table-in-tab's params.
 */
package com.meldalor.sdk.line.eventviewtables;

public class EventCatalogParam {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
