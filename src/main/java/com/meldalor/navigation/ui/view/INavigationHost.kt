/*
 * Interface whose default methods attach a navigator to the shared navigable and detach it, keyed
 * by navigationRole. Implementers supply the five properties. bindNavigator and unbindNavigator
 * register and drop the frame spec and navigator. setNavigator and removeNavigator switch that
 * role on and off, along with the optional transaction listener.
 */
package com.meldalor.navigation.ui.view

import com.meldalor.navigation.INavigable
import com.meldalor.navigation.NavigatorTransactionListener
import com.meldalor.navigation.ui.cicerone.base.RoleBoundNavigator
import com.meldalor.navigation.android.screen.properties.ScreenFrameSpec
import com.meldalor.navigation.android.screen.properties.ScreenRole

interface INavigationHost {
    val navigable: INavigable
    val transactionListener: NavigatorTransactionListener?
    val navigationRole: ScreenRole
    val screenFrameSpec: ScreenFrameSpec
    val navigator: RoleBoundNavigator

    /**
     * Role, frame spec and navigator go to navigable in one call; later calls pass only the role,
     * so it must stay the same across all four methods.
     */
    fun bindNavigator() {
        navigable.bindNavigator(navigationRole, screenFrameSpec, navigator)
    }

    /**
     * Устанавливает навигатор
     */
    fun setNavigator() {
        navigable.setNavigator(navigationRole)
        // The listener is optional; when it is null, only the navigator is set.
        transactionListener?.let {
            navigable.addTransactionListener(it)
        }
    }

    /**
     * Удаляет навигатор
     */
    fun removeNavigator() {
        // The listener is removed before the navigator, the reverse of the order in setNavigator.
        transactionListener?.let {
            navigable.removeTransactionListener(it)
        }
        navigable.removeNavigator(navigationRole)
    }

    fun unbindNavigator() {
        navigable.unbindNavigator(navigationRole)
    }
}
