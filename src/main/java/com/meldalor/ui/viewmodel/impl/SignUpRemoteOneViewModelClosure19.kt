/*
 * Converts a Long date to its decimal string, for example 5 becomes "5", and validates it with the
 * general date rules.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.vo.ViewErrorVO
import com.meldalor.utils.findErrors
import io.reactivex.functions.Function

internal object SignUpRemoteOneViewModelClosure19: Function<Long, List<ViewErrorVO>> {
    override fun apply(date: Long): List<ViewErrorVO> =
        findErrors(date.toString(), ViewErrorVO.Rules.GeneralRules.date())
}
