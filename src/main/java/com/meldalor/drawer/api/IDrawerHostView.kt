/*
 * Commands a screen hosting the drawer carries out: open, close, lock, unlock.
 */
package com.meldalor.drawer.api

interface IDrawerHostView {

    fun openDrawer()

    fun closeDrawer()

    fun lockDrawer()

    fun unlockDrawer()
}
