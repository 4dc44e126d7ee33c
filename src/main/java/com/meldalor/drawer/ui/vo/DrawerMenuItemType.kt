/*
 * Lists the two kinds of drawer menu entry: primary and settings.
 */
package com.meldalor.drawer.ui.vo

enum class DrawerMenuItemType {
    PRIMARY,
    SETTINGS
}
