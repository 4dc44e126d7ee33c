/*
 * Holds one smart filter's fields as an immutable value.
 */
package com.meldalor.top.commons.network.dto

/**
 * As a data class, its equality and copy cover all ten properties.
 */
data class SmartFilterDTO(
    val id: Int,
    val hasLive: Boolean,
    val hasLine: Boolean,
    val nearestStartTime: Long,
    val mobilePicture: String,
    val caption: String?,
    val mobilePictureCaption: String?,
    val sortOrder: Int,
    val baseColor: Int?,
    val events: List<String>?
)
