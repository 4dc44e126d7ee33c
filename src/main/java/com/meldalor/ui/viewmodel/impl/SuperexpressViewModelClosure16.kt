/*
 * Joins two Boolean flags with logical and, so true plus false gives false.
 */
package com.meldalor.ui.viewmodel.impl

import io.reactivex.functions.BiFunction

internal object SuperexpressViewModelClosure16 : BiFunction<Boolean, Boolean, Boolean> {
    override fun apply(t1: Boolean, t2: Boolean): Boolean {
        return t1 && t2
    }
}
