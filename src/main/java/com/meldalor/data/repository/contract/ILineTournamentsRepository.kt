/*
 * Publishes tournaments as a Resource stream, requested for a LineType and a list of discipline
 * ids, optionally skipping the cache.
 */
package com.meldalor.data.repository.contract

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.LineTournamentVO
import com.meldalor.sdk.line.model.LineType
import io.reactivex.Completable
import io.reactivex.Observable

interface ILineTournamentsRepository {

    val tournaments: Observable<Resource<List<LineTournamentVO>>>

    fun requestTournaments(
        lineType: LineType,
        disciplineIds: List<Int>,
        noCache: Boolean,
    ): Completable
}
