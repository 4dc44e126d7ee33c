/*
 * Maps the server response after a code is sent into a domain process state, combining it with the
 * repository's current process state through the shared mapper.
 */
package com.solrerix.data.password_recovery.impl

import com.solrerix.data.password_recovery.impl.queries.response.PasswordRecoveryProcessResponse
import com.solrerix.domain.password_recovery.model.PasswordRecoveryProcessState
import kotlinx.coroutines.flow.firstOrNull

internal class SendCodeProcessStateResult(
    private val repository: PasswordRecoveryRepository
) {
    suspend operator fun invoke(
        response: PasswordRecoveryProcessResponse
    ): PasswordRecoveryProcessState {
        // If the state flow completes without emitting, the mapper receives null as the prior
        // state.
        return repository.passwordRecoveryRepositoryMapper.mapResponseToDomain(
            response,
            repository.currentProcessState.firstOrNull()
        )
    }
}
