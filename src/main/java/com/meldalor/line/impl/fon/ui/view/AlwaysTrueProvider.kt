/*
 * Singleton zero-argument function whose invoke returns the constant true every time.
 */
package com.meldalor.line.impl.fon.ui.view

object AlwaysTrueProvider : () -> Boolean {

    override fun invoke() = true
}
