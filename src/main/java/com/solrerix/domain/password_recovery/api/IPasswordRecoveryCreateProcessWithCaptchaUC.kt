/*
 * Contract for starting password recovery of a chosen type from the user's input, a captcha id and
 * the captcha info. It gives the new process state or a failure.
 */
package com.solrerix.domain.password_recovery.api

import com.solrerix.core.common.data.FResult
import com.solrerix.domain.password_recovery.model.PasswordRecoveryProcessState
import com.solrerix.domain.password_recovery.model.PasswordRecoveryType

interface IPasswordRecoveryCreateProcessWithCaptchaUC {
    suspend operator fun invoke(
        recoveryType: PasswordRecoveryType,
        input: String,
        captchaId: String,
        captchaInfo: String
    ): FResult<PasswordRecoveryProcessState>
}
