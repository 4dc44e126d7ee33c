/*
 * Holds one recent event's id, its line type and the value used to order it.
 */
package com.meldalor.search.impl.fon.data.model

import com.meldalor.core.sportbook.api.event.LineType

data class RecentEventDTO(
    val eventId: Int,
    val lineType: LineType,
    val sortOrder: Long,
)
