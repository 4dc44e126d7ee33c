/*
 * Lets a screen drive its INavigable using its own role, frame spec, navigator and optional
 * listener. set/remove and bind/unbind are the intended pairs.
 */
package com.meldalor.navigation.api

import com.meldalor.navigation.api.screen.properties.ScreenFrameSpec
import com.meldalor.navigation.api.screen.properties.ScreenRole

interface INavigationHost {

    val navigable: INavigable
    val navigationRole: ScreenRole
    val screenFrameSpec: ScreenFrameSpec
    val navigator: RoleBoundNavigator
    val transactionListener: NavigatorTransactionListener?

    fun setNavigator() {
        // The listener is registered after the navigator is set, and only when it is non-null.
        navigable.setNavigator(navigationRole)
        transactionListener?.let { navigable.addTransactionListener(it) }
    }

    /**
     * Passes the host's own role, frame spec and navigator.
     */
    fun bindNavigator() = navigable.bindNavigator(navigationRole, screenFrameSpec, navigator)

    fun removeNavigator() {
        // Teardown runs in the reverse order of setNavigator: the listener is removed first, then
        // the navigator.
        transactionListener?.let { navigable.removeTransactionListener(it) }
        navigable.removeNavigator(navigationRole)
    }
    fun unbindNavigator() = navigable.unbindNavigator(navigationRole)
}
