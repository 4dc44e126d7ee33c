/*
 * Maps one factor entry, whose JSON keys are short, onto named fields through Gson's
 * SerializedName annotations.
 */
package com.meldalor.core.sportbook.commons.network.linemobile.dto.event

import com.google.gson.annotations.SerializedName

class CustomFactorDTO(
    @SerializedName("f")
    val factorId: Int,
    @SerializedName("v")
    val value: Double,
    @SerializedName("p")
    val paramValue: Int?,
    @SerializedName("pt")
    val param: String?,
    @SerializedName("lo")
    val lowParamValue: Int?,
    @SerializedName("hi")
    val highParamValue: Int?
) {
    /**
     * Only a value of exactly 0.0 marks the factor as removed. Any other value, including a
     * negative one, counts as present.
     */
    val isRemoved: Boolean get() = value == 0.0
}
