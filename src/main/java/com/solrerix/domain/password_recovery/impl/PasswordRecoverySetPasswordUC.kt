/*
 * Sets the new password for an ongoing recovery by passing it, with the current locale's language,
 * to the password recovery repository and returning its process-state result unchanged.
 */
package com.solrerix.domain.password_recovery.impl

import com.solrerix.core.common.data.FResult
import com.solrerix.data.locale.api.ILocaleRepository
import com.solrerix.data.password_recovery.api.IPasswordRecoveryRepository
import com.solrerix.domain.password_recovery.api.IPasswordRecoverySetPasswordUC
import com.solrerix.domain.password_recovery.model.PasswordRecoveryProcessState

import javax.inject.Inject

class PasswordRecoverySetPasswordUC @Inject constructor(
    private val passwordRecoveryRepository: IPasswordRecoveryRepository,
    private val localeRepository: ILocaleRepository,
) : IPasswordRecoverySetPasswordUC {

    /**
     * No checks on newPassword happen here; an empty or weak value reaches the repository exactly
     * as given.
     */
    override suspend operator fun invoke(newPassword: String): FResult<PasswordRecoveryProcessState> {
        val language = localeRepository.getLocale().language
        return passwordRecoveryRepository.setPassword(lang = language, newPassword = newPassword)
    }
}
