/*
 * Turns the different error inputs of the remote identification flow into one error type the view
 * can show. Each companion overload maps one error kind to the single Simple variant that wraps an
 * ErrorData, so callers handle only one shape.
 */
package com.meldalor.process.ident.identprocess.remote.ui.view.data

import com.meldalor.data.wrapper.ErrorData
import com.meldalor.process.ident.identprocess.remote.ui.viewmodel.data.RemoteIdentStatusState
import com.meldalor.sdk.registration.AbstractProcessState

/**
 * The private constructor with the sealed modifier limits subclasses to those nested here; Simple
 * is currently the only one.
 */
sealed class RemoteIdentProcessError private constructor() {
    class Simple(val errorData: ErrorData) : RemoteIdentProcessError()

    companion object {
        /**
         * The text falls back in order: display message, then raw message, then an empty string
         * when both are null.
         */
        fun fromError(error: RemoteIdentStatusState.TerminalError): RemoteIdentProcessError {
            return Simple(ErrorData.Message(
                error.processState.errorCode,
                null,
                error.processState.errorDisplayMessage ?: error.processState.errorMessage.orEmpty()
            ))
        }

        /**
         * The message comes from retrieveUiErrorMessage on the SDK error; the second ErrorData
         * field is left null here too.
         */
        fun fromError(error: AbstractProcessState.Error): RemoteIdentProcessError {
            return Simple(ErrorData.Message(
                error.errorCode,
                null,
                error.retrieveUiErrorMessage()
            ))
        }

        /**
         * The ErrorData of a non-terminal error is reused as is, without rebuilding it.
         */
        fun fromError(error: RemoteIdentStatusState.NonTerminalError): RemoteIdentProcessError {
            return Simple(error.errorData)
        }
    }
}
