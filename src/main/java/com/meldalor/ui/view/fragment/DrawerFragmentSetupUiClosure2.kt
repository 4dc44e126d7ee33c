/*
 * On app switcher selection, updates the fragment from the chosen item and then publishes that
 * item's drawer state type.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.ui.view.custom.view.DrawerAppSwitcher

internal class DrawerFragmentSetupUiClosure2(private val fragment: DrawerFragment) :
    (DrawerAppSwitcher.DrawerAppSwitcherItem) -> Unit {

    override fun invoke(it: DrawerAppSwitcher.DrawerAppSwitcherItem) {
        fragment.updateState(it)
        // Emitted only after updateState has already run for the same item.
        fragment.drawerStateTypeRelay.accept(it.drawerState.type)
    }
}
