/*
 * Whether the drawer tooltip is on; both states are singletons with no data.
 */
package com.meldalor.drawer.impl.ui.data

sealed class DrawerTooltipState {
    object Enabled : DrawerTooltipState()
    object Disabled : DrawerTooltipState()
}
