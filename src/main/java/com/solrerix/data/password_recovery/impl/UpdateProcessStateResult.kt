/*
 * Turns a process response into a domain process state with the repository's mapper, keeping the
 * current state when the response's state is unrecognised.
 */
package com.solrerix.data.password_recovery.impl

import com.solrerix.data.password_recovery.impl.queries.response.PasswordRecoveryProcessResponse
import com.solrerix.domain.password_recovery.model.PasswordRecoveryProcessState
import kotlinx.coroutines.flow.firstOrNull

internal class UpdateProcessStateResult(
  private val repository: PasswordRecoveryRepository,
) : suspend (PasswordRecoveryProcessResponse) -> PasswordRecoveryProcessState {

  /**
   * Suspends for the first value of currentProcessState; an empty flow gives null, leaving Initial
   * as the mapper's fallback.
   */
  override suspend operator fun invoke(
    processResponse: PasswordRecoveryProcessResponse
  ): PasswordRecoveryProcessState =
    with(repository) {
      with(passwordRecoveryRepositoryMapper) {
        mapResponseToDomain(
          response = processResponse,
          previousProcessState = currentProcessState.firstOrNull(),
        )
      }
    }
}
