/*
 * Header and stats state plus a muted flag; EventLandscapeState holds it as its optional metaInfo.
 */
package com.meldalor.event.api.ui.model

import com.meldalor.event.api.ui.state.EventLiveMetaHeaderState
import com.meldalor.event.api.ui.state.EventStatsState

data class EventTranslationMetaInfo(
	val eventLiveMetaHeaderState: EventLiveMetaHeaderState,
	val eventStatsState: EventStatsState,
	val isMuted: Boolean,
)
