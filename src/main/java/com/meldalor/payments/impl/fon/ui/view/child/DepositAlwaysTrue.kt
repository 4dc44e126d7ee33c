/*
 * Shared no-argument function object whose result is always true.
 */
package com.meldalor.payments.impl.fon.ui.view.child

internal object DepositAlwaysTrue : Function0<Boolean> {
    override fun invoke(): Boolean = true
}
