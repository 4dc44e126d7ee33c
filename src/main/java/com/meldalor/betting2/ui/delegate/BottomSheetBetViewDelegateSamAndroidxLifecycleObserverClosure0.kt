package com.meldalor.betting2.ui.delegate

import androidx.lifecycle.Observer

/**
 * Adapts a Kotlin function to a lifecycle [Observer].
 */
internal class BottomSheetBetViewDelegateSamAndroidxLifecycleObserverClosure0(
    private val function: (Any?) -> Unit
) : Observer<Any?> {
    /**
     * Any value, null included, goes straight to the function with no filtering.
     */
    override fun onChanged(o: Any?) {
        function.invoke(o)
    }
}
