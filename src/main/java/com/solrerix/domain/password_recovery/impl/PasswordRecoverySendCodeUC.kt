/*
 * Submits a recovery code through the password recovery repository, tagged with the current
 * locale's language, and returns the repository's process-state result unchanged.
 */
package com.solrerix.domain.password_recovery.impl

import com.solrerix.core.common.data.FResult
import com.solrerix.data.locale.api.ILocaleRepository
import com.solrerix.data.password_recovery.api.IPasswordRecoveryRepository
import com.solrerix.domain.password_recovery.api.IPasswordRecoverySendCodeUC
import com.solrerix.domain.password_recovery.model.PasswordRecoveryProcessState

import javax.inject.Inject

class PasswordRecoverySendCodeUC @Inject constructor(
    private val passwordRecoveryRepository: IPasswordRecoveryRepository,
    private val localeRepository: ILocaleRepository,
) : IPasswordRecoverySendCodeUC {

    override suspend operator fun invoke(code: String): FResult<PasswordRecoveryProcessState> {
        // The locale is read on every call rather than cached, so a later call picks up a locale
        // change.
        val language = localeRepository.getLocale().language
        return passwordRecoveryRepository.sendCode(lang = language, code = code)
    }
}
