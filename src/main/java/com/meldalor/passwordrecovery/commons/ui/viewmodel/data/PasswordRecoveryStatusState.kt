/*
 * Closed set of process outcomes for the recovery flow: three data-free singletons and three
 * classes that carry codes or process data.
 */
package com.meldalor.passwordrecovery.commons.ui.viewmodel.data

import com.meldalor.core.commons.data.ErrorData
import com.meldalor.passwordrecovery.commons.domain.handle.PasswordRecoveryHandle

sealed class PasswordRecoveryStatusState {

    object Processing: PasswordRecoveryStatusState()

    object Cancelled: PasswordRecoveryStatusState()

    object Complete: PasswordRecoveryStatusState()

    /**
     * Rejected requires a code, while both error variants accept a null errorCode.
     */
    class Rejected(
        val rejectionCode: Int,
        val processState: PasswordRecoveryHandle.ProcessState
    ): PasswordRecoveryStatusState()

    /**
     * Only this variant carries ErrorData; Rejected and TerminalError carry the ProcessState
     * instead.
     */
    class NonTerminalError(
        val errorCode: Int?,
        val errorData: ErrorData
    ): PasswordRecoveryStatusState()

    class TerminalError(
        val errorCode: Int?,
        val processState: PasswordRecoveryHandle.ProcessState
    ): PasswordRecoveryStatusState()
}
