/*
 * Parameterless predicate that returns true on every call.
 */
package com.meldalor.betting.impl.ui.view

/**
 * [() -> Boolean] implementation
 */
private object BettingWebAlwaysTrueAlt : () -> Boolean {

    override operator fun invoke() = true
}
