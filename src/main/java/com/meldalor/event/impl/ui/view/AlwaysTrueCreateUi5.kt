/*
 * Function object that takes no arguments and returns true on every call.
 */
package com.meldalor.event.impl.ui.view

object AlwaysTrueCreateUi5 : () -> Boolean {
    override fun invoke(): Boolean = true
}
