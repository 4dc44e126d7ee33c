/*
 * No-op listener for clearing all blocked quotes; every call does nothing.
 */
package com.meldalor.betting.impl.ui.widget

internal object BetInputWidgetClearAllBlockedQuotesListener : () -> Unit
{
	override fun invoke(): Unit = Unit
}
