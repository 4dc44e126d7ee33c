/*
 * Publishes line events as one Resource stream, requested either by discipline ids or by
 * tournament ids for a given LineType, with an option to skip the cache.
 */
package com.meldalor.data.repository.contract

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.LineEventVO
import com.meldalor.sdk.line.model.LineType
import io.reactivex.Completable
import io.reactivex.Observable
import java.security.NoSuchAlgorithmException
import kotlin.jvm.Throws

interface ILineEventsRepository {

    val events: Observable<Resource<List<LineEventVO>>>

    @Throws(NoSuchAlgorithmException::class)
    fun requestEventsByDisciplines(
        lineType: LineType,
        disciplineIds: List<Int>,
        noCache: Boolean
    ): Completable

    @Throws(NoSuchAlgorithmException::class)
    fun requestEventsByTournaments(
        lineType: LineType,
        tournamentIds: List<Int>,
        noCache: Boolean
    ): Completable
}
