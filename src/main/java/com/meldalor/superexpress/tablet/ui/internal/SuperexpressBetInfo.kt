/*
 * Carries the flags and outcome count that shape the tablet superexpress bet section.
 */
package com.meldalor.superexpress.tablet.ui.internal

internal class SuperexpressBetInfo(
    val isCustomKeyboardShown: Boolean,
    val isBettingVisibleToUser: Boolean,
    val isDecimalSeparatorNeeded: Boolean,
    val isSuperexpressBettingRestricted: Boolean,
    val outcomesCount: Int
)
