/*
 * No-op listener for accepting all changes; every call does nothing.
 */
package com.meldalor.betting.impl.ui.widget

internal object BetInputWidgetAcceptAllChangesListener : () -> Unit
{
	override fun invoke(): Unit = Unit
}
