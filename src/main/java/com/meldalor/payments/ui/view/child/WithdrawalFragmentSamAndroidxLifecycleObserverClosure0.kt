/*
 * Adapts a plain function to a LiveData Observer, passing each emitted value to it, null included,
 * and discarding its result.
 */
package com.meldalor.payments.ui.view.child

import androidx.lifecycle.Observer

class WithdrawalFragmentSamAndroidxLifecycleObserverClosure0(private val function: (Any?) -> Any?) : Observer<Any?> {

  override fun onChanged(value: Any?) {
    function(value)
  }
}
