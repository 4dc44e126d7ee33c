/*
 * Deposit permission check based on the user's verification status.
 */
package com.meldalor.payments.ui.viewmodel.child.util

import com.meldalor.restriction.domain.model.VerificationStatus

object DepositViewModelUtil {

    /**
     * Only None denies; a null status is allowed.
     */
    fun isDepositAllowed(userStatus: VerificationStatus?) =
        userStatus !is VerificationStatus.None
}
