/*
 * Contract for cancelling password recovery, giving the resulting process state or a failure.
 */
package com.solrerix.domain.password_recovery.api

import com.solrerix.core.common.data.FResult
import com.solrerix.domain.password_recovery.model.PasswordRecoveryProcessState

interface IPasswordRecoveryCancelProcessUC {
    suspend operator fun invoke(): FResult<PasswordRecoveryProcessState>
}
