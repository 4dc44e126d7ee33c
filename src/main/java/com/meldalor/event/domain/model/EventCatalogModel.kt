/*
 * Keeps live and upcoming catalog configs per discipline id, with an optional common fallback
 * config for each line type.
 */
package com.meldalor.event.domain.model

import com.meldalor.sdk.line.model.LineType

data class EventCatalogModel(
    val liveConfigs: Map<Int, List<EventCatalogConfigModel>>,
    val lineConfigs: Map<Int, List<EventCatalogConfigModel>>,
    val liveCommonConfig: EventCatalogConfigModel?,
    val lineCommonConfig: EventCatalogConfigModel?
) {
    /**
     * Takes the first config listed for the discipline; a missing key or an empty list falls back
     * to the common config, which may be null.
     */
    fun getActualConfig(disciplineId: Int, lineType: LineType): EventCatalogConfigModel? = when (lineType) {
        LineType.LIVE -> liveConfigs[disciplineId]?.firstOrNull() ?: liveCommonConfig
        LineType.UPCOMING -> lineConfigs[disciplineId]?.firstOrNull() ?: lineCommonConfig
    }
}
