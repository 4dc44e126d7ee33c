/*
 * Describes one event's data. The event, its id and its discipline id are read directly, while the
 * lineup, match center data and translation info arrive as Resource streams, each with a request
 * method returning Completable.
 */
package com.meldalor.data.repository.contract

import com.meldalor.data.ObservableAccessor
import com.meldalor.data.dto.TranslationInfoDTO
import com.meldalor.data.resource.Resource
import com.meldalor.data.settings.SubcategoryFilterSettings
import com.meldalor.data.vo.EventLineupVO
import com.meldalor.data.vo.MatchCenterDataVO
import com.meldalor.sdk.bet.BetChangeSettings
import com.meldalor.sdk.line.model.Event
import io.reactivex.Completable
import io.reactivex.Observable

interface IEventRepository {

    val event: Event

    val eventId: Int

    val disciplineId: Int

    /**
     * This nullable value is reached through ObservableAccessor instead of a plain stream.
     */
    val betChangeSettings: ObservableAccessor<BetChangeSettings?>

    val lineup: Observable<Resource<EventLineupVO>>

    /**
     * Unlike the other streams, this one is not wrapped in Resource and may emit null settings.
     */
    val subcategoryFilterSettings: Observable<SubcategoryFilterSettings?>

    val matchCenterData: Observable<Resource<MatchCenterDataVO>>

    val translationInfo: Observable<Resource<TranslationInfoDTO>>

    fun requestLineup(): Completable

    fun requestMatchCenterData(): Completable

    fun requestTranslationInfo(): Completable
}
