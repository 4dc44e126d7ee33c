/*
 * Turns the error sources of the simple identification process into one UI error type, Simple,
 * which wraps an ErrorData. Each fromError overload takes a different source type, and the
 * compiler picks one from the argument's static type.
 */
package com.meldalor.process.ident.identprocess.simple.ui.view.data

import com.meldalor.data.wrapper.ErrorData
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.data.SimpleIdentStatusState
import com.meldalor.sdk.registration.AbstractProcessState

sealed class SimpleIdentProcessError {

    class Simple(val errorData: ErrorData) : SimpleIdentProcessError()

    companion object {

        /**
         * Non-terminal errors already carry ErrorData, so it is passed on unchanged.
         */
        fun fromError(error: SimpleIdentStatusState.NonTerminalError): SimpleIdentProcessError =
            Simple(error.errorData)

        /**
         * The message falls back from the display message to errorMessage and then to an empty
         * string; for example, a null display message with errorMessage "X" yields "X".
         */
        fun fromError(error: SimpleIdentStatusState.TerminalError): SimpleIdentProcessError =
            Simple(
                ErrorData.Message(
                    error.processState.errorCode,
                    null,
                    error.processState.errorDisplayMessage ?: error.processState.errorMessage
                        ?: ""
                )
            )

        fun fromError(error: AbstractProcessState.Error): SimpleIdentProcessError =
            Simple(
                ErrorData.Message(
                    error.errorCode,
                    null,
                    error.retrieveUiErrorMessage()
                )
            )
    }
}
