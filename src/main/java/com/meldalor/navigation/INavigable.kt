/*
 * Lets a holder attach and detach per-role navigators and transaction listeners; bindNavigator
 * supplies a role's navigator and frame spec, and the other methods select, unbind or drop it by
 * role.
 */
package com.meldalor.navigation

import com.meldalor.navigation.ui.cicerone.base.RoleBoundNavigator
import com.meldalor.navigation.android.screen.properties.ScreenFrameSpec
import com.meldalor.navigation.android.screen.properties.ScreenRole

interface INavigable {

    fun addTransactionListener(listener: NavigatorTransactionListener)

    fun bindNavigator(role: ScreenRole, frameSpec: ScreenFrameSpec, navigator: RoleBoundNavigator)

    fun removeNavigator(role: ScreenRole)

    fun removeTransactionListener(listener: NavigatorTransactionListener)

    fun setNavigator(role: ScreenRole)

    fun unbindNavigator(role: ScreenRole)
}
