/*
 * Stateless function object whose invoke returns true on every call.
 */
package com.meldalor.paymentsettings.impl.fon.ui.view.depositsettings

internal object AlwaysTrueSupplier : () -> Boolean {

    override fun invoke(): Boolean {
        return true
    }
}
