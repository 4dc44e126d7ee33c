/*
 * Starts sign-up by delegating to the drawer view model with no arguments.
 */
package com.meldalor.drawer.impl.ui.view

internal class SignUpAction(private val fragment: DrawerFragment) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.signUp()
    }
}
