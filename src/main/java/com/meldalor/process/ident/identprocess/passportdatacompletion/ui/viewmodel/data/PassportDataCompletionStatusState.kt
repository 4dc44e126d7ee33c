/*
 * Defines the outcomes that the flow callback publishes beside the current screen. Each screen
 * change clears the status to None, so a value here always belongs to the screen shown at that
 * moment.
 */
package com.meldalor.process.ident.identprocess.passportdatacompletion.ui.viewmodel.data

import com.meldalor.data.wrapper.ErrorData
import com.meldalor.tsupis.PassportDataCompletionHandle

/**
 * Состояние, которое отражает статус процесса дозаполнения паспортных данных.
 */
sealed class PassportDataCompletionStatusState {

    /**
     * Produced both for exceptions in onFailure and for process states in onError.
     */
    class NonTerminalError(
        val errorData: ErrorData
    ) : PassportDataCompletionStatusState()

    class TerminalError(
        val processState: PassportDataCompletionHandle.ProcessState
    ) : PassportDataCompletionStatusState()

    object Cancelled : PassportDataCompletionStatusState()

    /**
     * rejectionCode is copied from processState.rejectionCode when the value is built.
     */
    class Rejected(
        val rejectionCode: Int,
        val processState: PassportDataCompletionHandle.ProcessState
    ) : PassportDataCompletionStatusState()
}
