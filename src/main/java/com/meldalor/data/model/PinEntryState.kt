/*
 * Sealed base with four flags, one per pin position, all false by default.
 */
package com.meldalor.data.model

sealed class PinEntryState(
    val entryOne: Boolean = false,
    val entryTwo: Boolean = false,
    val entryThree: Boolean = false,
    val entryFour: Boolean = false
)
