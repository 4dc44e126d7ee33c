/*
 * Checks a string against the custom inn rules and returns the ViewErrorVO list that findErrors
 * builds for it.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.vo.ViewErrorVO
import com.meldalor.utils.findErrors
import io.reactivex.functions.Function

internal object SignUpRemoteOneViewModelClosure13: Function<String, List<ViewErrorVO>> {
    override fun apply(inn: String): List<ViewErrorVO> =
        findErrors(inn, ViewErrorVO.Rules.CustomRules.inn())
}
