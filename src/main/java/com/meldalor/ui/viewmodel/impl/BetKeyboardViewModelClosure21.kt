/*
 * Merges submit errors and actions into one list.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.vo.KeyboardError

import io.reactivex.functions.BiFunction

object BetKeyboardViewModelClosure21
    : BiFunction<List<KeyboardError>, List<KeyboardError>, List<KeyboardError>> {
    // Submit errors come first, and `distinct` keeps the first occurrence of items that are equal
    // by `equals`.
    override fun apply(submitErrors: List<KeyboardError>, actions: List<KeyboardError>) =
            (submitErrors + actions).distinct()
}
