/*
 * Private object that acts as a no-argument function always returning true.
 */
package com.meldalor.pinsettings.impl.ui.view

private object AlwaysTrue : () -> Boolean {
    override fun invoke(): Boolean = true
}
