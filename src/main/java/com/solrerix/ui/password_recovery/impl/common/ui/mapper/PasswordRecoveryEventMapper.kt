/*
 * Converts domain password-recovery error events into UI events for the screens' dialogs and
 * messages. map dispatches on the three event kinds, and each branch then switches on a numeric
 * code to pick a concrete UI event. Any unrecognised code falls back to UnknownError with the
 * generic error-title resource and the server text as its message. Rejection reasons are split on
 * ". " so that the first sentence can become the dialog title and the remaining sentences the
 * body. The class keeps no state, so its calls can be made in any order.
 */
package com.solrerix.ui.password_recovery.impl.common.ui.mapper

import com.solrerix.domain.password_recovery.model.PasswordRecoveryErrorEvent
import com.solrerix.ui.core.common.ext.asVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.password_recovery.impl.R
import com.solrerix.ui.password_recovery.impl.common.data.PasswordRecoveryUIEvent

import javax.inject.Inject

class PasswordRecoveryEventMapper @Inject constructor() {

    fun map(processErrorEvent: PasswordRecoveryErrorEvent): PasswordRecoveryUIEvent =
        when (processErrorEvent) {
            is PasswordRecoveryErrorEvent.Rejected -> {
                createRejectionUIEvent(processErrorEvent)
            }
            is PasswordRecoveryErrorEvent.ProcessError -> {
                createProcessErrorUIEvent(processErrorEvent)
            }
            is PasswordRecoveryErrorEvent.CommonError -> {
                createCommonErrorUIEvent(processErrorEvent)
            }
        }

    /**
     * Codes 1, 2, 4, 10, 11 and 12 each become a ProcessRejection subtype whose title and message
     * both come from the same reason string. Any other code yields ProcessError.UnknownError,
     * which shows the whole reason unsplit under the generic title.
     */
    private fun createRejectionUIEvent(
        processErrorEvent: PasswordRecoveryErrorEvent.Rejected
    ) = when (processErrorEvent.rejectionCode) {
        1 -> {
            PasswordRecoveryUIEvent.ProcessRejection.InternalError(
                title = createRejectionTitle(processErrorEvent.rejectionReason),
                errorMessage = createRejectionMessage(processErrorEvent.rejectionReason)
            )
        }
        2 -> {
            PasswordRecoveryUIEvent.ProcessRejection.ProcessTimeout(
                title = createRejectionTitle(processErrorEvent.rejectionReason),
                errorMessage = createRejectionMessage(processErrorEvent.rejectionReason)
            )
        }
        4 -> {
            PasswordRecoveryUIEvent.ProcessRejection.PreviousProcessNotFinished(
                title = createRejectionTitle(processErrorEvent.rejectionReason),
                errorMessage = createRejectionMessage(processErrorEvent.rejectionReason)
            )
        }
        10 -> {
            PasswordRecoveryUIEvent.ProcessRejection.ClientNotFound(
                title = createRejectionTitle(processErrorEvent.rejectionReason),
                errorMessage = createRejectionMessage(processErrorEvent.rejectionReason)
            )
        }
        11 -> {
            PasswordRecoveryUIEvent.ProcessRejection.WrongCodeAttemptsExceeded(
                title = createRejectionTitle(processErrorEvent.rejectionReason),
                errorMessage = createRejectionMessage(processErrorEvent.rejectionReason)
            )
        }
        12 -> {
            PasswordRecoveryUIEvent.ProcessRejection.RestoreAttemptsExceeded(
                title = createRejectionTitle(processErrorEvent.rejectionReason),
                errorMessage = createRejectionMessage(processErrorEvent.rejectionReason)
            )
        }
        else -> {
            PasswordRecoveryUIEvent.ProcessError.UnknownError(
                title = IStringVO.Resource(R.string.password_recovery_dialog_error_title),
                errorMessage = processErrorEvent.rejectionReason.asVO()
            )
        }
    }

