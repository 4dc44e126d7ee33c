/*
 * Lists the menu item kinds; NO_ITEM stands for the absence of an item rather than a null state.
 */
package com.meldalor.menu.item.type.api

enum class MenuItemType {

    DEPOSIT_ITEM,

    BET_SETTINGS_ITEM,

    NO_ITEM
}
