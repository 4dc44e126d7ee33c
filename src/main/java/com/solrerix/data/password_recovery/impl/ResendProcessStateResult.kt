/*
 * Turns a resend-code server response into a domain process state through the repository mapper,
 * using the first value of the current state flow as the previous state.
 */
package com.solrerix.data.password_recovery.impl

import com.solrerix.data.password_recovery.impl.queries.response.PasswordRecoveryProcessResponse
import com.solrerix.domain.password_recovery.model.PasswordRecoveryProcessState
import kotlinx.coroutines.flow.firstOrNull

internal class ResendProcessStateResult(private val repository: PasswordRecoveryRepository) {
    suspend operator fun invoke(
        response: PasswordRecoveryProcessResponse
    ): PasswordRecoveryProcessState {
        // The current state is read once per call, so each mapping reflects whatever the flow
        // emits at that moment.
        return repository.passwordRecoveryRepositoryMapper.mapResponseToDomain(
            response,
            repository.currentProcessState.firstOrNull()
        )
    }
}
