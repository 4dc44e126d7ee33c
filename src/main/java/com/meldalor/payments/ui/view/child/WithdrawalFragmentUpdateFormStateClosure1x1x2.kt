package com.meldalor.payments.ui.view.child

class WithdrawalFragmentUpdateFormStateClosure1x1x2(private val fragment: WithdrawalFragment) : (String?) -> Unit {

  override fun invoke(target: String?) {
    // A null target is passed on unchanged.
    fragment.goToDeposit(target)
  }

}
