/*
 * Navigation screen that carries a SignInPayload and builds its SignInFragment from that payload
 * through SignInFragment.instantiate.
 */
package com.meldalor.signin.ui.screen

import com.meldalor.navigation.android.screen.AppScreen
import com.meldalor.signin.ui.data.SignInPayload
import com.meldalor.signin.ui.view.SignInFragment

class SignInScreen(
    payload: SignInPayload
) : AppScreen.FragmentScreen<SignInFragment, SignInPayload>(payload) {
    override fun getFragment(payload: SignInPayload): SignInFragment = SignInFragment.instantiate(payload)
}
