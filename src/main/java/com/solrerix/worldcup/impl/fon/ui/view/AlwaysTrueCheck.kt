/*
 * Supplies a no-argument condition that returns true on every call.
 */
package com.solrerix.worldcup.impl.fon.ui.view

internal object AlwaysTrueCheck : Function0<Boolean> {
    override fun invoke() = true
}
