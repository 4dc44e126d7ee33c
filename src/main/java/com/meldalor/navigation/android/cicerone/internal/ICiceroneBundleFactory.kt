/*
 * Resolves the CiceroneBundle used for each screen role.
 */
package com.meldalor.navigation.android.cicerone.internal

import com.meldalor.navigation.android.screen.properties.ScreenRole

interface ICiceroneBundleFactory {
    fun getBundleForRole(role: ScreenRole): CiceroneBundle
}
