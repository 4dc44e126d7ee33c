/*
 * Holds one country entry from a dictionary response: the id sits at the top level, while the name
 * and ISO code are read from a nested object.
 */
package com.meldalor.sdk.client.model;

import com.google.gson.annotations.SerializedName;

public class CountryDictionaryEntryDTO {

    public static String ID_BELARUS = "112";
    public static String ID_KAZAKHSTAN = "398";

    /**
     * Уникальный идентификатор страны.
     */
    private String id;

    @SerializedName("object")
    private EmbeddedObject object;

    public String getId() {
        return id;
    }

    /**
     * Throws NullPointerException if the response had no object field; getIso has the same
     * behaviour.
     */
    public String getName() {
        return object.name;
    }

    public String getIso() {
        return object.iso;
    }


    private static class EmbeddedObject {

        private String name;

        @SerializedName("ISO")
        private String iso;
    }
}
