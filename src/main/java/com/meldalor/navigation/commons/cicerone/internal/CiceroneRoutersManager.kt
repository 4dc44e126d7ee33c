/*
 * Tracks which navigator serves each screen role and picks the current role by priority. The
 * factory supplies a bundle for each role. bindNavigator records the navigator and queues its
 * bundle, setNavigator and removeNavigator attach it to or detach it from the bundle's holder, and
 * unbindNavigator undoes the binding. Transaction listeners form one shared set that is pushed to
 * every bound navigator whenever it changes.
 */
package com.meldalor.navigation.commons.cicerone.internal

import com.meldalor.navigation.api.INavigable
import com.meldalor.navigation.api.NavigatorTransactionListener
import com.meldalor.navigation.api.RoleBoundNavigator
import com.meldalor.navigation.api.screen.properties.ScreenFrameSpec
import com.meldalor.navigation.api.screen.properties.ScreenRole
import com.meldalor.navigation.commons.cicerone.base.BaseCiceroneRouter
import java.util.HashMap
import java.util.HashSet
import java.util.PriorityQueue
import java.util.Queue

class CiceroneRoutersManager(private val bundleFactory: ICiceroneBundleFactory) : INavigable {

    /**
     * Role of the highest-priority bound bundle, or a new Primary role when nothing is bound.
     */
    val currentRole: ScreenRole
        get() = bundlesQueue.peek()?.role ?: ScreenRole.Primary()

    fun getRouter(role: ScreenRole? = null): BaseCiceroneRouter {
        return getBundleByRole(role ?: currentRole).router
    }

    fun getNavigator(role: ScreenRole? = null): RoleBoundNavigator? {
        return navigators[getBundleByRole(role ?: currentRole)]
    }

    /**
     * The comparator puts the largest priority at the head, so with priorities 10 and 1, peek
     * returns the bundle with 10.
     */
    private val bundlesQueue: Queue<CiceroneBundle> = PriorityQueue(2) { o1, o2 -> o2.priority - o1.priority }
    private val navigators: MutableMap<CiceroneBundle, RoleBoundNavigator> = HashMap()
    private val listeners: MutableSet<NavigatorTransactionListener> = HashSet()

    override fun bindNavigator(role: ScreenRole, frameSpec: ScreenFrameSpec, navigator: RoleBoundNavigator) {
        val bundle = getBundleByRole(role)
        navigator.bind(role, frameSpec)
        navigator.setTransactionListeners(listeners)
        navigators[bundle] = navigator
        bundlesQueue.add(bundle)
    }

    override fun setNavigator(role: ScreenRole) {
        val bundle = getBundleByRole(role)
        val navigator = navigators[bundle]
        bundle.navigatorHolder.setNavigator(navigator)
    }

    override fun removeNavigator(role: ScreenRole) {
        val bundle = getBundleByRole(role)
        bundle.navigatorHolder.removeNavigator()
    }

    override fun unbindNavigator(role: ScreenRole) {
        val bundle = getBundleByRole(role)
        // removeAll drops every copy of the bundle, which matters if a role was bound more than
        // once, since add does not check for duplicates.
        bundlesQueue.removeAll(setOf(bundle))
        val navigator = navigators[bundle]
        navigator?.unbind()
        navigators.remove(bundle)
    }

    override fun addTransactionListener(listener: NavigatorTransactionListener) {
        listeners.add(listener)

        // Each navigator gets the set again so it sees the updated membership.
        navigators.values.forEach { navigator ->
            navigator.setTransactionListeners(listeners)
        }
    }

    override fun removeTransactionListener(listener: NavigatorTransactionListener) {
        listeners.remove(listener)

        navigators.values.forEach { navigator ->
            navigator.setTransactionListeners(listeners)
        }
    }

    private fun getBundleByRole(role: ScreenRole): CiceroneBundle {
        return bundleFactory.getBundleForRole(role)
    }
}
