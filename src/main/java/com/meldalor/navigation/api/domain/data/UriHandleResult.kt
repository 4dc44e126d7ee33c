/*
 * Closed set of outcomes for handling a Uri: handled, ignored, a payment status, or a screen
 * unavailable for a stated reason, so that when-expressions over it can be exhaustive.
 */
package com.meldalor.navigation.api.domain.data

sealed class UriHandleResult {
    object Ok : UriHandleResult()
    object Ignored : UriHandleResult()

    sealed class PaymentStatus : UriHandleResult() {
        object PaymentSuccess : PaymentStatus()
        object PaymentFailed : PaymentStatus()
    }

    sealed class ScreenUnavailable : UriHandleResult() {
        object SignInRequired : ScreenUnavailable()
        object SignOutRequired : ScreenUnavailable()
        object TargetIdentLevelOverCurrentLevel : ScreenUnavailable()
    }
}
