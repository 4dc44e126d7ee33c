/*
 * Checks a new phone number against the custom phone rules and returns the list of validation
 * errors found.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.vo.ViewErrorVO
import com.meldalor.utils.findErrors

import io.reactivex.functions.Function

internal object PhoneErrorsMapper : Function<String, List<ViewErrorVO>> {
    override fun apply(newPhone: String): List<ViewErrorVO>
        = findErrors(newPhone, ViewErrorVO.Rules.CustomRules.phone())
}
