/*
 * Holds the kit colors of both teams, read from JSON keys 1 and 2, and converts hex strings to
 * Android color ints.
 */
package com.meldalor.event.commons.network.dto

import android.graphics.Color
import com.google.gson.annotations.SerializedName

class ColorKitsDTO(
        @SerializedName("1") val kitTeam1: ColorsDTO,
        @SerializedName("2") val kitTeam2: ColorsDTO
) {

    class ColorsDTO(
            @SerializedName("primary") private val _primary: String?,
            @SerializedName("secondary") private val _secondary: String?,
            @SerializedName("shorts") private val _shorts: String?) {

        /**
         * Pads the hex text with zeros on the left to six digits and adds a leading #, so "ff"
         * becomes "#0000ff". A null value yields 0, and the color is parsed again on every read.
         */
        val primary: Int
            get() = _primary?.let { Color.parseColor(String.format("#%s", it.padStart(6, '0'))) } ?: 0

        val secondary: Int
            get() = _secondary?.let { Color.parseColor(String.format("#%s", it.padStart(6, '0'))) } ?: 0

        val shorts: Int
            get() = _shorts?.let { Color.parseColor(String.format("#%s", it.padStart(6, '0'))) } ?: 0
    }
}
