/*
 * Closed set of sign-in process steps, so when-expressions over it can be exhaustive; every step
 * is a singleton except HelpCenter, which carries an optional URL.
 */
package com.meldalor.signin.impl.fon.ui.navigation

sealed class SignInProcessState {

    object Closing : SignInProcessState()

    object SignIn : SignInProcessState()

    object Waiting2FAMethod : SignInProcessState()

    object Waiting2FACode : SignInProcessState()

    object WaitingCaptchaCode : SignInProcessState()

    object WaitingAcceptRules : SignInProcessState()

    data class HelpCenter(val url: String?) : SignInProcessState()

}
