/*
 * Asks the password recovery repository to refresh the recovery process state for the current
 * locale's language. Unlike the send-code and set-password calls, the result carries no state,
 * only success or failure as FResult<Unit>.
 */
package com.solrerix.domain.password_recovery.impl

import com.solrerix.core.common.data.FResult
import com.solrerix.data.locale.api.ILocaleRepository
import com.solrerix.data.password_recovery.api.IPasswordRecoveryRepository
import com.solrerix.domain.password_recovery.api.IPasswordRecoveryUpdateProcessStateUC

import javax.inject.Inject

class PasswordRecoveryUpdateProcessStateUC @Inject constructor(
    private val passwordRecoveryRepository: IPasswordRecoveryRepository,
    private val localeRepository: ILocaleRepository,
) : IPasswordRecoveryUpdateProcessStateUC {

    override suspend operator fun invoke(): FResult<Unit> {
        val language = localeRepository.getLocale().language
        return passwordRecoveryRepository.updateProcessState(lang = language)
    }
}
