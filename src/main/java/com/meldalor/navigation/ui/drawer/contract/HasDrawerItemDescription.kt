package com.meldalor.navigation.ui.drawer.contract

import androidx.lifecycle.LiveData

import com.meldalor.navigation.ui.drawer.DrawerMenuItemPolicy

/**
 * A contract for any [Fragment] that will be added to fragment host in Activity.
 */
interface HasDrawerItemDescription {
    /**
     * Observed while the fragment is topmost; the last emitted value outlives the fragment in the
     * manager.
     */
    val drawerMenuItemPolicy: LiveData<out DrawerMenuItemPolicy>
}
