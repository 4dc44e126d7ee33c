/*
 * Callback that asks the deposit view model to request facilities each time it is invoked.
 */
package com.meldalor.payments.ui.view.child

import com.meldalor.payments.impl.fon.ui.viewmodel.child.IDepositViewModel

internal class DepositFragmentUpdateFacilitiesStateClosure(
        private val model: IDepositViewModel
) : Function0<Unit> {

    override fun invoke() {
        model.requestFacilities()
    }

}
