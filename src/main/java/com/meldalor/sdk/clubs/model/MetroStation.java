/*
 * Gson model of a metro station, with a text id and a name.
 */
package com.meldalor.sdk.clubs.model;

public class MetroStation {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
