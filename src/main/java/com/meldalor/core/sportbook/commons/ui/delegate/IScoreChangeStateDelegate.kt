/*
 * Declares a relay of composite score info keyed by event id, with calls that update one event's
 * entry or every entry.
 */
package com.meldalor.core.sportbook.commons.ui.delegate

import com.meldalor.core.sportbook.api.scorechange.CompositeScoreInfo
import com.jakewharton.rxrelay2.BehaviorRelay

interface IScoreChangeStateDelegate {
    val rxScoreChanges: BehaviorRelay<Map<Int, CompositeScoreInfo>>
    fun updateEventWithIdScoreChanges(eventId: Int)
    fun updateAllEventsScoreChanges()
}
