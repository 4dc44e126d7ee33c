/*
 * Turns the live event line into extra per-event data (scores, comment and timer) keyed by event
 * id. getEventMiscs asks the data source for the live variant and passes errors through unchanged.
 * Successful responses are converted by mapEventMiscsDTO.
 */
package com.meldalor.core.sportbook.commons.fullline

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.sportbook.api.fullline.IFullLineDataSource
import com.meldalor.core.sportbook.api.fullline.IFullLineRepository
import com.meldalor.core.sportbook.api.fullline.dto.FullLineEventMiscDTO
import com.meldalor.core.sportbook.api.fullline.dto.FullLineResponseDTO
import com.meldalor.core.sportbook.api.fullline.model.FullLineEventMisc
import com.meldalor.core.sportbook.api.timer.data.LiveTimer
import io.reactivex.Single
import javax.inject.Inject

class FullLineRepository @Inject constructor(
    private val lineDataSource: IFullLineDataSource,
) : IFullLineRepository {
    override fun getEventMiscs(): Single<FallibleInstance<Map<Int, FullLineEventMisc>>> {
        // false selects the liveEvents path in FullLineDataSource, so only live events are
        // requested here.
        return lineDataSource.getLine(false)
            .map { resource: FallibleInstance<FullLineResponseDTO> ->
                return@map when (resource) {
                    is FallibleInstance.Success -> FallibleInstance.Success(mapEventMiscsDTO(resource.instance))
                    is FallibleInstance.Error -> FallibleInstance.Error(resource.errorData)
                }
            }
    }

    /**
     * Each DTO becomes one FullLineEventMisc, with scores turned into strings or left null.
     * associateBy keeps the last entry when two DTOs share an id.
     */
    private fun mapEventMiscsDTO(dto: FullLineResponseDTO): Map<Int, FullLineEventMisc> {
        return dto.eventMiscs
            .map { eventMisc: FullLineEventMiscDTO ->
                val timerSeconds = eventMisc.timerSeconds
                // The timer is built only when timerSeconds is present; its seconds are scaled to
                // milliseconds, for example 75 becomes 75000.
                val timer = if (timerSeconds != null) {
                    LiveTimer(
                        timerSeconds * 1000,
                        eventMisc.timerDirection,
                        eventMisc.timerUpdateTimestampMsec,
                        null,
                    )
                } else {
                    null
                }
                return@map FullLineEventMisc(
                    eventId = eventMisc.id,
                    score1 = eventMisc.score1?.toString(),
                    score2 = eventMisc.score2?.toString(),
                    comment = eventMisc.comment,
                    timer = timer,
                )
            }
            .associateBy(FullLineEventMisc::eventId)
    }
}
