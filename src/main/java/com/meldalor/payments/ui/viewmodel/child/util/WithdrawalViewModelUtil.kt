/*
 * Withdrawal permission check combining session info with verification status.
 */
package com.meldalor.payments.ui.viewmodel.child.util

import com.meldalor.restriction.domain.model.VerificationStatus
import com.meldalor.sdk.SessionInfo

object WithdrawalViewModelUtil {

    fun isWithdrawalAllowed(sessionInfo: SessionInfo?,
                            userStatus: VerificationStatus?): Boolean {
        // A missing session counts as not requiring passport completion.
        val requiresPassportDataCompletion =
            sessionInfo?.requiresPassportDataCompletion() ?: false
        // A null status passes, so a null status with no session gives true.
        return userStatus != VerificationStatus.None && !requiresPassportDataCompletion
    }
}
