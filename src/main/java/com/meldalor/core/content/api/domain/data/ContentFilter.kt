/*
 * Describes which content to request: a class name, an optional category and a version sent under
 * the JSON key fromVersion, passed between Android components as a Parcelable. Companion factories
 * build the two fixed filters and copy a filter with a new version.
 */
package com.meldalor.core.content.api.domain.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ContentFilter(
    val className: String,
    val category: String? = "",
    @SerializedName("fromVersion")
    val version: String? = "0"
) : Parcelable {

    /**
     * Version is left out, so two filters that differ only in version compare equal; hashCode
     * follows the same rule.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as ContentFilter

        return className == other.className &&
                category == other.category
    }

    override fun hashCode(): Int {
        var result = className.hashCode()
        result = 31 * result + (category?.hashCode() ?: 0)
        return result
    }

    override fun describeContents(): Int = 0

    /**
     * The write order must match createFromParcel, which reads className, category and version in
     * that sequence.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(className)
        out.writeString(category)
        out.writeString(version)
    }

    companion object {
        private const val CONTENT_RULES = "FileContent.RuleSection"
        private const val CONTENT_TERMS_AND_CONDITIONS = "FileContent.TermsAndConditions"

        @JvmField
        val CREATOR: Parcelable.Creator<ContentFilter> = object : Parcelable.Creator<ContentFilter> {
            override fun createFromParcel(parcel: Parcel): ContentFilter =
                ContentFilter(parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString())

            override fun newArray(size: Int): Array<ContentFilter?> = arrayOfNulls(size)
        }

        fun rules(): ContentFilter {
            return ContentFilter(CONTENT_RULES)
        }

        fun termsAndConditions(): ContentFilter {
            return ContentFilter(CONTENT_TERMS_AND_CONDITIONS)
        }

        /**
         * Keeps the class name and category, and turns a null version into "0":
         * withVersion(rules(), null) gives version "0".
         */
        fun withVersion(originalFilter: ContentFilter, version: String?): ContentFilter {
            return ContentFilter(originalFilter.className, originalFilter.category, version ?: "0")
        }
    }
}
