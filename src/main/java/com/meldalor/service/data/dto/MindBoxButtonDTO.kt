/*
 * Gson data holder for one button, where openScreen and screenObjectId are read from snake_case
 * JSON keys and only uniqueKey is declared non-nullable.
 */
package com.meldalor.service.data.dto

import com.google.gson.annotations.SerializedName

data class MindBoxButtonDTO(
    val text: String?,
    val url: String?,
    val uniqueKey: String,
    @SerializedName("open_screen")
    val openScreen: String?,
    @SerializedName("screen_object_id")
    val screenObjectId: String?
)
