/*
 * Contract for reading discipline data through RxJava: one full list, and optional period info per
 * discipline id.
 */
package com.meldalor.data.provider.contract

import com.meldalor.data.dto.PeriodInfoDTO
import com.meldalor.sdk.line.model.DisciplineExtended
import io.reactivex.Maybe
import io.reactivex.Single

interface IDisciplineDataProvider {

    fun getDisciplines(): Single<List<DisciplineExtended>>

    fun periodInfoByDisciplineId(disciplineID: Int): Maybe<PeriodInfoDTO>
}
