/*
 * Immutable view state: page URL plus serialized quote state pushed to it.
 */
package com.meldalor.event.impl.ui.widget.statistics

import com.meldalor.core.api.ui.vo.IViewObject

data class EventStatisticsVO(val url: String?, val quotesStateJson: String?) : IViewObject
