/*
 * Converts a cancel-process server response into a domain process state by handing it to the
 * repository's mapper, along with the latest cached process state as context.
 */
package com.solrerix.data.password_recovery.impl

import com.solrerix.data.password_recovery.impl.queries.response.PasswordRecoveryProcessResponse
import com.solrerix.domain.password_recovery.model.PasswordRecoveryProcessState
import kotlinx.coroutines.flow.firstOrNull

internal class CancelProcessStateResult(private val repository: PasswordRecoveryRepository) {
    suspend operator fun invoke(
        response: PasswordRecoveryProcessResponse
    ): PasswordRecoveryProcessState {
        // firstOrNull suspends until the state flow emits once and yields null only if the flow
        // ends without emitting.
        return repository.passwordRecoveryRepositoryMapper.mapResponseToDomain(
            response,
            repository.currentProcessState.firstOrNull()
        )
    }
}
