/*
 * Marks a fragment that publishes its drawer menu item policy as LiveData.
 */
package com.meldalor.drawer.api

import androidx.lifecycle.LiveData

interface HasDrawerItemDescription {

    val drawerMenuItemPolicy: LiveData<out DrawerMenuItemPolicy>
}
