/*
 * Maps an error list to true when it holds at least one error.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.vo.KeyboardError

import io.reactivex.functions.Function

object BetKeyboardViewModelClosure24: Function<List<KeyboardError>, Boolean> {
    override fun apply(t: List<KeyboardError>) = t.isNotEmpty()
}
