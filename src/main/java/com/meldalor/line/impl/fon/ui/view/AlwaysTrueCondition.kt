/*
 * Singleton zero-argument function that answers true on every invocation.
 */
package com.meldalor.line.impl.fon.ui.view

object AlwaysTrueCondition : () -> Boolean {

    override fun invoke(): Boolean = true
}
