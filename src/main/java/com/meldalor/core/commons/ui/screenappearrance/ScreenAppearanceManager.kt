/*
 * Forwards the topmost fragment's screen appearance to a consumer. A MediatorLiveData listens to
 * one fragment source at a time. The consumer gets its values while the observing lifecycle owner
 * is active, and the last value can be saved to and restored from a Bundle.
 */
package com.meldalor.core.commons.ui.screenappearrance

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class ScreenAppearanceManager(
    private val consumer: ScreenAppearanceConsumer
) {

    private val liveData = MediatorLiveData<ScreenAppearance>()

    private var currentSource: LiveData<ScreenAppearance>? = null

    fun observe(lifecycleOwner: LifecycleOwner) {
        liveData.observe(lifecycleOwner, Observer(consumer::acceptScreenAppearance))
    }

    /**
     * A fragment without an appearance only detaches the old source. The last value stays until a
     * new source emits.
     */
    fun onNewTopmostFragment(fragment: Fragment?) {
        if (fragment is HasScreenAppearance) {
            updateSource(fragment.screenAppearance)
        } else {
            updateSource(null)
        }
    }

    fun saveInstanceState(outState: Bundle) {
        liveData.value?.let {
            outState.putParcelable(SAVED_STATE_KEY, it)
        }
    }

    fun restoreInstanceState(savedInstanceState: Bundle?) {
        savedInstanceState?.getParcelable<ScreenAppearance>(SAVED_STATE_KEY)?.let {
            liveData.value = it
        }
    }

    private fun updateSource(source: LiveData<ScreenAppearance>?) {
        // Removing the old source first lets the same LiveData be added again with a new observer
        // without a duplicate-source conflict.
        currentSource?.let { liveData.removeSource(it) }
        source?.let { liveData.addSource(it) { policy -> liveData.value = policy } }
        currentSource = source
    }

    companion object {
        private const val SAVED_STATE_KEY = "screen_appearance"
    }
}
