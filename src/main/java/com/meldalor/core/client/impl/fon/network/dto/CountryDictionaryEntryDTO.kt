/*
 * Maps one country dictionary entry from JSON: an id, plus the name and ISO code read from the
 * nested "object" key.
 */
package com.meldalor.core.client.impl.fon.network.dto

import com.google.gson.annotations.SerializedName

internal class CountryDictionaryEntryDTO(
    val id: String,
    @SerializedName(value = "object") val embeddedObject: EmbeddedObject
) {
    internal class EmbeddedObject(
        val name: String,
        @SerializedName(value = "ISO") val iso: String
    )
}
