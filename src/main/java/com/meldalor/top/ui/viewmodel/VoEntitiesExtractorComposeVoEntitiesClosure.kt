/*
 * Turns a three-event list into an EventsWindow; index 1 must be non-null, indices 0 and 2 may be
 * null, and the offset passes through.
 */
package com.meldalor.top.ui.viewmodel

import com.meldalor.sdk.top.model.TopEventDTO

internal object VoEntitiesExtractorComposeVoEntitiesClosure : (Int, List<TopEventDTO?>) -> VoEntitiesExtractor.EventsWindow {
    override fun invoke(offset: Int, events: List<TopEventDTO?>): VoEntitiesExtractor.EventsWindow {
        return VoEntitiesExtractor.EventsWindow(
            events[1]!!,
            events[0],
            events[2],
            offset
        )
    }
}
