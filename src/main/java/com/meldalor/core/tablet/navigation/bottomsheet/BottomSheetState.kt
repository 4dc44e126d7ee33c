/*
 * Holds the back stack entry count reported for a bottom sheet.
 */
package com.meldalor.core.tablet.navigation.bottomsheet

data class BottomSheetState(val backStackEntryCount: Int)
