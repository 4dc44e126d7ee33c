/*
 * Drives the SMS-code step of the qiwi verification screen. updateState turns a
 * SendSmsCodeViewState into the code field's CodeConfirmState, which holds a fixed title, the
 * formatted phone number and the expected code length. The field is built with this::submit as its
 * last callback, so it can start submission itself. submit wraps the typed text in SendSmsCode and
 * hands it to the orchestrator, and cancelProcess also just delegates to it.
 */
package com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel

import com.meldalor.R
import com.meldalor.core.vo.StringVO
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.core.ui.binding.codeconfirm.backend.BackendDigitalCode
import com.meldalor.process.core.ui.binding.core.backend.IBackendView
import com.meldalor.process.core.ui.data.CodeConfirmState
import com.meldalor.process.core.ui.helper.VerificationUtils
import com.meldalor.process.ident.identprocess.qiwi.ui.view.data.QiwiIdentViewState
import com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel.orchestrator.IQiwiIdentOrchestratorViewModel
import com.meldalor.tsupis.registration.model.reg_super.SendSmsCode
import com.meldalor.utils.asPhoneNumber

/**
 * Both rx and orchestrator go straight to the base class; this class keeps no state of its own
 * beyond the code field.
 */
internal class QiwiIdentSendSmsCodeViewModel(rx: RxEnvironment, orchestrator: IQiwiIdentOrchestratorViewModel)
            : BaseQiwiIdentViewModel<QiwiIdentViewState.SendSmsCodeViewState>(rx, orchestrator)
            , IQiwiIdentSendSmsCodeViewModel
{
    override val viewStateTag = "sendSmsCode"

    // VerificationUtils::validateDigitalCode checks the input, and this::submit is passed as the
    // final callback, so the field can trigger submission without the screen calling submit.
    override val codeField: BackendDigitalCode = BackendDigitalCode(VerificationUtils::validateDigitalCode, true,
                                                                    true, {}, this::submit)

    // Only the code field is listed, so it is the single input checked through this array.
    override val fieldsForValidation: Array<IBackendView> = arrayOf(codeField)

    // A null phoneNumber shows an empty plain string instead of a formatted number; the other
    // nullable slots of the state stay null.
    override fun updateState(state: QiwiIdentViewState.SendSmsCodeViewState) {
        // Default code length is 6 digits when the backend does not send one
        codeField.state = (CodeConfirmState( StringVO.Resource(R.string.title_code_was_sent_to_phone),
                                             StringVO.Plain(state.phoneNumber?.asPhoneNumber() ?: ""),
                                             null,
                                             null,
                                             state.codeLength ?: 6,
                                             null,
                                             null))
    }

    override fun submit() {
        // The current field text is sent unchanged, with no trimming or length check here.
        orchestrator.acceptSmsCode(SendSmsCode(codeField.text.toString()))
    }

    override fun cancelProcess() {
        orchestrator.cancelProcess()
    }
}
