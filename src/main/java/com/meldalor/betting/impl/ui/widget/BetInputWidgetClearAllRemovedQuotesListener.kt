/*
 * No-op listener for clearing all removed quotes; every call does nothing.
 */
package com.meldalor.betting.impl.ui.widget

internal object BetInputWidgetClearAllRemovedQuotesListener : () -> Unit
{
	override fun invoke(): Unit = Unit
}
