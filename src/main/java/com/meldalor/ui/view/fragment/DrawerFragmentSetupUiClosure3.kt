/*
 * App switcher callback that ignores the selected item and always asks the fragment's view model
 * for casino games.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.ui.view.custom.view.DrawerAppSwitcher

internal class DrawerFragmentSetupUiClosure3(private val fragment: DrawerFragment) : (DrawerAppSwitcher.DrawerAppSwitcherItem) -> Unit {

    override fun invoke(it: DrawerAppSwitcher.DrawerAppSwitcherItem) = fragment.viewModel.requestCasinoGames()
}
