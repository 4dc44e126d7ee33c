/*
 * Bundles live meta header state with stats state; as a data class it compares by both.
 */
package com.meldalor.event.api.ui.model

import com.meldalor.event.api.ui.state.EventLiveMetaHeaderState
import com.meldalor.event.api.ui.state.EventStatsState

data class EventStatsMetaInfo(
	val eventLiveMetaHeaderState: EventLiveMetaHeaderState,
	val eventStatsState: EventStatsState,
)
