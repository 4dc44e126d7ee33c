/*
 * A stateless singleton predicate that takes no arguments and returns true on every call.
 */
package com.meldalor.responsiblegaming.commons.fon.ui.view

internal object SessionLimitsAlwaysTrue : () -> Boolean {

    override fun invoke(): Boolean = true
}
