/*
 * Gson model of one catalog grid cell: texts in two languages, a kind string, a factorId and bit
 * flags. Its getters pick a language with fallback and map the zero defaults to absent.
 */
package com.meldalor.sdk.tablet.catalog.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class JsCatalogEntry {

    @SerializedName("eng")
    private String nameEng;

    @SerializedName("rus")
    private String nameRus;

    @SerializedName("e_rus")
    private String eRus;

    @SerializedName("e_eng")
    private String eEng;

    @SerializedName("b_rus")
    private String bRus;

    @SerializedName("b_eng")
    private String bEng;

    private String kind;
    private int factorId;

    @SerializedName("a")
    private int flags;

    /**
     * @return flags or zero if absent
     */
    public int getFlags() {
        return flags;
    }


    /**
     * For "rus" in any case, returns the Russian name unless it is null or empty, and the English
     * one otherwise; for any other language the order is reversed. Both may still be null.
     */
    public String getName(String language) {
        if ("rus".equalsIgnoreCase(language))
            return !TextUtils.isEmpty(nameRus) ? nameRus : nameEng;
        else
            return !TextUtils.isEmpty(nameEng) ? nameEng : nameRus;
    }

    /**
     * @return factorId or null if zero
     */
    public Integer getFactorId() {
        return factorId == 0 ? null : factorId;
    }

    public boolean isValue() {
        return "value".equalsIgnoreCase(kind);
    }

    public boolean isParam() {
        return "param".equalsIgnoreCase(kind);
    }

    public String getKind() {
        return kind;
    }

    /**
     * Unlike getName, the language match here and in getE is case-sensitive, so "RUS" takes the
     * English-first branch.
     */
    public String getB(String language) {
        if ("rus".equals(language))
            return TextUtils.isEmpty(bRus) ? bEng : bRus;
        else
            return TextUtils.isEmpty(bEng) ? bRus : bEng;
    }

    public String getE(String language) {
        if ("rus".equals(language))
            return TextUtils.isEmpty(eRus) ? eEng : eRus;
        else
            return TextUtils.isEmpty(eEng) ? eRus : eEng;
    }
}
