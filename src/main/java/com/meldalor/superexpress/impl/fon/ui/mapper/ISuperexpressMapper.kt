/*
 * Declares how the superexpress screen's view-object list is built from game data and per-position
 * quote selections, plus its fixed problem-state screen.
 */
package com.meldalor.superexpress.impl.fon.ui.mapper

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.superexpress.api.domain.usecase.models.SuperexpressData

interface ISuperexpressMapper {
    fun mapSuperexpress(superexpressData: SuperexpressData, selectedQuotes: Map<Int, Int>): List<IViewObject>

    fun mapProblemState(): ProblemStateVO
}
