package com.meldalor.navigation.ui.drawer.manager

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import com.meldalor.android.ui.screenappearrance.HasScreenAppearance
import com.meldalor.android.ui.screenappearrance.ScreenAppearance
import com.meldalor.android.ui.screenappearrance.ScreenAppearanceConsumer

/**
 * Manager that passes the [ScreenAppearance] of the topmost fragment to the [consumer]
 *
 * @param consumer an object that will receive [ScreenAppearance] (e.g. Activity or something else)
 */
class ScreenAppearanceManager(
    private val consumer: ScreenAppearanceConsumer
) {

    private val liveData = MediatorLiveData<ScreenAppearance>()
    /**
     * Held so the previous fragment's appearance source can be detached; at most one source feeds
     * the mediator.
     */
    private var currentSource: LiveData<ScreenAppearance>? = null

    /**
     * Observe [ScreenAppearance] updates.
     *
     * Unsubscribes itself automatically if the [LifecycleOwner] is Destroyed.
     */
    fun observe(lifecycleOwner: LifecycleOwner) {
        // The consumer also receives the current value on subscribe, including one restored from
        // saved state.
        liveData.observe(lifecycleOwner, Observer { consumer.acceptScreenAppearance(it) })
    }

    /**
     * Call when new top-level fragment appears.
     */
    fun onNewTopmostFragment(fragment: Fragment?) {
        if (fragment is HasScreenAppearance) {
            updateSource(fragment.screenAppearance)
        } else {
            // A fragment without an appearance keeps the last appearance shown instead of clearing
            // it.
            updateSource(null)
        }
    }

    /**
     * Call during [FragmentActivity.onSaveInstanceState]
     */
    fun saveInstanceState(outState: Bundle) {
        // Skipped when no appearance has been emitted yet, so restore then leaves the value unset.
        liveData.value?.let { outState.putParcelable(KEY_SCREEN_APPEARANCE, it) }
    }

    /**
     * Call inside [FragmentActivity.onCreate] ideally.
     */
    fun restoreInstanceState(savedInstanceState: Bundle?) {
        savedInstanceState
            ?.getParcelable<ScreenAppearance>(KEY_SCREEN_APPEARANCE)
            ?.let { liveData.value = it }
    }

    // There was another observable in the observing tree, remove it and update source
    private fun updateSource(source: LiveData<ScreenAppearance>?) {
        // Detach first so the previous topmost fragment cannot push values after being replaced.
        currentSource?.let { liveData.removeSource(it) }
        source?.let { liveData.addSource(it) { liveData.value = it } }
        currentSource = source
    }

    companion object {
        private const val KEY_SCREEN_APPEARANCE = "screen_appearance"
    }

}
