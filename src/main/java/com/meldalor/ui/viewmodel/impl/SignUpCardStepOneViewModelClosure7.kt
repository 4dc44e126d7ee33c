/*
 * Checks a card number string against the custom card rules and returns the validation errors,
 * which is an empty list when the number is valid.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.vo.ViewErrorVO
import com.meldalor.utils.findErrors

import io.reactivex.functions.Function

internal object SignUpCardStepOneViewModelClosure7 : Function<String, List<ViewErrorVO>> {
    override fun apply(card: String): List<ViewErrorVO> {
        return findErrors(card, ViewErrorVO.Rules.CustomRules.fonCard())
    }
}
