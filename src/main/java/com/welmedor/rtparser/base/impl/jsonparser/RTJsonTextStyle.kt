/*
 * Holds text style options decoded by Gson. The JSON keys lineThrough and underline fill the two
 * Boolean flags.
 */
package com.welmedor.rtparser.base.impl.jsonparser

import com.google.gson.annotations.SerializedName

data class RTJsonTextStyle(
    val fontWeight: String? = null,
    val fontStyle: String? = null,
    val textAlign: String? = null,
    @SerializedName("lineThrough") val shouldStrikeThrough: Boolean = false,
    @SerializedName("underline") val shouldUnderline: Boolean = false
)
