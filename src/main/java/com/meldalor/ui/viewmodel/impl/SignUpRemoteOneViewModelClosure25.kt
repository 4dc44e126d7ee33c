/*
 * Validates a string with the general russianText rules and returns whatever ViewErrorVO list
 * findErrors yields.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.vo.ViewErrorVO
import com.meldalor.utils.findErrors
import io.reactivex.functions.Function

internal object SignUpRemoteOneViewModelClosure25: Function<String, List<ViewErrorVO>> {
    override fun apply(inn: String): List<ViewErrorVO> =
        findErrors(inn, ViewErrorVO.Rules.GeneralRules.russianText())
}
