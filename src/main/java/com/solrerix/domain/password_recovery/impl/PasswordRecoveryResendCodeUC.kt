/*
 * Asks the repository to resend the recovery code, tagging the request with the device locale's
 * language.
 */
package com.solrerix.domain.password_recovery.impl

import com.solrerix.core.common.data.FResult
import com.solrerix.data.locale.api.ILocaleRepository
import com.solrerix.data.password_recovery.api.IPasswordRecoveryRepository
import com.solrerix.domain.password_recovery.api.IPasswordRecoveryResendCodeUC
import com.solrerix.domain.password_recovery.model.PasswordRecoveryProcessState
import javax.inject.Inject

class PasswordRecoveryResendCodeUC @Inject constructor(
    private val passwordRecoveryRepository: IPasswordRecoveryRepository,
    private val localeRepository: ILocaleRepository,
) : IPasswordRecoveryResendCodeUC {
    override suspend operator fun invoke(): FResult<PasswordRecoveryProcessState> {
        // The language is read before the request, so the resend uses the locale at the time of
        // the call.
        val language = localeRepository.getLocale().language
        // The FResult is returned as is, so callers handle failures themselves.
        return passwordRecoveryRepository.resend(language)
    }
}
