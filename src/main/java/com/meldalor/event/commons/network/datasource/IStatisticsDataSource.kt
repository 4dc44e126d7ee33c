/*
 * Contract for statistics looked up by event ID or by team ID, each delivered as a Single of a
 * FallibleInstance that wraps the query response.
 */
package com.meldalor.event.commons.network.datasource

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.event.commons.network.query.ParticipantResponse
import com.meldalor.event.commons.network.query.StatisticsResponse
import io.reactivex.Single

interface IStatisticsDataSource {

	fun getStatisticsByEventId(eventID: Int) : Single<FallibleInstance<StatisticsResponse>>

	fun getParticipantStatisticsByTeamId(teamID: Int) : Single<FallibleInstance<ParticipantResponse>>

}
