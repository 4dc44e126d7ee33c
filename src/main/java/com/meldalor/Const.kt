package com.meldalor

// Tags for named dispatchers.
//
//  Im most case you should use injected dispatchers in testable code.
//  These tags for dispatchers providers implementations.
const val IO_THREAD = "IO_THREAD"
/**
 * Each tag string is the lookup key for its dispatcher provider, so renaming the value breaks
 * injection.
 */
const val COMPUTATION_THREAD = "COMPUTATION_THREAD"
const val UI_THREAD = "UI_THREAD"
const val NEW_THREAD = "NEW_THREAD"

/**
 * Tag for injecting whether the device is treated as a tablet.
 */
const val IS_TABLET = "IS_TABLET"

const val IS_TABLET_FOR_DOWNGRADE_ACKNOWLEDGMENT = "IS_TABLET_FOR_DOWNGRADE_ACKNOWLEDGMENT"
