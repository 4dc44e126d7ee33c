package com.meldalor.navigation.ui.drawer.contract

import com.meldalor.navigation.ui.drawer.DrawerMenuItemPolicy

/**
 * A contract for [Activity] and other [DrawerMenuItemPolicy] accepters.
 */
interface DrawerItemDescriptionConsumer {
    /**
     * Called with the latest policy each time the observed topmost fragment's policy changes, only
     * while the observing lifecycle is active.
     */
    fun acceptPolicy(policy: DrawerMenuItemPolicy)
}
