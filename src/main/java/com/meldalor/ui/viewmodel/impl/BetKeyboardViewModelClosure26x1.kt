/*
 * Accepts only bet types that are `BetType.Regular`.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.dto.BetType

import io.reactivex.functions.Predicate

object BetKeyboardViewModelClosure26x1: Predicate<BetType> {
    override fun test(it: BetType) = it is BetType.Regular
}
