/*
 * Manages role-keyed navigators and the listeners for their transactions.
 */
package com.meldalor.navigation.api

import com.meldalor.navigation.api.screen.properties.ScreenFrameSpec
import com.meldalor.navigation.api.screen.properties.ScreenRole

interface INavigable {

    /**
     * Sets up the navigator slot for a role; binding it to a concrete navigator is done
     * separately.
     */
    fun setNavigator(role: ScreenRole)

    /**
     * Ties a navigator to a role together with its frame spec.
     */
    fun bindNavigator(role: ScreenRole, frameSpec: ScreenFrameSpec, navigator: RoleBoundNavigator)

    /**
     * Removes existing RoleBoundNavigator for the role.
     */
    fun removeNavigator(role: ScreenRole)

    /**
     * Unbinds any RoleBoundNavigator for the role.
     */
    fun unbindNavigator(role: ScreenRole)

    /**
     * Listeners are added and removed independently of navigators.
     */
    fun addTransactionListener(listener: NavigatorTransactionListener)

    fun removeTransactionListener(listener: NavigatorTransactionListener)
}
