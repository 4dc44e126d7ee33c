/*
 * Tracks which navigator is bound to each role's bundle, and which role is current, through a
 * priority queue of bound bundles. Bundles come from the factory on every lookup, so the map and
 * queue work only if the factory returns the same instance for a role. For a role, the expected
 * order is bindNavigator, then setNavigator or removeNavigator as needed, then unbindNavigator.
 * All bound navigators share one listener list.
 */
package com.meldalor.navigation.ui.cicerone.internal

import com.meldalor.navigation.INavigable
import com.meldalor.navigation.NavigatorTransactionListener
import com.meldalor.navigation.ui.cicerone.base.BaseCiceroneRouter
import com.meldalor.navigation.ui.cicerone.base.RoleBoundNavigator
import com.meldalor.navigation.android.screen.properties.ScreenFrameSpec
import com.meldalor.navigation.android.screen.properties.ScreenRole
import java.util.PriorityQueue
import java.util.Queue
import ru.terrakok.cicerone.Navigator

class CiceroneRoutersManager(
    private val bundleFactory: ICiceroneBundleFactory,
) : INavigable {

    // Highest priority bundle sits at the head of the queue.
    private val bundlesQueue: Queue<CiceroneBundle> = PriorityQueue(2) { b1, b2 -> b2.priority - b1.priority }
    /**
     * Keyed by bundle identity, because CiceroneBundle does not override equals or hashCode.
     */
    private val navigators: MutableMap<CiceroneBundle, RoleBoundNavigator> = HashMap()

    private val listeners: MutableList<NavigatorTransactionListener> = java.util.LinkedList()

    /**
     * With nothing bound, this falls back to a fresh Primary role. Example: if Primary's bundle
     * has priority 1 and Modal's has 2, binding both makes Modal current until it is unbound.
     */
    val currentRole: ScreenRole
        get() = bundlesQueue.peek()?.role ?: ScreenRole.Primary()

    /**
     * A null role means the current role, so the result changes as navigators are bound and
     * unbound.
     */
    fun getRouter(role: ScreenRole? = null): BaseCiceroneRouter =
        getBundleByRole(role ?: currentRole).router

    /**
     * Null when the role's bundle has never been bound or has already been unbound.
     */
    fun getNavigator(role: ScreenRole? = null): RoleBoundNavigator? =
        navigators[getBundleByRole(role ?: currentRole)]

    /**
     * Binding again for the same bundle replaces the stored navigator without unbinding the old
     * one.
     */
    override fun bindNavigator(role: ScreenRole, frameSpec: ScreenFrameSpec, navigator: RoleBoundNavigator) {
        val bundle = getBundleByRole(role)
        navigator.bind(role, frameSpec)
        navigator.setTransactionListeners(listeners)
        navigators[bundle] = navigator
        // Binding the same bundle twice puts it in the queue twice; unbinding removes every copy.
        bundlesQueue.add(bundle)
    }

    override fun setNavigator(role: ScreenRole) {
        val bundle = getBundleByRole(role)
        val navigator = navigators[bundle]
        // The map lookup is null for an unbound role, and that null is passed to the holder as is.
        bundle.navigatorHolder.setNavigator(navigator as Navigator?)
    }

    override fun removeNavigator(role: ScreenRole) {
        val bundle = getBundleByRole(role)
        bundle.navigatorHolder.removeNavigator()
    }

    override fun unbindNavigator(role: ScreenRole) {
        val bundle = getBundleByRole(role)
        bundlesQueue.removeAll(setOf(bundle))
        // Unbinds the navigator before dropping it from the map; the safe call skips roles that
        // were never bound.
        navigators[bundle]?.unbind()
        navigators.remove(bundle)
    }

    override fun addTransactionListener(listener: NavigatorTransactionListener) {
        listeners.add(listener)
        // Every bound navigator is given the whole shared list after each change. Navigators bound
        // later get the list when they are bound.
        navigators.values.forEach { navigator ->
            navigator.setTransactionListeners(listeners)
        }
    }

    override fun removeTransactionListener(listener: NavigatorTransactionListener) {
        // Removing a listener that was never added leaves the list unchanged but still re-sends
        // it.
        listeners.remove(listener)
        navigators.values.forEach { navigator ->
            navigator.setTransactionListeners(listeners)
        }
    }

    /**
     * No caching here; each call asks the factory.
     */
    private fun getBundleByRole(role: ScreenRole): CiceroneBundle =
        bundleFactory.getBundleForRole(role)
}
