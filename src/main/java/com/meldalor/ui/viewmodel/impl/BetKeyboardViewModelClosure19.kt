/*
 * Ignores its first argument and passes the error list through unchanged.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.vo.KeyboardError

import io.reactivex.functions.BiFunction

object BetKeyboardViewModelClosure19: BiFunction<Any, List<KeyboardError>, List<KeyboardError>> {
    override fun apply(t1: Any, errors: List<KeyboardError>) = errors
}
