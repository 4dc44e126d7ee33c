/*
 * Pairs an event response bundle with its lineup data so both travel as one value.
 */
package com.meldalor.event.api.domain.model

import com.solrerix.domain.event.model.LineupData

class EventDataBundle(
    val eventResponseBundle: EventResponseBundle,
    val eventData: LineupData,
)
