/*
 * Common contract for bet-type tabs: selection and enabled-state callbacks, the SelectBetType
 * event each tab emits, and its selected flag.
 */
package com.meldalor.coupon.ui.widget.bettypetabs

import com.meldalor.coupon.ui.event.CouponUIEvent

interface IBetTypeTab {

	fun onTabSelected()

	fun onTabUnselected()

	fun onTabEnabled()

	fun onTabDisabled()

	fun getSelectedEvent(): CouponUIEvent.SelectBetType

	val isSelectedTab: Boolean
}
