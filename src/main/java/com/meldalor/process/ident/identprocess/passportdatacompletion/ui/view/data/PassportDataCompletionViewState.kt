/*
 * Models the states of the passport data completion view as a serializable sealed type. Each
 * subclass passes a fixed string tag to the base, so a state's kind can be told from its tag; for
 * example, ProcessingViewState has the tag "processing". Only the send step carries input: the
 * passport number, a canceller and an optional error. The complete step carries the ident-complete
 * limitations state.
 */
package com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view.data

import com.meldalor.process.ident.identdialog.ui.data.IdentLevelLimitationsState
import com.meldalor.sdk.registration.AbstractProcessState
import com.meldalor.tsupis.PassportDataCompletionHandle
import java.io.Serializable

sealed class PassportDataCompletionViewState(val tag: String) : Serializable {
    /**
     * There is one tag constant per subclass, and no two tags are equal.
     */
    companion object {
        const val TAG_INIT = "init"
        const val TAG_CREATE_PROCESS = "createProcess"
        const val TAG_SEND_PASSPORT_DATA = "sendPassportData"
        const val TAG_PROCESSING = "processing"
        const val TAG_COMPLETE = "complete"
    }

    class InitViewState : PassportDataCompletionViewState(TAG_INIT)

    class CreateProcessViewState : PassportDataCompletionViewState(TAG_CREATE_PROCESS)

    data class SendPassportDataViewState(
        val passportNum: String?,
        val canceller: PassportDataCompletionHandle.ICanceller,
        val error: AbstractProcessState.Error?
    ) : PassportDataCompletionViewState(TAG_SEND_PASSPORT_DATA)

    class ProcessingViewState : PassportDataCompletionViewState(TAG_PROCESSING)

    data class CompleteViewState(
        val identLevelLimitationsState: IdentLevelLimitationsState.IdentComplete
    ) : PassportDataCompletionViewState(TAG_COMPLETE)
}
