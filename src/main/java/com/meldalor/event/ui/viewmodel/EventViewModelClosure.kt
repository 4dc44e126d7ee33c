/*
 * Maps lineup data to the event's common info, copying the discipline id and taking the line type,
 * with LineType.UPCOMING used when it is null.
 */
package com.meldalor.event.ui.viewmodel

import com.meldalor.event.domain.model.LineupData
import com.meldalor.event.ui.model.EventCommonInfo
import com.meldalor.sdk.line.model.LineType

import io.reactivex.functions.Function

internal object EventViewModelClosure
    : Function<LineupData, EventCommonInfo> {
    override fun apply(t: LineupData)
        = EventCommonInfo(
            lineType = t.lineType ?: LineType.UPCOMING,
            disciplineId = t.disciplineId
        )
}
