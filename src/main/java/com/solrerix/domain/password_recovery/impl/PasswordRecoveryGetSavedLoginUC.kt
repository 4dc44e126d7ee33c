/*
 * Reads the identifier saved by the repository for prefilling the recovery login.
 */
package com.solrerix.domain.password_recovery.impl

import com.solrerix.data.password_recovery.api.IPasswordRecoveryRepository
import com.solrerix.domain.password_recovery.api.IPasswordRecoveryGetSavedLoginUC
import javax.inject.Inject

class PasswordRecoveryGetSavedLoginUC @Inject constructor(
    private val passwordRecoveryRepository: IPasswordRecoveryRepository,
) : IPasswordRecoveryGetSavedLoginUC {
    /**
     * A null identifier becomes an empty string, so callers never receive null.
     */
    override suspend operator fun invoke(): String =
        passwordRecoveryRepository.getSavedIdentifier().orEmpty()
}
