/*
 * Pin entry state with the first three positions filled.
 */
package com.meldalor.data.model

class PinThreeEntryState : PinEntryState(
    entryOne = true,
    entryTwo = true,
    entryThree = true
)
