/*
 * Tracks which screen role leads navigation and connects role-bound navigators to the routers of
 * their bundles. Bundles come from the factory for each role. bindNavigator binds the navigator,
 * hands it the listener set and queues its bundle, and unbindNavigator takes the bundle out of
 * both the queue and the navigator map. setNavigator attaches the navigator stored by
 * bindNavigator to the bundle's holder, and removeNavigator detaches it. Each listener change is
 * pushed to every stored navigator.
 */
package com.meldalor.navigation.android.cicerone.internal

import com.meldalor.navigation.android.INavigable
import com.meldalor.navigation.android.NavigatorTransactionListener
import com.meldalor.navigation.android.cicerone.base.BaseCiceroneRouter
import com.meldalor.navigation.android.cicerone.base.RoleBoundNavigator
import com.meldalor.navigation.android.screen.properties.ScreenFrameSpec
import com.meldalor.navigation.android.screen.properties.ScreenRole
import java.util.PriorityQueue
import java.util.Queue

class CiceroneRoutersManager(
    private val bundleFactory: ICiceroneBundleFactory
) : INavigable {

    /**
     * With nothing queued this falls back to a new Primary role, so getRouter() still resolves a
     * bundle through the factory.
     */
    val currentRole: ScreenRole
        get() = bundlesQueue.peek()?.role ?: ScreenRole.Primary()

    // Bundle with the highest priority is at the head
    private val bundlesQueue: Queue<CiceroneBundle> = PriorityQueue<CiceroneBundle>(2) { l, r -> r.priority - l.priority }
    /**
     * CiceroneBundle does not override equals, so lookups here only hit when the factory returns
     * the same instance for a role every time.
     */
    private val navigators = HashMap<CiceroneBundle, RoleBoundNavigator>()
    private val listeners = HashSet<NavigatorTransactionListener>()

    fun getRouter(role: ScreenRole? = null): BaseCiceroneRouter {
        return getBundleByRole(role ?: currentRole).router
    }

    fun getNavigator(role: ScreenRole? = null): RoleBoundNavigator? {
        // Returns null when no navigator has been bound for the resolved role.
        return navigators[getBundleByRole(role ?: currentRole)]
    }

    override fun bindNavigator(
        role: ScreenRole,
        frameSpec: ScreenFrameSpec,
        navigator: RoleBoundNavigator
    ) {
        // Binding the same role twice offers the bundle again; one unbind removes every copy.
        val bundle = getBundleByRole(role)
        navigator.bind(role, frameSpec)
        navigator.setTransactionListeners(listeners)
        navigators[bundle] = navigator
        bundlesQueue.offer(bundle)
    }

    override fun setNavigator(role: ScreenRole) {
        val bundle = getBundleByRole(role)
        // Passes whatever bindNavigator stored for this bundle.
        bundle.navigatorHolder.setNavigator(navigators[bundle])
    }

    override fun removeNavigator(role: ScreenRole) {
        val bundle = getBundleByRole(role)
        bundle.navigatorHolder.removeNavigator()
    }

    override fun unbindNavigator(role: ScreenRole) {
        val bundle = getBundleByRole(role)
        bundlesQueue.removeAll(setOf(bundle))
        navigators[bundle]?.unbind()
        navigators.remove(bundle)
    }

    override fun addTransactionListener(listener: NavigatorTransactionListener) {
        // Because this is a HashSet, adding the same listener twice has no effect. Every navigator
        // is handed the updated set after each change.
        listeners += listener
        navigators.values.forEach { navigator ->
            navigator.setTransactionListeners(listeners)
        }
    }

    override fun removeTransactionListener(listener: NavigatorTransactionListener) {
        listeners -= listener
        navigators.values.forEach { navigator ->
            navigator.setTransactionListeners(listeners)
        }
    }

    private fun getBundleByRole(role: ScreenRole): CiceroneBundle {
        return bundleFactory.getBundleForRole(role)
    }
}
