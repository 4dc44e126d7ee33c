/*
 * Sort key placing LIVE events before all others: LIVE maps to 0, every other line type to 1.
 */
package com.meldalor.top.ui.viewmodel

import com.meldalor.sdk.line.model.LineType
import com.meldalor.sdk.top.model.TopEventDTO

internal object VoEntitiesExtractorPrepareEventsDataPreparedEventsClosure3 : (TopEventDTO) -> Comparable<*>? {
    override fun invoke(it: TopEventDTO): Comparable<*>? = when (it.lineType) {
        LineType.LIVE -> 0
        else -> 1
    }

}
