/*
 * Publishes sign-in navigation states through a relay; a subscriber receives only states set after
 * it subscribes, because PublishRelay replays nothing and never terminates.
 */
package com.meldalor.signin.impl.fon.ui.navigation

import com.jakewharton.rxrelay2.PublishRelay
import javax.inject.Inject

class AuthProcessNavigator @Inject constructor() : IAuthProcessNavigator {

    override val rxNavigationAction: PublishRelay<SignInProcessState> = PublishRelay.create()

    override fun setState(action: SignInProcessState) {
        rxNavigationAction.accept(action)
    }

}
