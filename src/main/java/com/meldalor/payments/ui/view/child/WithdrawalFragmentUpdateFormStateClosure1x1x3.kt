/*
 * Asks the withdrawal view model to retry retrieving the form each time it is invoked.
 */
package com.meldalor.payments.ui.view.child

import com.meldalor.payments.impl.fon.ui.viewmodel.child.IWithdrawalViewModel

class WithdrawalFragmentUpdateFormStateClosure1x1x3(private val model: IWithdrawalViewModel) : () -> Unit {

  override fun invoke() = model.retryFormRetrieval()
}
