/*
 * Parameterless Boolean function object whose invoke reads no state and always returns true.
 */
package com.meldalor.event.impl.ui.view

object AlwaysTrueCreateUi7 : () -> Boolean {
    override fun invoke(): Boolean = true
}
