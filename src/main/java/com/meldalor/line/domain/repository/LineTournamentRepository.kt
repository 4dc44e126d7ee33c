/*
 * Fetches tournament lists for a line type and set of disciplines from the SDK handle and maps
 * them to domain tournament data inside a Resource. A zero error code gives a success, any other
 * code gives Resource.Error, and a thrown error becomes Resource.Failure.
 */
package com.meldalor.line.domain.repository

import com.meldalor.core.vo.StringVO
import com.meldalor.data.resource.Resource
import com.meldalor.line.domain.data.LineTournamentData
import com.meldalor.line.ui.data.EventLiveFilterInfo
import com.meldalor.sdk.LineMobileHandle
import com.meldalor.sdk.line.TournamentResponse
import com.meldalor.sdk.line.model.LineType
import io.reactivex.Single

class LineTournamentRepository(
    private val lineMobileHandle: LineMobileHandle
) : ILineTournamentRepository {

    override fun getTournaments(
        lineType: LineType,
        disciplines: List<Int>,
        filterTranslation: EventLiveFilterInfo?,
        filterStartTime: String?
    ): Single<Resource<List<LineTournamentData>>> {

        // Of the translation filter only its title is sent, and it is null when there is no
        // filter.
        return lineMobileHandle.tournaments(
                lineType,
                disciplines,
                filterTranslation?.title,
                filterStartTime)
            .map {
                if (it.errorCode == 0) {
                    val disciplinesData = map(it as TournamentResponse)
                    Resource.Success(disciplinesData, Resource.Source.ACTIVE)
                } else
                    Resource.Error(it.errorCode, it.errorValue, it.errorMessage)
            }
            .onErrorReturn { Resource.Failure(it) }
    }

    /* Private */

    private fun map(response: TournamentResponse): List<LineTournamentData> {
        // Translations are put into a HashSet, which drops duplicates, and the event count is
        // taken from the root event count.
        return response.tournaments.map {
            LineTournamentData(
                id = it.id,
                name = StringVO.Plain(it.name),
                disciplineId = it.disciplineId,
                millisUntilFirstEvent = it.millisUntilFirstEvent,
                translations = it.translations?.toHashSet(),
                eventCount = it.rootEventsCount
            )
        }
    }

}
