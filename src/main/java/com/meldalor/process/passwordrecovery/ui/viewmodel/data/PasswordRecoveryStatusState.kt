package com.meldalor.process.passwordrecovery.ui.viewmodel.data

import com.meldalor.data.wrapper.ErrorData
import com.meldalor.sdk.PasswordRecoveryHandle

/**
 * Overall status of the recovery process. Complete, Cancelled and Processing carry no data, so
 * they are objects.
 */
sealed class PasswordRecoveryStatusState {

    object Complete : PasswordRecoveryStatusState()

    object Cancelled : PasswordRecoveryStatusState()

    object Processing : PasswordRecoveryStatusState()

    /**
     * Keeps the process state alongside the rejection code, so the rejection can be handled with
     * the state it happened in.
     */
    class Rejected(
            val rejectionCode: Int,
            val processState: PasswordRecoveryHandle.ProcessState
    ) : PasswordRecoveryStatusState()

    /**
     * [errorCode] код ошибки для внутренней фильтрации, если null, то не влияет на внутреннюю логику
     */
    class NonTerminalError(
        val errorCode: Int?,
        val errorData: ErrorData
    ) : PasswordRecoveryStatusState()

    /**
     * [errorCode] код ошибки для внутренней фильтрации, если null, то не влияет на внутреннюю логику
     */
    class TerminalError(
        val errorCode: Int?,
        val processState: PasswordRecoveryHandle.ProcessState
    ) : PasswordRecoveryStatusState()

}
