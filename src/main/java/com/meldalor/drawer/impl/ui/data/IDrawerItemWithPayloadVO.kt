/*
 * Drawer item that carries its menu item type and a screen payload.
 */
package com.meldalor.drawer.impl.ui.data

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.navigation.api.screen.BaseScreenPayload

interface IDrawerItemWithPayloadVO : IViewObject {
    val itemType: DrawerMenuItemType
    /**
     * The payload is a function, so it is built only when called, and it may return null.
     */
    val payload: () -> BaseScreenPayload?
}
