/*
 * No-op callback for the input-and-submit-disallowed state; every call does nothing.
 */
package com.meldalor.betting.impl.ui.widget

internal object BetInputWidgetAcceptInputAndSubmitDisallowedState : () -> Unit
{
	override fun invoke(): Unit = Unit
}
