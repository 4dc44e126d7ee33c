/*
 * Asks the withdrawal view model to request the facilities again each time it is invoked.
 */
package com.meldalor.payments.ui.view.child

import com.meldalor.payments.impl.fon.ui.viewmodel.child.IWithdrawalViewModel

class WithdrawalFragmentUpdateFacilitiesStateClosure(private val model: IWithdrawalViewModel) : () -> Unit {

  override fun invoke() = model.requestFacilities()
}
