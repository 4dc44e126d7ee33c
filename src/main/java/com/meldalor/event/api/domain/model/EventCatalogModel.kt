/*
 * Holds catalog configs per discipline for live and upcoming lines, plus a common fallback config
 * for each.
 */
package com.meldalor.event.api.domain.model

import com.meldalor.core.sportbook.api.event.LineType

data class EventCatalogModel(
    val liveConfigs: Map<Int, List<EventCatalogConfigModel>>,
    val lineConfigs: Map<Int, List<EventCatalogConfigModel>>,
    val liveCommonConfig: EventCatalogConfigModel?,
    val lineCommonConfig: EventCatalogConfigModel?
) {

    /**
     * A missing or empty discipline list falls back to the common config, which may be null.
     */
    fun getActualConfig(disciplineId: Int, lineType: LineType): EventCatalogConfigModel? = when (lineType) {
        LineType.UPCOMING -> lineConfigs[disciplineId]?.firstOrNull() ?: lineCommonConfig
        LineType.LIVE -> liveConfigs[disciplineId]?.firstOrNull() ?: liveCommonConfig
    }
}
