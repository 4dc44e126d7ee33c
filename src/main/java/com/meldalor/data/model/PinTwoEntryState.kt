/*
 * Pin entry state with the first two positions filled.
 */
package com.meldalor.data.model

class PinTwoEntryState : PinEntryState(
    entryOne = true,
    entryTwo = true
)
