package com.solrerix.data.event.impl

import com.solrerix.core.common.data.FResult
import com.solrerix.core.common.dispatchers.IDispatchersProvider
import com.solrerix.data.event.api.IEventRepository
import com.solrerix.domain.event.model.LineupData
import com.meldalor.core.commons.helper.FallibleInstanceToFResultMapper
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.event.api.domain.repository.IEventRepositoryRx
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await
import javax.inject.Inject

class EventRepository @Inject constructor(
    private val dispatchersProvider: IDispatchersProvider,
    private val eventRepositoryRx: IEventRepositoryRx,
    private val fallibleInstanceToFResultMapper: FallibleInstanceToFResultMapper
): IEventRepository {

    /**
     * Runs on the computation dispatcher, so the mapping after the await stays off the caller's
     * thread.
     */
    override suspend fun getEvent(eventID: Int): FResult<LineupData> = withContext(dispatchersProvider.computation) {
        // No earlier bundle, and a non-live line type so no live info is fetched; the result keeps
        // only eventData from the returned instance.
        fallibleInstanceToFResultMapper.map(eventRepositoryRx.getEvent(eventID, null, LineType.UPCOMING).await()).map { it.eventData }
    }

}