    /**
     * The first ". "-separated piece becomes the title only when the split gives more than one
     * piece. For example, "Blocked. Try later" gives "Blocked". A reason with no ". " in it,
     * including an empty one, gets the generic title resource instead.
     */
    private fun createRejectionTitle(rejectionReason: String): IStringVO {
        val rejectionReasonItems = rejectionReason.split(". ").takeIf { it.size > 1 }
        return rejectionReasonItems?.firstOrNull()?.asVO()
            ?: IStringVO.Resource(R.string.password_recovery_dialog_error_title)
    }

    /**
     * Drops the first piece and rejoins the rest with ". ", so "A. B. C" gives "B. C". With no
     * separator, only one piece exists, so the full reason becomes the message. That pairs with
     * the generic title chosen in createRejectionTitle.
     */
    private fun createRejectionMessage(rejectionReason: String): IStringVO {
        val rejectionReasonItems = rejectionReason.split(". ")

        return rejectionReasonItems.drop(1).takeIf { it.isNotEmpty() }
            ?.joinToString(separator = ". ")
            ?.asVO()
            ?: rejectionReason.asVO()
    }

    /**
     * Codes 1 and 11 to 14 pass the server message through unchanged. Only code 10 rebuilds its
     * text from a local format resource.
     */
    private fun createProcessErrorUIEvent(
        processErrorEvent: PasswordRecoveryErrorEvent.ProcessError
    ) = when (processErrorEvent.errorCode) {
        1 -> {
            PasswordRecoveryUIEvent.ProcessError.InvalidCommand(
                errorMessage = processErrorEvent.errorMessage.asVO()
            )
        }
        10 -> {
            PasswordRecoveryUIEvent.ProcessError.WrongCode(
                errorMessage = createWrongCodeErrorMessage(processErrorEvent)
            )
        }
        11 -> {
            PasswordRecoveryUIEvent.ProcessError.ResendSmsTimeNotExpired(
                errorMessage = processErrorEvent.errorMessage.asVO()
            )
        }
        12 -> {
            PasswordRecoveryUIEvent.ProcessError.ResendAttemptsExceeded(
                errorMessage = processErrorEvent.errorMessage.asVO()
            )
        }
        13 -> {
            PasswordRecoveryUIEvent.ProcessError.PasswordRequirementsViolated(
                errorMessage = processErrorEvent.errorMessage.asVO()
            )
        }
        14 -> {
            PasswordRecoveryUIEvent.ProcessError.PasswordMatchCurrent(
                errorMessage = processErrorEvent.errorMessage.asVO()
            )
        }
        else -> {
            PasswordRecoveryUIEvent.ProcessError.UnknownError(
                title = IStringVO.Resource(R.string.password_recovery_dialog_error_title),
                errorMessage = processErrorEvent.errorMessage.asVO()
            )
        }
    }

    /**
     * Fills the format resource with the first sentence of errorMessage and with additionalInfo,
     * using an empty string when additionalInfo is null. For example, "Wrong code. Try again" with
     * additionalInfo "2" passes "Wrong code" and "2".
     */
    private fun createWrongCodeErrorMessage(
        processErrorEvent: PasswordRecoveryErrorEvent.ProcessError
    ): IStringVO = IStringVO.Resource(
        R.string.password_recovery_dialog_send_code_attempts_count_message_format,
        processErrorEvent.errorMessage.split(". ").firstOrNull() ?: processErrorEvent.errorMessage,
        processErrorEvent.additionalInfo ?: ""
    )

    /**
     * Code 16 maps to the bare ProcessTimeout event, which carries no text. It differs from
     * ProcessRejection.ProcessTimeout, which rejection code 2 produces with a title and message.
     */
    private fun createCommonErrorUIEvent(
        processErrorEvent: PasswordRecoveryErrorEvent.CommonError
    ) = when (processErrorEvent.errorCode) {
        19 -> {
            PasswordRecoveryUIEvent.InvalidCaptcha(
                errorMessage = processErrorEvent.errorMessage.asVO()
            )
        }
        16 -> {
            PasswordRecoveryUIEvent.ProcessTimeout
        }
        else -> {
            PasswordRecoveryUIEvent.ProcessError.UnknownError(
                title = IStringVO.Resource(R.string.password_recovery_dialog_error_title),
                errorMessage = processErrorEvent.errorMessage.asVO()
            )
        }
    }
}
