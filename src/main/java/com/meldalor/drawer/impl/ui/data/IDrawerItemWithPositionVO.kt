/*
 * Drawer item that exposes its place in its group, which DrawerItemPosition maps to a background.
 */
package com.meldalor.drawer.impl.ui.data

import com.meldalor.core.api.ui.vo.IViewObject

interface IDrawerItemWithPositionVO : IViewObject {
    val positionInGroup: DrawerItemPosition
}
