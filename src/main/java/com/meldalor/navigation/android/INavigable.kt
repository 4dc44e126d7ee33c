/*
 * Manages navigators per screen role: a role's navigator is set or bound, later removed or
 * unbound, and navigator transaction listeners are added or removed.
 */
package com.meldalor.navigation.android

import com.meldalor.navigation.android.cicerone.base.RoleBoundNavigator
import com.meldalor.navigation.android.screen.properties.ScreenFrameSpec
import com.meldalor.navigation.android.screen.properties.ScreenRole

interface INavigable {

    fun setNavigator(role: ScreenRole)

    /**
     * Unlike setNavigator, this also takes the role's frame spec and the navigator instance to
     * use.
     */
    fun bindNavigator(role: ScreenRole, frameSpec: ScreenFrameSpec, navigator: RoleBoundNavigator)

    fun removeNavigator(role: ScreenRole)

    fun unbindNavigator(role: ScreenRole)

    fun addTransactionListener(listener: NavigatorTransactionListener)

    fun removeTransactionListener(listener: NavigatorTransactionListener)
}
