/*
 * Flags deciding which child widgets the superexpress bet sheet shows.
 */
package com.meldalor.superexpress.impl.fon.ui.widget

data class SuperexpressBetBottomSheetState(
	val isUserAuthorized: Boolean,
	val areOutcomesSelected: Boolean,
	val hasAlert: Boolean,
)
