/*
 * Function value that hands any item carrying a payload straight to the fragment's drawer click
 * handling.
 */
package com.meldalor.drawer.impl.ui.view

import com.meldalor.drawer.impl.ui.data.IDrawerItemWithPayloadVO

internal class DrawerItemClickReference(private val fragment: DrawerFragment) : (IDrawerItemWithPayloadVO) -> Unit {

    override fun invoke(vo: IDrawerItemWithPayloadVO) {
        fragment.onDrawerItemClick(vo)
    }
}
