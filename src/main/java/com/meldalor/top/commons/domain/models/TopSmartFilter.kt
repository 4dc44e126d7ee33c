/*
 * Describes one smart filter with its availability flags, nearest start time, image path, ordering
 * and optional color.
 */
package com.meldalor.top.commons.domain.models

data class TopSmartFilter(
    val id: Int,
    val title: String,
    val hasLiveEvents: Boolean,
    val hasLineEvents: Boolean,
    val nearestStartTimeMillis: Long,
    val imageRelativeUrl: String,
    val sortOrder: Int,
    val backgroundColor: Int?,
)
