/*
 * Contract for requesting the recovery code again, giving the updated process state or a failure.
 */
package com.solrerix.domain.password_recovery.api

import com.solrerix.core.common.data.FResult
import com.solrerix.domain.password_recovery.model.PasswordRecoveryProcessState

interface IPasswordRecoveryResendCodeUC {
    suspend operator fun invoke(): FResult<PasswordRecoveryProcessState>
}
