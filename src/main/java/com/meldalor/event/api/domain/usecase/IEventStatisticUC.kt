/*
 * Exposes two statistics streams: team results as TeamsEventsResultStatistics, and event
 * statistics wrapped in koptional Optional so that absence can be emitted as a value.
 */
package com.meldalor.event.api.domain.usecase

import com.meldalor.core.sportbook.api.event.Statistics
import com.meldalor.core.sportbook.api.event.TeamsEventsResultStatistics
import com.gojuno.koptional.Optional

import io.reactivex.Observable

interface IEventStatisticUC {

    val rxTeamsStatistics: Observable<TeamsEventsResultStatistics>

    val rxEventStatistics: Observable<Optional<Statistics>>
}
