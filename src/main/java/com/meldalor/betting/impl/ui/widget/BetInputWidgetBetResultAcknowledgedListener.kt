/*
 * No-op listener taking an acknowledged flag; each call ignores it.
 */
package com.meldalor.betting.impl.ui.widget

internal object BetInputWidgetBetResultAcknowledgedListener : (Boolean) -> Unit
{
	override fun invoke(acknowledged: Boolean): Unit = Unit
}
