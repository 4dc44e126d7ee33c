/*
 * Asks the repository to discard the existing password recovery process. Unlike the cancel use
 * case, it reads no locale and makes no cancel call first.
 */
package com.solrerix.domain.password_recovery.impl

import com.solrerix.data.password_recovery.api.IPasswordRecoveryRepository
import com.solrerix.domain.password_recovery.api.IPasswordRecoveryClearExistingProcessUC

import javax.inject.Inject

class PasswordRecoveryClearExistingProcessUC @Inject constructor(
    val passwordRecoveryRepository: IPasswordRecoveryRepository,
) : IPasswordRecoveryClearExistingProcessUC {
    override suspend operator fun invoke() {
        passwordRecoveryRepository.clearExistingPasswordRecoveryProcess()
    }
}
