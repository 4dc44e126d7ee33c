/*
 * Backs the SMS code step of the card identification flow with a single digital-code field.
 * updateState fills in the field's prompt, the formatted phone number and the expected length. A
 * completed code, or an explicit submit, sends the entered text to the orchestrator.
 */
package com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel

import com.meldalor.R
import com.meldalor.core.vo.StringVO
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.core.ui.binding.codeconfirm.backend.BackendDigitalCode
import com.meldalor.process.core.ui.binding.core.backend.IBackendView
import com.meldalor.process.core.ui.data.CodeConfirmState
import com.meldalor.process.core.ui.helper.VerificationUtils
import com.meldalor.process.ident.identprocess.bkcard.ui.view.data.CardIdentViewState
import com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.orchestrator.ICardIdentOrchestratorViewModel
import com.meldalor.tsupis.registration.model.reg_super.SendSmsCode
import com.meldalor.utils.asPhoneNumber

internal class CardIdentSendSmsCodeViewModel(rx: RxEnvironment, orchestrator: ICardIdentOrchestratorViewModel) :
    BaseCardIdentViewModel<CardIdentViewState.SendSmsCodeViewState>(rx, orchestrator),
    ICardIdentSendSmsCodeViewModel {

    override val viewStateTag = "sendSmsCode"

    /**
     * A completed code is submitted; the resend action does nothing here.
     */
    override val codeField = BackendDigitalCode(
        VerificationUtils::validateDigitalCode,
        true,
        true,
        {},
        ::submit
    )

    override val fieldsForValidation = arrayOf<IBackendView>(codeField)

    override fun updateState(state: CardIdentViewState.SendSmsCodeViewState) {
        // A null phone shows as empty text. A missing length falls back to 6 digits, and the nulls
        // leave the remaining display slots unset.
        codeField.state = CodeConfirmState(
            StringVO.Resource(R.string.title_code_was_sent_to_phone),
            StringVO.Plain(state.phoneNumber?.asPhoneNumber().orEmpty()),
            null,
            null,
            state.codeLength ?: 6,
            null,
            null
        )
    }

    /**
     * Reached both from the UI and from codeField's completion callback, so the code may be sent
     * twice if both fire.
     */
    override fun submit() {
        orchestrator.acceptSmsCode(
            SendSmsCode(codeField.text.toString())
        )
    }

    override fun cancelProcess() {
        orchestrator.cancelProcess()
    }
}
