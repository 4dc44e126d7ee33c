/*
 * Two overloads decide whether deposit settings are shown, one from a verification status and one
 * from an identification level.
 */
package com.meldalor.payments.ui.viewmodel.child.util

import com.meldalor.process.ident.data.IdentLevel
import com.meldalor.restriction.domain.model.VerificationStatus

object PaymentViewModelUtil {

    /**
     * Unlike isDepositAllowed, null hides the settings; only a non-null, non-None value shows
     * them.
     */
    fun areDepositSettingsShown(userStatus: VerificationStatus?) =
            userStatus != null && userStatus !is VerificationStatus.None

    fun areDepositSettingsShown(identLevel: IdentLevel?) =
            identLevel != null && identLevel !is IdentLevel.None
}
