/*
 * Defines the closed set of events a password recovery screen receives; because the classes are
 * sealed, a when over this type or either nested family can be exhaustive without an else branch.
 * Every ProcessRejection case and UnknownError carry a title and message, other error cases only a
 * message.
 */
package com.solrerix.ui.password_recovery.impl.common.data

import com.solrerix.ui.core.common.vo.IStringVO

sealed class PasswordRecoveryUIEvent {

    /**
     * Objects are singletons, so these events carry no data.
     */
    object CancelProcess : PasswordRecoveryUIEvent()
    object ProcessTimeout : PasswordRecoveryUIEvent()
    object CompleteProcess : PasswordRecoveryUIEvent()
    data class InvalidCaptcha(val errorMessage: IStringVO) : PasswordRecoveryUIEvent()

    /**
     * Matching on ProcessError alone covers all seven error cases at once.
     */
    sealed class ProcessError : PasswordRecoveryUIEvent() {
        data class UnknownError(val title: IStringVO, val errorMessage: IStringVO) : ProcessError()
        data class InvalidCommand(val errorMessage: IStringVO) : ProcessError()
        data class WrongCode(val errorMessage: IStringVO) : ProcessError()
        data class ResendSmsTimeNotExpired(val errorMessage: IStringVO) : ProcessError()
        data class ResendAttemptsExceeded(val errorMessage: IStringVO) : ProcessError()
        data class PasswordRequirementsViolated(val errorMessage: IStringVO) : ProcessError()
        data class PasswordMatchCurrent(val errorMessage: IStringVO) : ProcessError()
    }

    sealed class ProcessRejection : PasswordRecoveryUIEvent() {
        data class InternalError(val title: IStringVO, val errorMessage: IStringVO) : ProcessRejection()
        /**
         * Shares its simple name with the top-level ProcessTimeout object, so references must
         * qualify which one is meant.
         */
        data class ProcessTimeout(val title: IStringVO, val errorMessage: IStringVO) : ProcessRejection()
        data class PreviousProcessNotFinished(val title: IStringVO, val errorMessage: IStringVO) : ProcessRejection()
        data class ClientNotFound(val title: IStringVO, val errorMessage: IStringVO) : ProcessRejection()
        data class WrongCodeAttemptsExceeded(val title: IStringVO, val errorMessage: IStringVO) : ProcessRejection()
        data class RestoreAttemptsExceeded(val title: IStringVO, val errorMessage: IStringVO) : ProcessRejection()
    }
}
