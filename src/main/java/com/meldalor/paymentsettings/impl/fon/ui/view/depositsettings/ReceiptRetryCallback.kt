/*
 * Forwards a receipt retry to the fragment's onRetryClickListener and ignores the ProblemStateVO
 * argument, whether it is null or not.
 */
package com.meldalor.paymentsettings.impl.fon.ui.view.depositsettings

import com.meldalor.core.api.ui.vo.ProblemStateVO

internal class ReceiptRetryCallback(private val fragment: DepositSettingsFragment) :
    (ProblemStateVO?) -> Unit {

    override fun invoke(vo: ProblemStateVO?) {
        fragment.onRetryClickListener()
    }
}
