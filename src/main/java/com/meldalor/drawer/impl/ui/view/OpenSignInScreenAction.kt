/*
 * Opens the sign-in screen with a default payload through the drawer fragment.
 */
package com.meldalor.drawer.impl.ui.view

import com.meldalor.signin.api.ui.data.SignInPayload

internal class OpenSignInScreenAction(private val fragment: DrawerFragment) : () -> Unit {

    override fun invoke() {
        fragment.openScreen(SignInPayload())
    }
}
