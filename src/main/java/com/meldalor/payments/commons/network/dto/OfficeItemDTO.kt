/*
 * Holds one office record as a map of raw values keyed by strings. The record can travel through a
 * Parcel, and it can be rendered into text from a pattern. writeToParcel writes the whole map, and
 * the CREATOR's createFromParcel reads it back into a fresh instance.
 */
package com.meldalor.payments.commons.network.dto

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.payments.commons.ext.composeValuesString

class OfficeItemDTO : HashMap<String, Any>(), Parcelable {
    /**
     * Reads the "id" entry as a Double and truncates it, so 12.0 becomes 12.
     */
    val id: Int get() = (get("id") as Double).toInt()

    fun composeString(pattern: String, isDisplayedToUser: Boolean): String =
        composeValuesString(pattern, isDisplayedToUser)

    /**
     * Replaces each %key% token with that entry's value, or with an empty string when the value is
     * null. For example, "%name% (%city%)" with name=Central and no city entry gives "Central
     * (%city%)".
     */
    fun composeTemplateString(pattern: String): String {
        var resultPattern = pattern

        forEach { entry ->
            resultPattern = resultPattern.replace("%${entry.key}%", entry.value?.toString() ?: "")
        }

        return resultPattern
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeMap(this)
    }

    class Creator : Parcelable.Creator<OfficeItemDTO> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            // Consumes the entries from writeToParcel, so the read and write order must match.
            OfficeItemDTO().also { readMap(it, OfficeItemDTO::class.java.classLoader) }
        }

        override fun newArray(size: Int) = arrayOfNulls<OfficeItemDTO>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<OfficeItemDTO> = Creator()
    }
}
