/*
 * Exposes the repository's process error events as a flow of PasswordRecoveryErrorEvent, with no
 * state of its own beyond the injected repository.
 */
package com.solrerix.domain.password_recovery.impl

import com.solrerix.core.common.ext.filterSome
import com.solrerix.data.password_recovery.api.IPasswordRecoveryRepository
import com.solrerix.domain.password_recovery.api.IPasswordRecoveryGetProcessErrorEventUC
import com.solrerix.domain.password_recovery.model.PasswordRecoveryErrorEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class PasswordRecoveryGetProcessErrorEventUC @Inject constructor(
    private val passwordRecoveryRepository: IPasswordRecoveryRepository,
) : IPasswordRecoveryGetProcessErrorEventUC {
    /**
     * filterSome turns the repository's processErrorEvent stream into a flow of
     * PasswordRecoveryErrorEvent values.
     */
    override fun invoke(): Flow<PasswordRecoveryErrorEvent> =
        passwordRecoveryRepository.processErrorEvent.filterSome()
}
