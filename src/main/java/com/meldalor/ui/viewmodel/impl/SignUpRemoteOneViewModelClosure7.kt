/*
 * Validates a middle name by passing it to findErrors with the russianName general rule and
 * returns the resulting list of view errors.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.vo.ViewErrorVO
import com.meldalor.utils.findErrors

import io.reactivex.functions.Function

internal object SignUpRemoteOneViewModelClosure7 : Function<String, List<ViewErrorVO>> {
    override fun apply(middleName: String): List<ViewErrorVO> = findErrors(middleName, 
        ViewErrorVO.Rules.GeneralRules.russianName()
    )
}
