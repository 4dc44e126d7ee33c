/*
 * Turns a Long birth date into its decimal string, then returns what findErrors reports under the
 * general date rules.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.vo.ViewErrorVO
import com.meldalor.utils.findErrors
import io.reactivex.functions.Function

internal object SignUpRemoteOneViewModelClosure10: Function<Long, List<ViewErrorVO>> {
    override fun apply(birthDate: Long): List<ViewErrorVO> =
        findErrors(birthDate.toString(), ViewErrorVO.Rules.GeneralRules.date())
}
