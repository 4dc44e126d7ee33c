/*
 * Holds one fragment of a post's text together with its marker ranges.
 */
package com.meldalor.feature.helpcenter.commons.network.dto

import com.google.gson.annotations.SerializedName

class HelpCenterFragmentDTO(
    val field: String?,
    val fragment: String?,
    @SerializedName("markers") private val _markers: List<HelpCenterMarkerDTO>?,
) {
    /**
     * Empty when the JSON omits markers, so callers never get null.
     */
    val markers: List<HelpCenterMarkerDTO>
        get() = _markers ?: emptyList()
}
