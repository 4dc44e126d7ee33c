/*
 * Does the same mapping as Closure52: findErrors runs the input string against the custom password
 * rules.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.vo.ViewErrorVO
import com.meldalor.utils.findErrors

import io.reactivex.functions.Function

// password mapper
internal object SignUpRemoteOneViewModelClosure55 : Function<String, List<ViewErrorVO>> {


    override fun apply(inn: String): List<ViewErrorVO> {
        return findErrors(inn, ViewErrorVO.Rules.CustomRules.password())
    }
}
