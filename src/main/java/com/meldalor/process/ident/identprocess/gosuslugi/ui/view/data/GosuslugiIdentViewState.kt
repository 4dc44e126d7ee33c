/*
 * Models each step of the Gosuslugi identification screen as one serializable state in a closed
 * hierarchy. Every subclass passes one companion constant as its tag, so each state kind has one
 * fixed string. The step states that take user input also carry a GosuslugiVerificationHandle
 * canceller and a nullable process error.
 */
package com.meldalor.process.ident.identprocess.gosuslugi.ui.view.data

import com.meldalor.process.ident.identdialog.ui.data.IdentLevelLimitationsState
import com.meldalor.sdk.registration.AbstractProcessState
import com.meldalor.tsupis.GosuslugiVerificationHandle
import java.io.Serializable

sealed class GosuslugiIdentViewState(
        val tag: String
) : Serializable {

    /**
     * Each subclass constructor uses exactly one of these constants, so a tag identifies which
     * subclass produced it.
     */
    companion object {
        const val TAG_INIT = "init"
        const val TAG_CREATE_PROCESS = "createProcess"
        const val TAG_SEND_SMS_CODE = "sendSmsCode"
        const val TAG_SEND_IDENT_RESULT = "sendIdentResult"
        const val TAG_SEND_PASSPORT_DATA = "sendPassportData"
        const val TAG_PENDING_IDENT = "pendingIdent"
        const val TAG_PROCESSING = "processing"
        const val TAG_COMPLETE = "complete"
    }

    /**
     * This is a plain class, not a data class, so equality is by identity: two separate
     * InitViewState instances are not equal.
     */
    class InitViewState : GosuslugiIdentViewState(TAG_INIT)

    class CreateProcessViewState : GosuslugiIdentViewState(TAG_CREATE_PROCESS)

    /**
     * As a data class, equality compares every field, including the canceller, so a different
     * canceller makes an unequal state.
     */
    data class SendSmsCodeViewState(
            val phoneNumber: String?,
            val codeLength: Int?,
            val canceller: GosuslugiVerificationHandle.ICanceller,
            val error: AbstractProcessState.Error?
    ) : GosuslugiIdentViewState(TAG_SEND_SMS_CODE)

    data class SendIdentResultViewState(
            val identUrl: String?,
            val phoneNumber: String?,
            val canceller: GosuslugiVerificationHandle.ICanceller,
            val error: AbstractProcessState.Error?
    ) : GosuslugiIdentViewState(TAG_SEND_IDENT_RESULT)

    data class SendPassportDataDataViewState(
            val firstName: String?,
            val lastName: String?,
            val middleName: String?,
            val birthdayMillis: Long?,
            val passportNum: String?,
            val canceller: GosuslugiVerificationHandle.ICanceller,
            val error: AbstractProcessState.Error?
    ) : GosuslugiIdentViewState(TAG_SEND_PASSPORT_DATA)

    class PendingIdentViewState : GosuslugiIdentViewState(TAG_PENDING_IDENT)

    class ProcessingViewState : GosuslugiIdentViewState(TAG_PROCESSING)

    /**
     * This state accepts only the IdentComplete subtype of IdentLevelLimitationsState.
     */
    data class CompleteViewState(
            val limitationsState: IdentLevelLimitationsState.IdentComplete
    ) : GosuslugiIdentViewState(TAG_COMPLETE)

}
