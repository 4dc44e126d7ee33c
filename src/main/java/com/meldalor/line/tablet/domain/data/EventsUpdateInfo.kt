/*
 * Carries one set of event updates, its optional line type, and a full-data-set flag.
 */
package com.meldalor.line.tablet.domain.data

import com.meldalor.sdk.line.model.LineType
import com.meldalor.sdk.tablet.line.dto.EventUpdateInfo

data class EventsUpdateInfo(
    val eventsPack: Set<EventUpdateInfo>,
    val lineType: LineType?,
    val isFullDataSet: Boolean
)
