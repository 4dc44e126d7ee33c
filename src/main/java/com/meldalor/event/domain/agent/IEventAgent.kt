/*
 * Contract for event state: callers observe lineup, logos and quote changes as streams and change
 * them only through loadLineup and setQuoteChanges.
 */
package com.meldalor.event.domain.agent

import com.meldalor.data.dto.CompositeQuoteID
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.QuoteChangeVO
import com.meldalor.event.domain.model.LineupData
import com.meldalor.sdk.line.logos.TeamLogo

import io.reactivex.Completable
import io.reactivex.Observable

interface IEventAgent {
    /**
     * Exposed as read-only Observables; the implementation narrows these to relays.
     */
    val rxLineupData: Observable<Resource<LineupData>>
    val rxLogos: Observable<Map<Int, TeamLogo>>
    val rxQuoteChanges: Observable<Map<CompositeQuoteID, QuoteChangeVO>>

    fun loadLineup(eventId: Int, withLoading: Boolean): Completable
    fun setQuoteChanges(quoteChanges: Map<CompositeQuoteID, QuoteChangeVO>)
}
