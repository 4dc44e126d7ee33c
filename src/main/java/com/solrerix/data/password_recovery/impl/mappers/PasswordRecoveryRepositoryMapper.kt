/*
 * Converts password-recovery server responses into domain values: process state strings become
 * typed states, and call results become optional error events. mapResponseToDomain picks a state
 * from the response's processState text and builds it from processId and optional fields, falling
 * back to defaults or Initial. retrieveProcessError checks a successful response for a rejection
 * first, then for lastError; for failed calls it only reports server errors that have a nonzero
 * code and a message.
 */
package com.solrerix.data.password_recovery.impl.mappers

import com.solrerix.core.common.data.FResult
import com.solrerix.core.common.data.IError
import com.solrerix.data.password_recovery.impl.queries.response.PasswordRecoveryProcessResponse
import com.solrerix.domain.password_recovery.model.PasswordRecoveryErrorEvent
import com.solrerix.domain.password_recovery.model.PasswordRecoveryProcessState
import javax.inject.Inject

class PasswordRecoveryRepositoryMapper @Inject constructor() {

  fun mapResponseToDomain(
    response: PasswordRecoveryProcessResponse,
    previousProcessState: PasswordRecoveryProcessState?,
  ): PasswordRecoveryProcessState {
    // Any unlisted value keeps the caller's previous state, e.g. an unknown string with previous
    // WaitForPassword stays WaitForPassword; with no previous state the result is Initial.
    return when (response.processState) {
      "waitForSmsCode" ->
        createWaitForSmsCodeState(response = response)
      "waitForPassword" ->
        createWaitForPasswordState(response = response)
      "processing" ->
        createProcessingState(response = response)
      "completed" ->
        createCompletedState(response = response)
      else -> previousProcessState ?: PasswordRecoveryProcessState.Initial
    }
  }

  fun retrieveProcessError(
    response: FResult<PasswordRecoveryProcessResponse>
  ): FResult<PasswordRecoveryErrorEvent?> {
    when (response) {
      is FResult.Success -> {
        // A rejection takes priority over lastError; a missing code becomes 0 and a missing
        // message an empty string.
        response.data.rejectionReason?.let { rejection ->
          val rejectionCode = rejection.rejectionCode ?: 0
          val displayMessage = rejection.rejectionDisplayMessage.orEmpty()
          return FResult.Success(
            PasswordRecoveryErrorEvent.Rejected(
              rejectionCode = rejectionCode,
              rejectionReason = displayMessage,
            )
          )
        }

        // Reached only when there is no rejection; if lastError is also absent, control falls
        // through to the final Success(null).
        response.data.lastError?.let { error ->
          val errorCode = error.errorCode ?: 0
          val displayMessage = error.errorDisplayMessage.orEmpty()
          return FResult.Success(
            PasswordRecoveryErrorEvent.ProcessError(
              errorCode = errorCode,
              errorMessage = displayMessage,
              additionalInfo = retrieveAdditionalInfo(response.data),
            )
          )
        }
      }
      is FResult.Error -> {
        // A failed call never makes this method fail: common errors and incomplete server errors
        // give Success with no event.
        when (val error = response.data) {
          is IError.CommonError -> return FResult.Success(null)
          is IError.ServerResponseError -> {
            val errorCode = error.errorCode
            val displayMessage = error.errorMessage
            // A server error with code 0 or no message counts as no event; e.g. code 500 with a
            // message becomes CommonError(500, message).
            if (errorCode == 0 || displayMessage == null) {
              return FResult.Success(null)
            } else {
              return FResult.Success(
                PasswordRecoveryErrorEvent.CommonError(
                  errorCode = errorCode,
                  errorMessage = displayMessage,
                )
              )
            }
          }
        }
      }
    }
    return FResult.Success(null)
  }

  private fun retrieveAdditionalInfo(response: PasswordRecoveryProcessResponse): String? {
    // Error code 10 reports the remaining code-check attempts.
    return when (response.lastError?.errorCode) {
      10 -> {
        // Example: lastError code 10 with 2 remaining attempts gives "2"; any other code gives
        // null.
        response.checkCodeRemainingAttempts?.toString()
      }
      else -> null
    }
  }

  private fun createWaitForSmsCodeState(
    response: PasswordRecoveryProcessResponse
  ): PasswordRecoveryProcessState {
    // Without a processId the result is Initial; missing counters default to the companion
    // constants and code length to 4.
    return response.processId?.let { id ->
      PasswordRecoveryProcessState.WaitForSmsCode(
        processId = id,
        checkCodeRemainingAttempts =
          response.checkCodeRemainingAttempts ?: DEFAULT_CHECK_CODE_REMAINING_ATTEMPTS,
        resendSmsInterval = response.resendSmsInterval ?: DEFAULT_RESEND_INTERVAL,
        resendSmsRemainingAttempts =
          response.resendSmsRemainingAttempts ?: DEFAULT_RESEND_SMS_REMAINING_ATTEMPTS,
        codeLength = response.codeLength ?: DEFAULT_CODE_LENGTH,
      )
    }
      ?: PasswordRecoveryProcessState.Initial
  }

  /**
   * As with the other process states, a missing processId yields Initial rather than a state
   * without an id.
   */
  private fun createWaitForPasswordState(
    response: PasswordRecoveryProcessResponse
  ): PasswordRecoveryProcessState =
    response.processId?.let { processId ->
      PasswordRecoveryProcessState.WaitForPassword(processId = processId)
    }
      ?: PasswordRecoveryProcessState.Initial

  private fun createProcessingState(
    response: PasswordRecoveryProcessResponse
  ): PasswordRecoveryProcessState =
    response.processId?.let { processId ->
      PasswordRecoveryProcessState.Processing(processId = processId)
    }
      ?: PasswordRecoveryProcessState.Initial

  private fun createCompletedState(
    response: PasswordRecoveryProcessResponse
  ): PasswordRecoveryProcessState =
    response.processId?.let { processId ->
      PasswordRecoveryProcessState.Completed(processId = processId)
    }
      ?: PasswordRecoveryProcessState.Initial

  /**
   * Fallback values used only by createWaitForSmsCodeState when the response leaves a field out.
   */
  companion object {
    const val DEFAULT_CHECK_CODE_REMAINING_ATTEMPTS = 0
    const val DEFAULT_RESEND_INTERVAL = 0
    const val DEFAULT_RESEND_SMS_REMAINING_ATTEMPTS = 0
    const val DEFAULT_CODE_LENGTH = 4
  }
}
