/*
 * Two kinds of drawer menu item, read through itemType on payload-carrying items.
 */
package com.meldalor.drawer.impl.ui.data

enum class DrawerMenuItemType {
    PRIMARY,
    SETTINGS
}
