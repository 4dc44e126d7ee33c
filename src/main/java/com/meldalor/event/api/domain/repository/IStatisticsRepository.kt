/*
 * Queries statistics over Single: whether an event has statistics, and a team's event results for
 * a teamID and maxCount, each wrapped in FallibleInstance.
 */
package com.meldalor.event.api.domain.repository

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.sportbook.api.event.TeamEventResult

import io.reactivex.Single

interface IStatisticsRepository {

    fun isStatisticsExists(eventId: Int): Single<FallibleInstance<Boolean>>

    fun getTeamStatistics(teamID: Int, maxCount: Int): Single<FallibleInstance<List<TeamEventResult>>>

}
