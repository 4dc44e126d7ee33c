/*
 * Serves as a flatMap step: each lineup value is turned into a Single request to the broadcast
 * provider.
 */
package com.meldalor.event.domain.usecase

import com.meldalor.data.resource.Resource
import com.meldalor.event.domain.model.LineupData
import com.meldalor.event.domain.model.MatchCenterData

import io.reactivex.Single
import io.reactivex.functions.Function

/*
    Fetches match center data for the lineup's main event.
 */
internal class EventHeaderUCInteractionClosure2(private val interaction: EventHeaderUC.Interaction) : Function<LineupData, Single<Resource<MatchCenterData>>> {

    /**
     * Only the main event's eventId and disciplineId reach the request, so other lineup fields
     * never change what is loaded.
     */
    override fun apply(lineupData: LineupData) =
            interaction.eventHeaderUC.broadcastProvider.matchCenterData(eventId = lineupData.mainEvent.eventId, disciplineId = lineupData.mainEvent.disciplineId)
}
