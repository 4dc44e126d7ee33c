/*
 * Checks a string against the custom passport rules and returns the ViewErrorVO list that
 * findErrors produces for it.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.vo.ViewErrorVO
import com.meldalor.utils.findErrors
import io.reactivex.functions.Function

internal object SignUpRemoteOneViewModelClosure16: Function<String, List<ViewErrorVO>> {
    override fun apply(inn: String): List<ViewErrorVO> =
        findErrors(inn, ViewErrorVO.Rules.CustomRules.passport())
}
