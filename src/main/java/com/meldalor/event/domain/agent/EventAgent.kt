/*
 * Keeps event state in BehaviorRelays so subscribers get the latest value at once. loadLineup
 * pushes repository results into rxLineupData, rxLogos derives team logos from each lineup, and
 * setQuoteChanges replaces the quote map.
 */
package com.meldalor.event.domain.agent

import com.meldalor.data.dto.CompositeQuoteID
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.QuoteChangeVO
import com.meldalor.event.domain.model.LineupData
import com.meldalor.event.domain.repository.IEventRepository
import com.meldalor.line.domain.repository.logos.ILogoRepository
import com.meldalor.sdk.line.logos.TeamLogo
import com.meldalor.utils.filterSuccess
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Completable
import io.reactivex.Observable

class EventAgent(
    private val eventRepository: IEventRepository,
    private val logoRepository: ILogoRepository,
) : IEventAgent {

    /**
     * Starts as Loading, so early subscribers see loading before any result.
     */
    override val rxLineupData: BehaviorRelay<Resource<LineupData>> =
        BehaviorRelay.createDefault(Resource.Loading())

    /**
     * switchMapSingle drops an older logo request when a newer lineup arrives; null team ids are
     * skipped and a dataless result becomes an empty map.
     */
    override val rxLogos: Observable<Map<Int, TeamLogo>> =
        rxLineupData.filterSuccess()
            .switchMapSingle { lineupData ->
                logoRepository.getLogosByTeamIds(
                    listOfNotNull(lineupData.mainEvent.team1Id, lineupData.mainEvent.team2Id)
                )
                    .map { it.dataOrNull ?: emptyMap() }
            }

    override val rxQuoteChanges: BehaviorRelay<Map<CompositeQuoteID, QuoteChangeVO>> =
        BehaviorRelay.createDefault(emptyMap())

    override fun loadLineup(eventId: Int, withLoading: Boolean): Completable {
        // When withLoading is false, the previous lineup stays visible until replaced.
        if (withLoading) {
            rxLineupData.accept(Resource.Loading())
        }
        // The relay is updated only after the caller subscribes; the caller itself sees just
        // completion or error.
        return eventRepository.getEvent(eventId)
            .doOnSuccess(rxLineupData)
            .ignoreElement()
    }

    override fun setQuoteChanges(quoteChanges: Map<CompositeQuoteID, QuoteChangeVO>) {
        rxQuoteChanges.accept(quoteChanges)
    }
}
