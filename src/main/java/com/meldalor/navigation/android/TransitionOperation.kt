/*
 * Closed set of transition kinds: replace, forward and back.
 */
package com.meldalor.navigation.android

sealed class TransitionOperation {

    object Replace : TransitionOperation()

    object Forward : TransitionOperation()

    object Back : TransitionOperation()
}
