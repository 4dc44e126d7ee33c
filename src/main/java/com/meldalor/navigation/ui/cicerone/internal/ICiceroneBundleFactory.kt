/*
 * Maps a role to its bundle; the manager keys its state by the returned instance.
 */
package com.meldalor.navigation.ui.cicerone.internal

import com.meldalor.navigation.android.screen.properties.ScreenRole

interface ICiceroneBundleFactory {
    fun getBundleForRole(role: ScreenRole): CiceroneBundle
}
