/*
 * Maps a process response to a domain process state through the repository's mapper, passing the
 * repository's current state as a fallback.
 */
package com.solrerix.data.password_recovery.impl

import com.solrerix.data.password_recovery.impl.queries.response.PasswordRecoveryProcessResponse
import com.solrerix.domain.password_recovery.model.PasswordRecoveryProcessState
import kotlinx.coroutines.flow.firstOrNull

internal class SetPasswordProcessStateResult(
  private val repository: PasswordRecoveryRepository,
) : suspend (PasswordRecoveryProcessResponse) -> PasswordRecoveryProcessState {

  /**
   * firstOrNull waits for the first emission of currentProcessState; if the flow completes empty,
   * null reaches the mapper, so unknown states map to Initial.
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
