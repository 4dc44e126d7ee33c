/*
 * Turns a raw input string into the list of validation errors that findErrors reports against the
 * general text rules.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.vo.ViewErrorVO
import com.meldalor.utils.findErrors

import io.reactivex.functions.Function

// apt mapper
internal object SignUpRemoteOneViewModelClosure43 : Function<String, List<ViewErrorVO>> {


    override fun apply(apt: String): List<ViewErrorVO> {
        return findErrors(apt, ViewErrorVO.Rules.GeneralRules.text())
    }
}
