/*
 * Stateless predicate that ignores any context and answers true on every call.
 */
package com.meldalor.drawer.impl.ui.view

internal object AlwaysTrueCondition : () -> Boolean {
    override fun invoke() = true
}
