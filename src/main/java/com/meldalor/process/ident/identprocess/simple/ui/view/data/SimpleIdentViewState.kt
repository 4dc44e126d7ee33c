/*
 * Models each screen state of a simple identification flow as a closed set of serializable
 * subclasses, each passing one companion tag constant to the base class. The SMS code, INN entry
 * and INN confirmation states carry a canceller handle and an optional process error, and three
 * states expose a post-sign-up widget flag through a shared interface.
 */
package com.meldalor.process.ident.identprocess.simple.ui.view.data

import com.meldalor.process.ident.identdialog.ui.data.IdentLevelLimitationsState
import com.meldalor.sdk.registration.AbstractProcessState
import com.meldalor.tsupis.SimpleVerificationHandle
import java.io.Serializable

/**
 * Each subclass passes a distinct tag, so the tag alone identifies which state is held.
 */
sealed class SimpleIdentViewState(val tag: String) : Serializable {
    companion object {
        const val TAG_INIT = "init"
        const val TAG_CREATE_PROCESS = "createProcess"
        const val TAG_SEND_SMS_CODE = "sendSmsCode"
        const val TAG_SEND_INN = "sendInn"
        const val TAG_CONFIRM_INN = "confirmInn"
        const val TAG_PENDING_IDENT = "pendingIdent"
        const val TAG_PROCESSING = "processing"
        const val TAG_COMPLETE = "complete"
    }

    /**
     * Only the create-process, INN entry and INN confirmation states implement this.
     */
    interface CanShowPostSignUpWidgets {
        val shouldShowPostSignUpWidgets: Boolean
    }

    /**
     * Plain classes without data keep reference equality, so two separate instances never compare
     * equal.
     */
    class InitViewState : SimpleIdentViewState(TAG_INIT)

    data class CreateProcessViewState(
        override val shouldShowPostSignUpWidgets: Boolean
    ) : SimpleIdentViewState(TAG_CREATE_PROCESS), CanShowPostSignUpWidgets

    /**
     * Unlike the INN states, this one carries no widget flag, and its phone number and code length
     * may be null.
     */
    data class SendSmsCodeViewState(
        val phoneNumber: String?,
        val codeLength: Int?,
        val canceller: SimpleVerificationHandle.ICanceller,
        val error: AbstractProcessState.Error?
    ) : SimpleIdentViewState(TAG_SEND_SMS_CODE)

    data class SendInnViewState(
        override val shouldShowPostSignUpWidgets: Boolean,
        val canceller: SimpleVerificationHandle.ICanceller,
        val error: AbstractProcessState.Error?
    ) : SimpleIdentViewState(TAG_SEND_INN), CanShowPostSignUpWidgets

    data class ConfirmInnViewState(
        override val shouldShowPostSignUpWidgets: Boolean,
        val inn: String?,
        val canceller: SimpleVerificationHandle.ICanceller,
        val error: AbstractProcessState.Error?
    ) : SimpleIdentViewState(TAG_CONFIRM_INN), CanShowPostSignUpWidgets

    class PendingIdentViewState : SimpleIdentViewState(TAG_PENDING_IDENT)

    class ProcessingViewState : SimpleIdentViewState(TAG_PROCESSING)

    /**
     * The final state carries the limitations that apply once identification is complete.
     */
    data class CompleteViewState(
        val limitationsState: IdentLevelLimitationsState.IdentComplete
    ) : SimpleIdentViewState(TAG_COMPLETE)
}
