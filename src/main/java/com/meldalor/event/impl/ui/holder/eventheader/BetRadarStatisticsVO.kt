/*
 * Holds the data for the statistics item: an id and the page URL that the WebView loads.
 */
package com.meldalor.event.impl.ui.holder.eventheader

import com.meldalor.core.api.ui.vo.IViewObject

data class BetRadarStatisticsVO(
    val id: String,
    val url: String
) : IViewObject
