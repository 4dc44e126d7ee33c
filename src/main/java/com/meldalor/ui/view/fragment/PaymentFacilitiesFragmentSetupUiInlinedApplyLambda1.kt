/*
 * Asks the notice view for a fragment that matches a verification status; the navigator shows it
 * only when one is returned, and a null does nothing.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.dto.VerificationStatusDTO
import com.meldalor.ui.view.custom.view.VerificationNoticeView

internal class PaymentFacilitiesFragmentSetupUiInlinedApplyLambda1(
    private val view: VerificationNoticeView,
    private val fragment: PaymentFacilitiesFragment
) : (VerificationStatusDTO) -> Unit {

    override fun invoke(it: VerificationStatusDTO) {
        view.getFragmentForAction(it)?.let {
            fragment.navigatorView.showCustomFragment(it)
        }
    }
}
