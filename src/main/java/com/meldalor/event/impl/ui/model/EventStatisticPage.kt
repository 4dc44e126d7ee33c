/*
 * Wraps statistics view data as an event page identified by its id.
 */
package com.meldalor.event.impl.ui.model

import com.meldalor.event.impl.ui.widget.statistics.EventStatisticsVO

data class EventStatisticPage(
    override val id: String,
    val eventStatisticsVO: EventStatisticsVO,
) : EventPage()
