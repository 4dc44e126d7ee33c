/*
 * Contract for loading one event's lineup data by its numeric ID.
 */
package com.solrerix.data.event.api

import com.solrerix.core.common.data.FResult
import com.solrerix.domain.event.model.LineupData

interface IEventRepository {
    suspend fun getEvent(eventID: Int): FResult<LineupData>
}
