/*
 * Forwards the drawer policy of whichever fragment is on top to a consumer. onNewTopmostFragment
 * swaps the single source feeding a MediatorLiveData, and observe delivers its values to the
 * consumer while the lifecycle owner is active. The last policy is saved to and restored from a
 * Bundle, so it survives recreation before any fragment reports again.
 */
package com.meldalor.drawer.impl.manager

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import com.meldalor.drawer.api.DrawerItemDescriptionConsumer
import com.meldalor.drawer.api.DrawerMenuItemPolicy
import com.meldalor.drawer.api.HasDrawerItemDescription

internal class DrawerManager(private val consumer: DrawerItemDescriptionConsumer) {

    private val liveData = MediatorLiveData<DrawerMenuItemPolicy>()

    /**
     * Tracks the attached source so it can be removed before a new one is added.
     */
    private var currentSource: LiveData<out DrawerMenuItemPolicy>? = null

    fun observe(lifecycleOwner: LifecycleOwner) {
        liveData.observe(lifecycleOwner, Observer(consumer::acceptPolicy))
    }

    fun onNewTopmostFragment(fragment: Fragment?) {
        if (fragment is HasDrawerItemDescription) {
            updateSource(fragment.drawerMenuItemPolicy)
        } else {
            updateSource(null)
        }
    }

    fun saveInstanceState(outState: Bundle) {
        // Nothing is saved if no policy has been emitted yet.
        liveData.value?.let {
            outState.putParcelable(KEY_DRAWER_MENU_ITEM_POLICY, it)
        }
    }

    fun restoreInstanceState(savedInstanceState: Bundle?) {
        // Setting the value directly means the restored policy reaches the consumer once it is
        // observed.
        savedInstanceState?.getParcelable<DrawerMenuItemPolicy>(KEY_DRAWER_MENU_ITEM_POLICY)?.let {
            liveData.value = it
        }
    }

    private fun updateSource(source: LiveData<out DrawerMenuItemPolicy>?) {
        // Detaching the old source first keeps at most one fragment feeding the mediator. A
        // fragment without a description leaves the last value in place instead of clearing it.
        currentSource?.let(liveData::removeSource)
        if (source != null) {
            // Each emission from the fragment's LiveData is copied into the mediator, which then
            // passes it to the consumer.
            liveData.addSource(source, Observer {
                liveData.value = it
            })
        }
        currentSource = source
    }

    private companion object {

        const val KEY_DRAWER_MENU_ITEM_POLICY = "drawer_menu_item_policy"
    }
}
