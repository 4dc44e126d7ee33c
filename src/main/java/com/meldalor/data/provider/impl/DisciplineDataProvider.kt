/*
 * Implements the discipline contract by delegating to an SDK disciplines handle and turning period
 * info into DTOs on the way.
 */
package com.meldalor.data.provider.impl

import com.meldalor.data.dto.PeriodInfoDTO
import com.meldalor.data.provider.contract.IDisciplineDataProvider
import com.meldalor.sdk.Utility
import com.meldalor.sdk.line.model.DisciplineExtended
import io.reactivex.Maybe
import io.reactivex.Single

class DisciplineDataProvider(private val handle: Utility.DisciplinesInfo) : IDisciplineDataProvider {

    /**
     * An empty Maybe from the handle stays empty, since map runs only on an emitted value.
     */
    override fun periodInfoByDisciplineId(disciplineID: Int): Maybe<PeriodInfoDTO> = handle
        .getPeriodInfoByDisciplineId(disciplineID)
        .map { PeriodInfoDTO.create(it) }

    override fun getDisciplines(): Single<List<DisciplineExtended>> = handle.dataAsList
}
