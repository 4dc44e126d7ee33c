/*
 * Starts a password recovery process that carries a captcha answer. It passes the current locale's
 * language code, the recovery type, the user input and both captcha fields to the password
 * recovery repository, and returns the repository's FResult unchanged.
 */
package com.solrerix.domain.password_recovery.impl

import com.solrerix.core.common.data.FResult
import com.solrerix.data.locale.api.ILocaleRepository
import com.solrerix.data.password_recovery.api.IPasswordRecoveryRepository
import com.solrerix.domain.password_recovery.api.IPasswordRecoveryCreateProcessWithCaptchaUC
import com.solrerix.domain.password_recovery.model.PasswordRecoveryProcessState
import com.solrerix.domain.password_recovery.model.PasswordRecoveryType

import javax.inject.Inject

class PasswordRecoveryCreateProcessWithCaptchaUC @Inject constructor(
    private val passwordRecoveryRepository: IPasswordRecoveryRepository,
    private val localeRepository: ILocaleRepository
) : IPasswordRecoveryCreateProcessWithCaptchaUC {
    override suspend operator fun invoke(
        recoveryType: PasswordRecoveryType,
        input: String,
        captchaId: String,
        captchaInfo: String
    ) : FResult<PasswordRecoveryProcessState> =
        passwordRecoveryRepository.createProcessWithCaptcha(
            localeRepository.getLocale().language,
            recoveryType,
            input,
            captchaId,
            captchaInfo
        )
}
