/*
 * Gson model of a catalog table with its number, names in two languages, a grid of entries in rows
 * then columns, the "f" basic flag and a buy-factor flag.
 */
package com.meldalor.sdk.tablet.catalog.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * POJO класс таблицы каталога
 */
public class JsCatalogTable {

    private int num;

    @SerializedName("name_rus")
    private String nameRus;

    @SerializedName("name_eng")
    private String nameEng;

    private List<List<JsCatalogEntry>> grid;

    // без указания - false
    @SerializedName("f")
    private Integer basicFlag;

    private boolean hasBuyFactor;

    public int getNum() {
        return num;
    }

    public String getName(String language) {
        if ("rus".equalsIgnoreCase(language))
            return !TextUtils.isEmpty(nameRus) ? nameRus : nameEng;
        else
            return !TextUtils.isEmpty(nameEng) ? nameEng : nameRus;
    }

    /**
     * A missing grid gives an empty list rather than null.
     */
    public List<List<JsCatalogEntry>> getGrid() {
        return grid == null ? Collections.emptyList() : grid;
    }

    /**
     * Only the value 1 counts as basic; any other number is false as well.
     */
    public boolean isBasic() {
        return basicFlag != null && basicFlag == 1;
    }

    public boolean hasBuyFactor() {
        return hasBuyFactor;
    }
}
