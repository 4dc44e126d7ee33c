/*
 * Holds everything the drawer menu shows at once: its items, the navigation and feature button
 * states, and whether the primary or account menu is showing.
 */
package com.meldalor.drawer.impl.ui.data

import com.meldalor.core.api.ui.vo.IViewObject

data class DrawerMenuState(
    val items: List<IViewObject>,
    val navigationButtons: NavigationButtonsState,
    val smartFilterButtonState: SmartFilterButtonState,
    val superexpressButtonState: SuperexpressButtonState,
    val worldCupButtonState: WorldCupButtonState,
    val type: MenuType
) {
    enum class MenuType {
        PRIMARY,
        ACCOUNT
    }
}
