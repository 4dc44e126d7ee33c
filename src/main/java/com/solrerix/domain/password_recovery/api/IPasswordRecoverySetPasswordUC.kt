/*
 * Contract for submitting the new password, giving the resulting process state or a failure.
 */
package com.solrerix.domain.password_recovery.api

import com.solrerix.core.common.data.FResult
import com.solrerix.domain.password_recovery.model.PasswordRecoveryProcessState

interface IPasswordRecoverySetPasswordUC {
    suspend operator fun invoke(newPassword: String): FResult<PasswordRecoveryProcessState>
}
