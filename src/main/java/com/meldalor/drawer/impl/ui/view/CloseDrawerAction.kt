/*
 * Adapts the fragment's drawer host close call into a no-argument function value.
 */
package com.meldalor.drawer.impl.ui.view

internal class CloseDrawerAction(private val fragment: DrawerFragment) : () -> Unit {

    override fun invoke() {
        fragment.drawerHostView.closeDrawer()
    }
}
