/*
 * Closed set of three singleton transition kinds, so a when over it can be exhaustive without an
 * else branch.
 */
package com.meldalor.navigation.api

@Suppress("SpellCheckingInspection")
sealed class TransitionOperation {
    object Replace: TransitionOperation()
    object Forward: TransitionOperation()
    object Back: TransitionOperation()
}
