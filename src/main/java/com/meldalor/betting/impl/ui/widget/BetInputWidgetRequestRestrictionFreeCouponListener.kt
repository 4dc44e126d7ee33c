/*
 * No-op listener for requesting a restriction-free coupon; every call does nothing.
 */
package com.meldalor.betting.impl.ui.widget

internal object BetInputWidgetRequestRestrictionFreeCouponListener : () -> Unit
{
	override fun invoke(): Unit = Unit
}
