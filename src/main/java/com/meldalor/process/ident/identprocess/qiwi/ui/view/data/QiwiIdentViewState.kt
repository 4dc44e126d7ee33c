/*
 * Models each screen of the QIWI identification flow as a serializable state tagged with a fixed
 * string from the companion. The SMS and passport steps carry a canceller and an optional process
 * error next to their inputs, while init and processing carry no data. Java serialization of a
 * state succeeds only if its field values, such as the canceller, are serializable too.
 */
package com.meldalor.process.ident.identprocess.qiwi.ui.view.data

import com.meldalor.process.ident.identdialog.ui.data.IdentLevelLimitationsState
import com.meldalor.sdk.registration.AbstractProcessState
import com.meldalor.tsupis.QiwiVerificationHandle
import java.io.Serializable

sealed class QiwiIdentViewState(
    val tag: String,
) : Serializable {

    /**
     * Lets callers read the post-sign-up widget flag without knowing the concrete state; only
     * SendPassportViewState implements it here.
     */
    interface CanShowPostSignUpWidgets {

        val shouldShowPostSignUpWidgets: Boolean
    }

    /**
     * A plain class rather than a data class, so two instances are equal only when they are the
     * same object.
     */
    class InitViewState : QiwiIdentViewState(TAG_INIT)

    data class CreateProcessViewState(val phoneNumber: String?) :
        QiwiIdentViewState(TAG_CREATE_PROCESS)

    /**
     * Phone number and code length are nullable, so the page must handle either being absent.
     */
    data class SendSmsCodeViewState(
        val phoneNumber: String?,
        val codeLength: Int?,
        val canceller: QiwiVerificationHandle.ICanceller,
        val error: AbstractProcessState.Error?,
    ) : QiwiIdentViewState(TAG_SEND_SMS_CODE)

    data class SendPassportViewState(
        override val shouldShowPostSignUpWidgets: Boolean,
        val shouldShowPassportDataInput: Boolean,
        val canceller: QiwiVerificationHandle.ICanceller,
        val error: AbstractProcessState.Error?,
    ) : QiwiIdentViewState(TAG_SEND_PASSPORT), CanShowPostSignUpWidgets

    class ProcessingViewState : QiwiIdentViewState(TAG_PROCESSING)

    data class CompleteViewState(val limitationsState: IdentLevelLimitationsState.IdentComplete) :
        QiwiIdentViewState(TAG_COMPLETE)

    /**
     * Each tag is a distinct string, so a tag identifies exactly one state subclass.
     */
    companion object {
        const val TAG_INIT = "init"
        const val TAG_CREATE_PROCESS = "createProcess"
        const val TAG_SEND_SMS_CODE = "sendSmsCode"
        const val TAG_SEND_PASSPORT = "sendPassport"
        const val TAG_PROCESSING = "processing"
        const val TAG_COMPLETE = "complete"
    }
}
