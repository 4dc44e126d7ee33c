/*
 * Contract for pushing sign-in process states and observing them as a stream.
 */
package com.meldalor.signin.impl.fon.ui.navigation

import io.reactivex.Observable

interface IAuthProcessNavigator {

    val rxNavigationAction: Observable<SignInProcessState>

    fun setState(action: SignInProcessState)

}
