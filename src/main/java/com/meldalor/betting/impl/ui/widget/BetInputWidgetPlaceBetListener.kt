/*
 * No-op listener for placing a bet; every call does nothing at all.
 */
package com.meldalor.betting.impl.ui.widget

internal object BetInputWidgetPlaceBetListener : () -> Unit
{
	override fun invoke(): Unit = Unit
}
