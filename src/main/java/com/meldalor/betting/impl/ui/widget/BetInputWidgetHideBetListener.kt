/*
 * No-op listener for hiding a bet; every call does nothing at all.
 */
package com.meldalor.betting.impl.ui.widget

internal object BetInputWidgetHideBetListener : () -> Unit
{
	override fun invoke(): Unit = Unit
}
