/*
 * Pairs a line type with a discipline ID as one value object.
 */
package com.meldalor.event.impl.ui.model

import com.meldalor.core.sportbook.api.event.LineType

data class EventCommonInfo(
    val lineType: LineType,
    val disciplineId: Int,
)
