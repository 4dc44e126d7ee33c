/*
 * Turns an input string into the list of validation errors that findErrors reports against the
 * custom phone rules.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.vo.ViewErrorVO
import com.meldalor.utils.findErrors

import io.reactivex.functions.Function

//phone mapper
internal object SignUpRemoteOneViewModelClosure46 : Function<String, List<ViewErrorVO>> {


    override fun apply(inn: String): List<ViewErrorVO> {
        return findErrors(inn, ViewErrorVO.Rules.CustomRules.phone())
    }
}
