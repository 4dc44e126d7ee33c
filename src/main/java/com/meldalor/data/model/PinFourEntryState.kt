/*
 * Pin entry state with all four positions filled.
 */
package com.meldalor.data.model

class PinFourEntryState : PinEntryState(
    entryOne = true,
    entryTwo = true,
    entryThree = true,
    entryFour = true
)
