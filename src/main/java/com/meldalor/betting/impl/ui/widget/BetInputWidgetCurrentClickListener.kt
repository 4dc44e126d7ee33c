/*
 * No-op click listener for the current action; every call does nothing.
 */
package com.meldalor.betting.impl.ui.widget

internal object BetInputWidgetCurrentClickListener : () -> Unit
{
	override fun invoke(): Unit = Unit
}
