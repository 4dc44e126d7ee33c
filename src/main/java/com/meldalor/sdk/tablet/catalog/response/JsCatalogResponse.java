/*
 * Gson root of a catalog reply: a version number and the list of sections under the key "catalog",
 * returned as an empty list when absent.
 */
package com.meldalor.sdk.tablet.catalog.response;

import com.meldalor.sdk.tablet.catalog.model.JsCatalogSection;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class JsCatalogResponse {

    private long catalogVersion;

    @SerializedName("catalog")
    private List<JsCatalogSection> sections;

    public long getCatalogVersion() {
        return catalogVersion;
    }

    public List<JsCatalogSection> getSections() {
        return sections != null ? sections : Collections.emptyList();
    }
}
