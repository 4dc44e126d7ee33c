/*
 * Asks the drawer view model to toggle settings each time it is invoked.
 */
package com.meldalor.drawer.impl.ui.view

internal class ToggleSettingsAction(private val fragment: DrawerFragment) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.toggleSettings()
    }
}
