/*
 * Parameterless predicate whose every call returns true, with no conditions checked.
 */
package com.meldalor.history.impl.ui.view

internal object RestrictionWidgetAlwaysTrue : () -> Boolean {
    override fun invoke(): Boolean = true
}
