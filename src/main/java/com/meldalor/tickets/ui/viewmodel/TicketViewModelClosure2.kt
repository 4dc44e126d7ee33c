/*
 * An RxJava Function that maps every Unit emission to true and drops the input.
 */
package com.meldalor.tickets.ui.viewmodel

import io.reactivex.functions.Function

internal object TicketViewModelClosure2 : Function<Unit, Boolean> {
    override fun apply(it: Unit): Boolean = true
}
