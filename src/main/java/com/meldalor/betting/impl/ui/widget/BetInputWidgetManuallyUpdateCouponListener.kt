/*
 * No-op listener for manually updating a coupon; every call does nothing.
 */
package com.meldalor.betting.impl.ui.widget

internal object BetInputWidgetManuallyUpdateCouponListener : () -> Unit
{
	override fun invoke(): Unit = Unit
}
