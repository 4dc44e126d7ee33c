/*
 * Sort key from the event's own sortOrder, or an empty string when null.
 */
package com.meldalor.top.ui.viewmodel

import com.meldalor.sdk.top.model.TopEventDTO

internal object VoEntitiesExtractorPrepareEventsDataPreparedEventsClosure5 : (TopEventDTO) -> Comparable<*>? {
    override fun invoke(it: TopEventDTO): Comparable<*>? = it.sortOrder ?: ""
}
