/*
 * Function value that routes a logout tap to the fragment's logout handler.
 */
package com.meldalor.drawer.impl.ui.view

internal class LogoutReference(private val fragment: DrawerFragment) : () -> Unit {

    override fun invoke() {
        fragment.onLogoutClick()
    }
}
