/*
 * Click callback that forwards each navigation button item, unchanged, to the fragment's shared
 * drawer click handling.
 */
package com.meldalor.drawer.impl.ui.view

import com.meldalor.drawer.impl.ui.holder.DrawerNavigationButtonItemVO

internal class DrawerItemClickHandler(private val fragment: DrawerFragment) : (DrawerNavigationButtonItemVO) -> Unit {

    override fun invoke(item: DrawerNavigationButtonItemVO) {
        fragment.onDrawerItemClick(item)
    }
}
