/*
 * Supplies the CiceroneBundle for a role, and every router and navigator lookup goes through it.
 */
package com.meldalor.navigation.commons.cicerone.internal

import com.meldalor.navigation.api.screen.properties.ScreenRole

interface ICiceroneBundleFactory {
    fun getBundleForRole(role: ScreenRole): CiceroneBundle
}
