/*
 * No-argument callback that asks the held view model to request facilities each time it is
 * invoked.
 */
package com.meldalor.payments.impl.fon.ui.view.child

import com.meldalor.payments.impl.fon.ui.viewmodel.child.IDepositViewModel

internal class DepositFacilitiesRequest(
    private val viewModel: IDepositViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.requestFacilities()
    }
}
