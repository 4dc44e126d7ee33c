/*
 * Represents each step of a card identification screen as a subtype of a sealed, serializable
 * state, so a when over the type must handle all six. Every subtype passes its own tag constant to
 * the base constructor, which lets the step be recognised by a string.
 */
package com.meldalor.process.ident.identprocess.bkcard.ui.view.data

import com.meldalor.process.ident.identdialog.ui.data.IdentLevelLimitationsState
import com.meldalor.sdk.registration.AbstractProcessState
import com.meldalor.tsupis.CardVerificationHandle

import java.io.Serializable

sealed class CardIdentViewState(
    val tag: String
) : Serializable {

    /**
     * Lets code read the post-sign-up flag without knowing the concrete state; here only the
     * passport step implements it.
     */
    interface CanShowPostSignUpWidgets {

        /**
         * Надо ли показать пользователю экран об успешной регистрации
         */
        val shouldShowPostSignUpWidgets: Boolean
    }

    /**
     * This is a plain class rather than an object or data class, so two instances never compare
     * equal.
     */
    class InitViewState : CardIdentViewState(TAG_INIT)

    data class CreateProcessViewState(
        val phoneNumber: String?,
    ) : CardIdentViewState(TAG_CREATE_PROCESS)

    data class SendSmsCodeViewState(
        val phoneNumber: String?,
        val codeLength: Int?,
        val canceller: CardVerificationHandle.ICanceller,
        val error: AbstractProcessState.Error?
    ) : CardIdentViewState(TAG_SEND_SMS_CODE)

    data class SendPassportViewState(
        override val shouldShowPostSignUpWidgets: Boolean,
        val canceller: CardVerificationHandle.ICanceller,
        val error: AbstractProcessState.Error?
    ) : CardIdentViewState(TAG_SEND_PASSPORT), CanShowPostSignUpWidgets

    /**
     * Like the init state, it has identity-based equality.
     */
    class ProcessingViewState : CardIdentViewState(TAG_PROCESSING)

    data class CompleteViewState(
        val limitationsState: IdentLevelLimitationsState.IdentComplete
    ) : CardIdentViewState(TAG_COMPLETE)

    companion object {

        /**
         * Tag values must stay distinct, because the tag is the only string that tells the states
         * apart.
         */
        const val TAG_INIT = "init"

        const val TAG_CREATE_PROCESS = "createProcess"

        const val TAG_SEND_SMS_CODE = "sendSmsCode"

        const val TAG_SEND_PASSPORT = "sendPassport"

        const val TAG_PROCESSING = "processing"

        const val TAG_COMPLETE = "complete"
    }
}
