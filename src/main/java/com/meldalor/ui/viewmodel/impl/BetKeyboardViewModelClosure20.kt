/*
 * Passes only error lists that are empty.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.vo.KeyboardError

import io.reactivex.functions.Predicate

object BetKeyboardViewModelClosure20: Predicate<List<KeyboardError>> {
    override fun test(it: List<KeyboardError>) = it.isEmpty()
}
