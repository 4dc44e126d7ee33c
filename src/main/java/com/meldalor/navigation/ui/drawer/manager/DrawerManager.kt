package com.meldalor.navigation.ui.drawer.manager

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import com.meldalor.navigation.ui.drawer.DrawerMenuItemPolicy
import com.meldalor.navigation.ui.drawer.contract.DrawerItemDescriptionConsumer
import com.meldalor.navigation.ui.drawer.contract.HasDrawerItemDescription

/**
 * Manager that passes the [DrawerMenuItemPolicy] of the topmost fragment to the [consumer]
 *
 * @param consumer an object that will receive [DrawerMenuItemPolicy] (e.g. Activity or something else)
 */
class DrawerManager(
    private val consumer: DrawerItemDescriptionConsumer
) {

    private val liveData = MediatorLiveData<DrawerMenuItemPolicy>()
    /**
     * Held so the previous fragment's source can be detached; at most one source feeds the
     * mediator at a time.
     */
    private var currentSource: LiveData<out DrawerMenuItemPolicy>? = null

    /**
     * Observe [DrawerMenuItemPolicy] updates.
     *
     * Unsubscribes itself automatically if the [LifecycleOwner] is Destroyed.
     */
    fun observe(lifecycleOwner: LifecycleOwner) {
        // The consumer gets the current value on subscribe, so a policy restored in onCreate is
        // delivered once the owner starts.
        liveData.observe(lifecycleOwner, Observer { consumer.acceptPolicy(it) })
    }

    /**
     * Call when new top-level fragment appears.
     */
    fun onNewTopmostFragment(fragment: Fragment?) {
        if (fragment is HasDrawerItemDescription) {
            updateSource(fragment.drawerMenuItemPolicy)
        } else {
            // A fragment without a policy detaches the old source but keeps the last value, so the
            // drawer keeps the previous policy.
            updateSource(null)
        }
    }

    /**
     * Call during [FragmentActivity.onSaveInstanceState]
     */
    fun saveInstanceState(outState: Bundle) {
        // Nothing is written when no policy was ever emitted; restore then leaves the value unset.
        liveData.value?.let { outState.putParcelable(KEY_DRAWER_MENU_ITEM_POLICY, it) }
    }

    /**
     * Call inside [FragmentActivity.onCreate] ideally.
     */
    fun restoreInstanceState(savedInstanceState: Bundle?) {
        savedInstanceState
            ?.getParcelable<DrawerMenuItemPolicy>(KEY_DRAWER_MENU_ITEM_POLICY)
            ?.let { liveData.value = it }
    }

    // There was another observable in the observing tree, remove it and update source
    private fun updateSource(source: LiveData<out DrawerMenuItemPolicy>?) {
        // Removing before adding keeps a stale fragment from overwriting the new one's policy; if
        // the same source is passed again it is detached and reattached.
        currentSource?.let { liveData.removeSource(it) }
        // Adding a source that already holds a value emits it at once while the mediator is
        // active.
        source?.let { liveData.addSource(it) { policy -> liveData.value = policy } }
        currentSource = source
    }

    companion object {
        private const val KEY_DRAWER_MENU_ITEM_POLICY = "drawer_menu_item_policy"
    }

}
