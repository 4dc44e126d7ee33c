/*
 * Exposes the current menu item type as LiveData that callers observe for changes.
 */
package com.meldalor.menu.item.type.api

import androidx.lifecycle.LiveData

interface IMenuStateVMDelegate {

    val menuState: LiveData<MenuItemType>
}
