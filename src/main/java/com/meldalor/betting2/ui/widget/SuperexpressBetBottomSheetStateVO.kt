/*
 * Flags from which the bottom sheet decides which child widgets show.
 */
package com.meldalor.betting2.ui.widget

data class SuperexpressBetBottomSheetStateVO(
  val isUserAuthorized: Boolean,
  val areOutcomesSelected: Boolean,
  val isPostBetState: Boolean
)
