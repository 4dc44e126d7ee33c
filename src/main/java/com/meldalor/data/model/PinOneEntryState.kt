/*
 * Pin entry state with only the first position filled.
 */
package com.meldalor.data.model

class PinOneEntryState : PinEntryState(entryOne = true)
