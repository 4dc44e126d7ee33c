/*
 * Returns the recovery type that the repository has saved, with no defaulting or mapping of its
 * own.
 */
package com.solrerix.domain.password_recovery.impl

import com.solrerix.data.password_recovery.api.IPasswordRecoveryRepository
import com.solrerix.domain.password_recovery.api.IPasswordRecoveryGetSavedRecoveryTypeUC
import com.solrerix.domain.password_recovery.model.PasswordRecoveryType
import javax.inject.Inject

class PasswordRecoveryGetSavedRecoveryTypeUC @Inject constructor(
    private val passwordRecoveryRepository: IPasswordRecoveryRepository,
) : IPasswordRecoveryGetSavedRecoveryTypeUC {
    /**
     * The result, and any exception thrown by getSavedRecoveryType, reach the caller unchanged.
     */
    override suspend operator fun invoke(): PasswordRecoveryType =
        passwordRecoveryRepository.getSavedRecoveryType()
}
