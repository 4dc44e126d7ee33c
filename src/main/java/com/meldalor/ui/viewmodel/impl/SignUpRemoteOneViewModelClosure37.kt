/*
 * Validates the builing string with the general text rules and returns the ViewErrorVO list that
 * findErrors yields.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.vo.ViewErrorVO
import com.meldalor.utils.findErrors
import io.reactivex.functions.Function

internal object SignUpRemoteOneViewModelClosure37: Function<String, List<ViewErrorVO>> {
    override fun apply(builing: String): List<ViewErrorVO> =
        findErrors(builing, ViewErrorVO.Rules.GeneralRules.text())
}
