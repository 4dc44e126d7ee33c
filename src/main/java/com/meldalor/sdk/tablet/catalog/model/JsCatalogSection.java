/*
 * Gson model of a catalog section: names in two languages and the tables listed under the JSON key
 * "grids".
 */
package com.meldalor.sdk.tablet.catalog.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * POJO класс секции каталога
 */
public class JsCatalogSection {

    @SerializedName("name_rus")
    private String nameRus;

    @SerializedName("name_eng")
    private String nameEng;

    @SerializedName("grids")
    private List<JsCatalogTable> tables;

    public String getName(String language) {
        if ("rus".equalsIgnoreCase(language))
            return !TextUtils.isEmpty(nameRus) ? nameRus : nameEng;
        else
            return !TextUtils.isEmpty(nameEng) ? nameEng : nameRus;
    }

    /**
     * A missing "grids" array yields an empty list, so callers can iterate without a null check.
     */
    public List<JsCatalogTable> getTables() {
        return tables == null ? Collections.emptyList() : tables;
    }
}
