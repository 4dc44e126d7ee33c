package com.meldalor.cart.ui.view.child

import androidx.lifecycle.Observer

/**
 * Wraps a plain function as a LiveData Observer of untyped values.
 */
internal class CouponHistoryFragmentSamAndroidxLifecycleObserverClosure0(private val function: (t: Any?) -> Unit) : Observer<Any?> {

    override fun onChanged(t: Any?) = function(t)
}
