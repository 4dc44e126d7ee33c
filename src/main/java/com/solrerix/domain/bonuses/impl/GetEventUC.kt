/*
 * Fetches one event's lineup data by ID and returns the repository's FResult unchanged, so the
 * caller handles both success and failure.
 */
package com.solrerix.domain.bonuses.impl

import com.solrerix.core.common.data.FResult
import com.solrerix.data.event.api.IEventRepository
import com.solrerix.domain.bonuses.api.IGetEventUC
import com.solrerix.domain.event.model.LineupData
import javax.inject.Inject

class GetEventUC @Inject constructor(
    private val eventRepository: IEventRepository
) : IGetEventUC {

    override suspend fun invoke(eventID: Int): FResult<LineupData> = eventRepository.getEvent(eventID)
}
