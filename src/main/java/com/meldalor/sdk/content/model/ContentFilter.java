/*
 * Gson-serialised filter naming a content class, an optional category and a starting version sent
 * as fromVersion. Factory methods give preset filters and copies with a new version. Equality
 * ignores version, so filters for the same class and category match whatever version each holds.
 */
package com.meldalor.sdk.content.model;

import com.google.gson.annotations.SerializedName;

public class ContentFilter {

    private final String className;
    private final String category;
    @SerializedName(value = "fromVersion")
    private final String version;

    private static String CONTENT_RULES = "FileContent.RuleSection";
    private static String CONTENT_TERMS_AND_CONDITIONS = "FileContent.TermsAndConditions";

    public static ContentFilter rules() {
        return new ContentFilter(CONTENT_RULES);
    }

    public static ContentFilter termsAndConditions() {
        return new ContentFilter(CONTENT_TERMS_AND_CONDITIONS);
    }

    /**
     * Keeps class and category from the given filter; a null version falls back to "0".
     */
    public static ContentFilter withVersion(ContentFilter contentFilter, String version) {
        return new ContentFilter(contentFilter.className, version, contentFilter.category);
    }

    public ContentFilter(String className) {
        this(className, "0", null);
    }

    public ContentFilter(String className, String version) {
        this(className, version, null);
    }

    public ContentFilter(String className, String version, String category) {
        this.className = className;
        this.category = category == null ? "" : category;
        // A null category becomes empty and a null version becomes "0", so equals and hashCode
        // never meet a null category.
        this.version = version == null ? "0" : version;
    }

    public String getClassName() {
        return className;
    }

    public String getCategory() {
        return category;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        ContentFilter that = (ContentFilter) obj;
        // version is left out, so filters that differ only in version compare equal and hash
        // alike, for example as map keys.
        return className.equals(that.className) && category.equals(that.category);
    }

    @Override
    public int hashCode() {
        int result = className.hashCode();
        result = 31 * result + category.hashCode();
        return result;
    }
}
