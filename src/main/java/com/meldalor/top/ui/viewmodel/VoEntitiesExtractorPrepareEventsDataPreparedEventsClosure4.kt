/*
 * Negates event priority, so an ascending sort lists higher priorities first.
 */
package com.meldalor.top.ui.viewmodel

import com.meldalor.sdk.top.model.TopEventDTO

internal object VoEntitiesExtractorPrepareEventsDataPreparedEventsClosure4 : (TopEventDTO) -> Int {
    override fun invoke(it: TopEventDTO): Int = -it.priority
}
