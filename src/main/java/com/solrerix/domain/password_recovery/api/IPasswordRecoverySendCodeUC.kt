/*
 * Contract for submitting the recovery code, giving the next process state or a failure.
 */
package com.solrerix.domain.password_recovery.api

import com.solrerix.core.common.data.FResult
import com.solrerix.domain.password_recovery.model.PasswordRecoveryProcessState

interface IPasswordRecoverySendCodeUC {
    suspend operator fun invoke(code: String): FResult<PasswordRecoveryProcessState>
}
