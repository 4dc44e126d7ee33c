package com.meldalor.cart.ui.view.child

import androidx.lifecycle.Observer

/**
 * Wraps a plain function as a LiveData Observer of its values.
 */
internal class CouponHistoryFragmentSamAndroidxLifecycleObserverClosure0<T>(private val function: (t: T) -> Unit) : Observer<T> {

    override fun onChanged(t: T) = function(t)
}
