/*
 * Pairs a list of drawer menu view objects with the menu they form.
 */
package com.meldalor.drawer.ui.data

import com.meldalor.android.ui.vo.IViewObject

data class DrawerMenuState(
    val items: List<IViewObject>,
    val type: MenuType
) {

    enum class MenuType {
        PRIMARY,
        SETTINGS
    }
}
