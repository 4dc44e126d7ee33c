/*
 * Provides disciplines and top events as Resource streams. Each request takes a LineType and a
 * noCache flag and returns a Completable, while the data itself is read from the streams.
 */
package com.meldalor.data.repository.contract

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.LineDisciplineVO
import com.meldalor.data.vo.LineEventVO
import com.meldalor.sdk.line.model.LineType
import io.reactivex.Completable
import io.reactivex.Observable

interface ILineDisciplinesRepository {

    val disciplines: Observable<Resource<List<LineDisciplineVO>>>

    val topEvents: Observable<Resource<List<LineEventVO>>>

    fun requestDisciplines(lineType: LineType, noCache: Boolean): Completable

    fun requestTopEvents(lineType: LineType, noCache: Boolean): Completable
}
