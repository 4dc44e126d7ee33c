/*
 * Exposes the top table and an optional updated line type as observable streams, and Completable
 * operations that update events by line type or smart filter ID, or update smart filters, per
 * language.
 */
package com.meldalor.top.commons.domain.usecase

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.top.commons.domain.models.TopTable
import com.gojuno.koptional.Optional

import io.reactivex.Completable
import io.reactivex.Observable

interface ITopUC {

    val rxTopTable: Observable<FallibleInstance<TopTable>>
    val rxUpdatedLineType: Observable<Optional<LineType>>

    fun updateEventsByLineType(lineType: LineType, lang: String) : Completable
    fun updateEventsBySmartFilter(smartFilterID: Int, lang: String) : Completable

    fun updateSmartFilters(lang: String) : Completable
}
