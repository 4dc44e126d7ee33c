/*
 * No-op callback for the in-progress state; every call does nothing.
 */
package com.meldalor.betting.impl.ui.widget

internal object BetInputWidgetAcceptInProgressState : () -> Unit
{
	override fun invoke(): Unit = Unit
}
