/*
 * Passes an optional target string, null included, straight to the fragment's goToDeposit.
 */
package com.meldalor.payments.ui.view.child

import com.meldalor.payments.impl.fon.ui.view.child.WithdrawalFragment

class WithdrawalFragmentUpdateFormStateClosure1x1x2(private val fragment: WithdrawalFragment) : (String?) -> Unit {

  override fun invoke(target: String?) {
    fragment.goToDeposit(target)
  }

}
