/*
 * Navigation screen that carries a SignInPayload and builds the sign-in main fragment from it when
 * asked.
 */
package com.meldalor.signin.impl.fon.ui.screen

import com.meldalor.navigation.api.screen.AppScreen
import com.meldalor.signin.api.ui.data.SignInPayload
import com.meldalor.signin.impl.fon.ui.view.main.SignInMainFragment

/**
 * SignInMainFragment screen.
 */
class SignInScreen(payload: SignInPayload) :
        AppScreen.FragmentScreen<SignInMainFragment, SignInPayload>(payload) {

    /**
     * The fragment is built from the same payload passed to this screen.
     */
    override fun getFragment(payload: SignInPayload): SignInMainFragment = SignInMainFragment.instantiate(payload)
}
