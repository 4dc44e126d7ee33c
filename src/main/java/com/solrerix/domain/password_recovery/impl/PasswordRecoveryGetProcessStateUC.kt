/*
 * Hands out the repository's current recovery process state as a flow, with no filtering or
 * mapping of its own.
 */
package com.solrerix.domain.password_recovery.impl

import com.solrerix.data.password_recovery.api.IPasswordRecoveryRepository
import com.solrerix.domain.password_recovery.api.IPasswordRecoveryGetProcessStateUC
import com.solrerix.domain.password_recovery.model.PasswordRecoveryProcessState
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class PasswordRecoveryGetProcessStateUC @Inject constructor(
    private val passwordRecoveryRepository: IPasswordRecoveryRepository,
) : IPasswordRecoveryGetProcessStateUC {
    /**
     * Each collector sees exactly what currentProcessState emits, including its replay and
     * completion behaviour.
     */
    override fun invoke(): Flow<PasswordRecoveryProcessState> =
        passwordRecoveryRepository.currentProcessState
}
