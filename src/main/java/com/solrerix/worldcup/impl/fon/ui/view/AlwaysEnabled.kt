/*
 * Supplies a no-argument predicate that returns true on every call.
 */
package com.solrerix.worldcup.impl.fon.ui.view

internal object AlwaysEnabled : () -> Boolean {
    override fun invoke(): Boolean = true
}
