/*
 * Pin entry state with no positions filled, using all-false defaults.
 */
package com.meldalor.data.model

class PinEmptyEntryState : PinEntryState()
