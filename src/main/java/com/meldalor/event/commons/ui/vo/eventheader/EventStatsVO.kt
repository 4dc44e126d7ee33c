/*
 * Wraps statistics meta info as a view object for the event header.
 */
package com.meldalor.event.commons.ui.vo.eventheader

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.event.api.ui.model.EventStatsMetaInfo

data class EventStatsVO(
    val metaInfo: EventStatsMetaInfo,
) : IViewObject
