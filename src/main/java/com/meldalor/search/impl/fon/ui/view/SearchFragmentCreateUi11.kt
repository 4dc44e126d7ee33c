/*
 * Predicate that takes no arguments and returns true every time it is invoked.
 */
package com.meldalor.search.impl.fon.ui.view

internal object SearchFragmentCreateUi11 : () -> Boolean {
    override fun invoke(): Boolean = true
}
