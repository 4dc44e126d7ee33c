/*
 * Invoking this function asks the given deposit view model to request facilities; it takes no
 * input and returns nothing.
 */
package com.meldalor.payments.ui.view.child

import com.meldalor.payments.impl.fon.ui.viewmodel.child.IDepositViewModel

internal class DepositFragmentUpdateFormStateClosure1x1x2(
        private val model: IDepositViewModel
) : Function0<Unit> {

    override fun invoke() {
        model.requestFacilities()
    }

}
