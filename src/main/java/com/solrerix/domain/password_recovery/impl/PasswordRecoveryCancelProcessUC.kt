/*
 * Cancels password recovery in the current locale's language, then clears the repository's
 * existing process, and returns the result of the cancel call.
 */
package com.solrerix.domain.password_recovery.impl

import com.solrerix.core.common.data.FResult
import com.solrerix.data.locale.api.ILocaleRepository
import com.solrerix.data.password_recovery.api.IPasswordRecoveryRepository
import com.solrerix.domain.password_recovery.api.IPasswordRecoveryCancelProcessUC
import com.solrerix.domain.password_recovery.model.PasswordRecoveryProcessState

import javax.inject.Inject

class PasswordRecoveryCancelProcessUC @Inject constructor(
    private val passwordRecoveryRepository: IPasswordRecoveryRepository,
    private val localeRepository: ILocaleRepository,
) : IPasswordRecoveryCancelProcessUC {
    override suspend operator fun invoke(): FResult<PasswordRecoveryProcessState> {
        val locale = localeRepository.getLocale()
        val processState = passwordRecoveryRepository.cancelProcess(locale.language)
        // This runs after cancelProcess whatever its outcome, so the process is cleared even when
        // the cancel failed. The earlier result is still the one returned.
        passwordRecoveryRepository.clearExistingPasswordRecoveryProcess()
        return processState
    }
}
